/*
 * Small lookups from a language index to the name the server expects, and from a drawable name to
 * the app's resource.
 */
package com.midanor.samvat.utills

import android.graphics.drawable.Drawable
import com.midanor.samvat.CalendarApplication

object Utility {
    private val SERVER_LANGUAGES = arrayOf("english", "bengali")

    /** The language name the server takes for a language index (0 English, 1 Bengali). */
    fun getLanguageForServer(index: Int): String = SERVER_LANGUAGES[index]

    /** The app's drawable of that name, or null when there is none. */
    fun getDrawable(name: String?): Drawable? {
        val context = CalendarApplication.getContext()
        // getIdentifier gives 0 when nothing matches, and that case becomes null.
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id == 0) null else context.getDrawable(id)
    }
}
