/*
 * Writes a debug-level Logcat message under the given tag.
 */
package com.midanor.samvat

import android.util.Log

object AppLog {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
