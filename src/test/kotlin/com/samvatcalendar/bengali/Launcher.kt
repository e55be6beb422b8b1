/*
 * A Robolectric test used as a command-line runner. It parses each profile spec, saves the
 * profiles and waits until the selection can be read back through ProfileRepository. It then opens
 * the screen and waits for the loader to vanish or a toast to appear. Only then does it dump every
 * non-empty text under the container.
 */
package com.samvatcalendar.bengali

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.profile.ProfileRepository
import app.profile.ProfileViewModel
import com.midanor.samvat.dorrotec.data.network.models.response.Candidate
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * What start.sh runs (left out of the test run): saves the profiles of -Dlaunch.profiles, each
 * "Name,gender,YYYY-MM-DD,HH:MM,Place,lat,lon,tzone" and separated by ";", through the app's
 * ProfileViewModel, selects the first, opens MainActivity on -Dlaunch.screen and prints its texts.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun launch() {
        // Blank pieces are dropped, so an unset property or a trailing ";" adds no profile.
        val profiles = System.getProperty("launch.profiles", "").split(";").filter { it.isNotBlank() }.map { spec ->
            val field = spec.split(",").map { it.trim() }
            // "1990-04-12" splits to year 1990, month 4 and day 12. A malformed field throws and
            // ends the run.
            val (year, month, day) = field[2].split("-").map { it.toInt() }
            val (hour, min) = field[3].split(":").map { it.toInt() }
            // profile takes day, month and year in that order, the reverse of the spec's.
            profile(field[0], day, month, year, field[1]).apply {
                this.hour = hour
                this.min = min
                geoname = Candidate(field[4], field[5].toDouble(), field[6].toDouble(), field[7].toDouble())
            }
        }
        val saved = saveProfiles(*profiles.toTypedArray())
        runBlocking { ProfileViewModel(ProfileRepository(), app()).updateSelected(saved.first()) }
        // The screen opens only once the selected profile can be read back, so it never starts
        // before the selection is stored.
        waitUntil { offMain { ProfileRepository().getProfile() } != null }
        val screen = open(System.getProperty("launch.screen", "gem")) {
            if (saved.size > 1) putExtra("male", saved[0].id!!).putExtra("female", saved[1].id!!)
        }
        // Stops once the loader is gone or any toast has been shown. A screen without a loader
        // view waits on a toast alone.
        waitUntil { screen.findViewById<View>(R.id.loader)?.visibility == View.GONE || ShadowToast.getTextOfLatestToast() != null }
        ShadowToast.getTextOfLatestToast()?.let { println("error: $it") }
        printTexts(screen.findViewById(R.id.container))
    }

    private fun printTexts(view: View) {
        // Walks depth-first in child order, so texts print in layout order.
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
