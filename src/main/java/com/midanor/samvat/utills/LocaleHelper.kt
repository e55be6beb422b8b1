/*
 * Reads the chosen language code from the default shared preferences. DorrotecNetworkUtills sends
 * this code as the Accept-Language header.
 */
package com.midanor.samvat.utills

import android.content.Context
import android.preference.PreferenceManager

object LocaleHelper {
    const val SELECTED_LANGUAGE = "selected_language"

    /** The language the user chose, kept in the default preferences; English until one is chosen. */
    fun getPersistedData(context: Context): String =
        PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, "en")!!
}
