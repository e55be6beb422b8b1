/*
 * Checks the gem, pooja, rudraksha and sadhesati suggestion screens for a selected profile, their
 * caching per profile and language, and the failure path. Ravi, born 12 May, is a Taurus whose
 * lord, Venus, is planet index 5 in the stub's tables, and that index picks every expected value.
 */
package com.samvatcalendar.bengali

import android.preference.PreferenceManager
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dorrotec.suggestion.SuggestionViewModel
import com.midanor.samvat.utills.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SuggestionScreensTest {
    @Test
    fun eachScreenShowsTheSuggestionForTheSelectedProfile() {
        stub
        saveSelected(profile("Ravi", 12))
        val gem = open("gem")
        // Index 5 gives Diamond, Silver, Friday and 6 Mukhi, and the moon sign is (1 + 12) % 12 =
        // 1, Taurus.
        waitUntil { gem.text(R.id.gemName) == "Diamond" }
        assertEquals("Silver", gem.text(R.id.gemMetal))
        val pooja = open("pooja")
        val poojaList = pooja.findViewById<RecyclerView>(R.id.list)
        waitUntil { poojaList.childCount == 2 }
        assertEquals("Venus pooja on Friday", (poojaList.getChildAt(0) as TextView).text.toString())
        val rudraksha = open("rudraksha")
        waitUntil { rudraksha.text(R.id.rudrakshaName) == "6 Mukhi Rudraksha" }
        val sadhesati = open("sadhesati")
        waitUntil { sadhesati.text(R.id.sadhesatiMoonSign) == "Taurus" }
        assertEquals("Worship Shani on Saturdays", sadhesati.findViewById<ListView>(R.id.list).adapter.getItem(0))
    }

    @Test
    fun theSadeSatiListShowsEachRemedyOnceAfterItsViewIsRecreated() {
        stub
        saveSelected(profile("Ravi", 12))
        val screen = open("sadhesati") as FragmentActivity
        val list = { screen.findViewById<ListView>(R.id.list).adapter }
        waitUntil { list().count == 2 }
        // Detaching and attaching the fragment rebuilds its view and observers. next waits until
        // the live data delivers again, and the list must still hold two rows rather than
        // repeating the remedies.
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.container)!!
        ViewModelProvider(fragment)[SuggestionViewModel::class.java].sadhesatiLiveData.next {
            screen.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
            screen.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        }
        assertEquals(2, list().count)
    }

    @Test
    fun aStoredSuggestionIsShownWithoutARequestAndEachLanguageHasItsOwn() {
        val ravi = saveSelected(profile("Ravi", 12))
        // The server and its counts are shared by all tests, so only the increase is checked. Two
        // openings in English cost one request, because the second is served from the stored row.
        val requests = stub.requestCount("gem_suggestion")
        repeat(2) {
            val gem = open("gem")
            waitUntil { gem.text(R.id.gemName) == "Diamond" }
        }
        assertEquals(requests + 1, stub.requestCount("gem_suggestion"))

        // A new language misses the English row, which adds one request and a second stored row.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString(LocaleHelper.SELECTED_LANGUAGE, "bn").commit()
        val gem = open("gem")
        waitUntil { gem.text(R.id.gemName) == "Diamond" }
        assertEquals(requests + 2, stub.requestCount("gem_suggestion"))
        assertNotNull(offMain { database().poojaSuggestionDao().getSuggestion(ravi.id!!, "en") })
        assertNotNull(offMain { database().poojaSuggestionDao().getSuggestion(ravi.id!!, "bn") })
    }

    @Test
    fun aFailedRequestShowsTheErrorAndStoresNothing() {
        stub
        val nobody = saveSelected(profile("Nobody", null))
        open("rudraksha")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Birth details are missing: day" }
        // The refused request must leave no stored row for the profile.
        assertNull(offMain { database().poojaSuggestionDao().getSuggestion(nobody.id!!, "en") })
    }
}
