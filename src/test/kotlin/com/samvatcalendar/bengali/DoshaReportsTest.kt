/*
 * Robolectric tests of SolteNixViewModel's dosha sections against a stub server. Each section
 * should be requested once per profile and language, then read from the DoshaReport row. A failed
 * section should post to errorLiveData without clearing the sections already cached.
 */
package com.samvatcalendar.bengali

import com.midanor.samvat.dorrotec.data.network.models.response.KalaspaDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MangalikRoot
import com.midanor.samvat.dorrotec.data.network.models.response.SandeshasticurrentDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import soltenix.SolteNixRepository
import soltenix.SolteNixViewModel

@RunWith(RobolectricTestRunner::class)
class DoshaReportsTest {
    /**
     * A fresh view model each time, so a second load can only be served from the database, not
     * from an earlier model's state.
     */
    private fun viewModel() = SolteNixViewModel(SolteNixRepository(apiService()), app())

    /**
     * The order matters. Indices 0 to 4 follow the DoshaReport columns kalasarpa, mangalik,
     * pitraDosha, sadeSatiLife and sadeSatiCurrent, which the cache check compares against.
     */
    private fun loadAll(model: SolteNixViewModel) = listOf(
        model.kalasarpaDetails.next { model.loadKalasarpaDosha() },
        model.mangalikDetails.next { model.loadMangalikDetails() },
        model.pitraDoshaDetails.next { model.loadPitraDoshaDetails() },
        model.sadeSatiLifeDetails.next { model.loadSadeSatiLifeStatus() },
        model.sadeSatiCurrentDetails.next { model.loadSadeSatiCurrentStatus() }
    )

    @Test
    fun eachSectionIsFetchedOnceThenServedFromTheCache() {
        val ravi = saveSelected(profile("Ravi", 12))
        val sections = loadAll(viewModel())
        assertEquals(KalaspaDetails(false, "No kalsarpa yoga"), sections[0])
        assertEquals(MangalikRoot(false, 9.0), sections[1])
        assertEquals(SandeshasticurrentDetails("Taurus", false), sections[4])

        val endpoints = listOf("kalsarpa_details", "manglik", "pitra_dosha", "sadhesati_life", "sadhesati_current")
        // Counted after the first load; the second load must leave this sum unchanged.
        val requests = endpoints.sumOf { stub.requestCount(it) }
        assertEquals(sections, loadAll(viewModel()))
        assertEquals(requests, endpoints.sumOf { stub.requestCount(it) })
        // Room rejects queries on the main thread unless allowed, so the read runs through
        // offMain.
        val cached = offMain { database().doshaReportDao().findByProfileAndLanguage(ravi.id!!, "en") }!!
        assertEquals(sections, listOf(cached.kalasarpa, cached.mangalik, cached.pitraDosha, cached.sadeSatiLife, cached.sadeSatiCurrent))
    }

    @Test
    fun aFailedSectionPostsTheErrorAndKeepsTheCachedOnes() {
        val ravi = saveSelected(profile("Ravi", 12))
        val model = viewModel()
        model.kalasarpaDetails.next { model.loadKalasarpaDosha() }
        // Blanking the day after one section is cached makes the next section's request fail on
        // missing birth details.
        offMain { database().profileDao().update(ravi.apply { day = null }) }
        assertEquals("Birth details are missing: day", model.errorLiveData.next { model.loadMangalikDetails() }!!.message)
        val cached = offMain { database().doshaReportDao().findByProfileAndLanguage(ravi.id!!, "en") }!!
        assertNotNull(cached.kalasarpa)
        // mangalik stays null because the failure wrote nothing, while the earlier kalasarpa value
        // survived.
        assertNull(cached.mangalik)
    }
}
