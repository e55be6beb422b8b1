/*
 * Checks the numerology screen, the caching of the numero table and ascendant report per profile
 * and language, and the error toast when birth details are missing. The expected values come from
 * the stub's arithmetic on a birth on 29 May 1990 at 10:30.
 */
package com.samvatcalendar.bengali

import android.preference.PreferenceManager
import app.lorrazo.LorraZoRepository
import app.lorrazo.LorraZoViewModel
import com.midanor.samvat.dorrotec.data.network.models.response.AscDataModel
import com.midanor.samvat.dorrotec.data.network.models.response.NumeroTable
import com.midanor.samvat.utills.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NumerologyTest {
    @Test
    fun numeroScreenShowsTheSelectedProfilesTable() {
        stub
        saveSelected(profile("Ravi", 29))
        val screen = open("numero")
        // Radical is the digit root of 29, 1 + 28 % 9 = 2. Destiny is that of 29 + 5 + 1990 =
        // 2024, 1 + 2023 % 9 = 8. The lucky day is DAYS[2 % 7].
        waitUntil { screen.text(R.id.radicalNumber) == "2" }
        assertEquals("8", screen.text(R.id.destinyNumber))
        assertEquals("Tuesday", screen.text(R.id.luckyDay))
    }

    @Test
    fun reportAndTableShareOneCachedRecordPerLanguage() {
        val ravi = saveSelected(profile("Ravi", 29))
        val model = LorraZoViewModel(LorraZoRepository(apiService()), app())
        val table = NumeroTable(2, 8, "Tuesday")
        // The sun index is (5 + 8 + 1) % 12 = 2, since the day is past the 20th. The rising sign
        // is (2 + 10 / 2) % 12 = 7, Scorpio.
        val report = AscDataModel("Scorpio", "Born at 10:30 with Scorpio rising")
        assertEquals(table, model.numericLiveData.next { model.fetchNumericTable() })
        assertEquals(report, model.ascLiveData.next { model.fetchAscReport() })
        // After switching to Bengali, both fetches must return the same values and leave a second
        // cached row for the profile.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString(LocaleHelper.SELECTED_LANGUAGE, "bn").commit()
        assertEquals(report, model.ascLiveData.next { model.fetchAscReport() })
        assertEquals(table, model.numericLiveData.next { model.fetchNumericTable() })
        for (language in listOf("en", "bn")) {
            val cached = offMain { database().profileAboutDao().find(ravi.id!!, language) }!!
            assertEquals(table to report, cached.numeric to cached.asc)
        }
    }

    @Test
    fun aFailureShowsTheError() {
        stub
        saveSelected(profile("Nobody", null))
        open("numero")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Birth details are missing: day" }
    }
}
