#!/usr/bin/env bash
# Starts the stand-in server (stubs/StubServer.java), then opens MainActivity under Robolectric on
# the screen asked for, with the profiles given saved through the app (the first one selected; the
# first two as the match pair), and prints the texts the screen shows.
#
#   ./start.sh SCREEN PROFILE [PROFILE]
#   SCREEN: gem, pooja, rudraksha, sadhesati, numero, ashtakoot, birth, partner or simple
#   PROFILE: "Name,gender,YYYY-MM-DD,HH:MM,Place,lat,lon,tzone"
set -euo pipefail
cd "$(dirname "$0")"
screen=$1
shift
profiles=$(IFS=';'; echo "$*")
port=${STUB_PORT:-18731}
java stubs/StubServer.java "$port" &
stub=$!
trap 'kill $stub' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/"$port") 2>/dev/null; do sleep 0.5; done
mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dsamvat.api.url="http://127.0.0.1:$port/api/" -Dlaunch.screen="$screen" -Dlaunch.profiles="$profiles"
