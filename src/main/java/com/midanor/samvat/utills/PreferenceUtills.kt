/*
 * Keeps the male and female profile IDs in a private preferences file. Each property reads or
 * writes that file directly, so the values survive restarts.
 */
package com.midanor.samvat.utills

import android.content.Context

/** The two profiles last matched; -1 while none is saved. */
class PreferenceUtills private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("samvat_preferences", Context.MODE_PRIVATE)

    var maleProfileID: Int
        get() = prefs.getInt("male_profile_id", -1)
        set(value) = prefs.edit().putInt("male_profile_id", value).apply()

    var femaleProfileID: Int
        get() = prefs.getInt("female_profile_id", -1)
        set(value) = prefs.edit().putInt("female_profile_id", value).apply()

    companion object {
        // Returns a new wrapper on every call. All wrappers share one file, so they see each
        // other's writes.
        fun getInstance(context: Context) = PreferenceUtills(context)
    }
}
