package com.samvatcalendar.bengali

import app.lorrazo.LorraZoRepository
import app.lorrazo.LorraZoViewModel
import com.midanor.samvat.dorrotec.data.network.models.response.AscDataModel
import com.midanor.samvat.dorrotec.data.network.models.response.NumeroTable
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
        waitUntil { screen.text(R.id.radicalNumber) == "2" }
        assertEquals("8", screen.text(R.id.destinyNumber))
        assertEquals("Tuesday", screen.text(R.id.luckyDay))
    }

    @Test
    fun reportAndTableShareOneCachedRecord() {
        val ravi = saveSelected(profile("Ravi", 29))
        val model = LorraZoViewModel(LorraZoRepository(apiService()), app())
        val table = model.numericLiveData.next { model.fetchNumericTable() }
        val report = model.ascLiveData.next { model.fetchAscReport() }
        assertEquals(AscDataModel("Scorpio", "Born at 10:30 with Scorpio rising"), report)
        val cached = offMain { database().profileAboutDao().find(ravi.id!!, "en") }!!
        assertEquals(NumeroTable(2, 8, "Tuesday"), cached.numeric)
        assertEquals(table, cached.numeric)
        assertEquals(report, cached.asc)
    }

    @Test
    fun aFailureShowsTheError() {
        stub
        saveSelected(profile("Nobody", null))
        open("numero")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Birth details are missing: day" }
    }
}
