/*
 * Saves a selected profile, launches MainActivity with no screen extra and checks that the
 * fragment placed in R.id.container is a GemDetailFragment, the screen it opens on when none is
 * named.
 */
package com.samvatcalendar.bengali

import com.midanor.samvat.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.fragment.GemDetailFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnTheGemScreen() {
        saveSelected(profile("Ravi", 12))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is GemDetailFragment)
    }
}
