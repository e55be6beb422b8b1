/*
 * Builds the header and body maps of a birth-details request from a saved profile. The language is
 * read from the default preferences through LocaleHelper on every call, so a language change
 * applies to the very next request.
 */
package com.midanor.samvat.dorrotec.data.network

import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.dorrotec.data.local.models.Profile
import com.midanor.samvat.utills.LocaleHelper

object DorrotecNetworkUtills {
    /**
     * The request headers (the persisted language) and body (birth date, time and place) for a
     * profile. Missing details are left null; the API answers them with an error.
     */
    fun getRequestParams(profile: Profile): Pair<Map<String, String>, Map<String, Any?>> {
        val headers = mapOf("Accept-Language" to LocaleHelper.getPersistedData(CalendarApplication.getContext()))
        val place = profile.geoname
        // With no geoname, the lat, lon and tzone keys stay in the map with null values rather
        // than being dropped.
        val body = mapOf(
            "day" to profile.day, "month" to profile.month, "year" to profile.year,
            "hour" to profile.hour, "min" to profile.min,
            "lat" to place?.lat, "lon" to place?.lon, "tzone" to place?.timezone
        )
        return headers to body
    }
}
