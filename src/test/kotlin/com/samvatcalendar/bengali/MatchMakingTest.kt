/*
 * Checks the match-making screens and MatchProfileViewModel against the stub server for one fixed
 * pair of profiles. Screen tests open MainActivity on a named screen and poll its views, while
 * view-model tests use next to take the first value a fetch posts. Every expected text and number
 * follows from the stub's arithmetic on the two birth dates, so changing a date in pair() changes
 * all of them.
 */
package com.samvatcalendar.bengali

import android.os.Looper
import base.ViewModelLocator
import com.midanor.samvat.utills.PreferenceUtills
import com.midanor.samvat.dorrotec.data.network.models.response.MatchAstroDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDashKootDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDetailReport
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMakingDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMangalikDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchObstraction
import com.midanor.samvat.dorrotec.data.network.models.response.MatchPercentage
import com.midanor.samvat.dorrotec.data.network.models.response.PapaSamyam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MatchMakingTest {
    /**
     * Touching stub first starts the server before anything is saved. Ravi (12 May) gets sun index
     * (5 + 8) % 12 = 1, Taurus, and Mira (3 November) gets (11 + 8) % 12 = 7, Scorpio, so every
     * result below rests on a sign distance of 6.
     */
    private fun pair() = stub.let { saveProfiles(profile("Ravi", 12), profile("Mira", 3, month = 11, year = 1992, gender = "female")) }

    @Test
    fun eachMatchScreenShowsTheResultForBothProfiles() {
        val (ravi, mira) = pair()
        val ashtakoot = open("ashtakoot") { putExtra("male", ravi.id!!); putExtra("female", mira.id!!) }
        // Guna is 36 - 3 × 6 = 18, which is enough for a good match but below the 27 needed for a
        // very good one.
        waitUntil { ashtakoot.text(R.id.ashtakootConclusion) == "Taurus and Scorpio: a good match" }
        assertEquals("18.0 / 36.0", ashtakoot.text(R.id.ashtakootPoints))
        val birth = open("birth")
        // Moon signs are (sun + day) % 12: Mira gets (7 + 3) % 12 = 10, Aquarius, and Ravi gets 13
        // % 12 = 1, Taurus.
        waitUntil { birth.text(R.id.femaleMoonSign) == "Aquarius" }
        assertEquals(listOf("Ravi", "Taurus", "Mira"), listOf(R.id.maleName, R.id.maleMoonSign, R.id.femaleName).map { birth.text(it) })
        val partner = open("partner")
        waitUntil { partner.text(R.id.partnerReport) == "A Scorpio partner for a Taurus is a good match" }
        val simple = open("simple")
        waitUntil { simple.text(R.id.reportConclusion) == "The match is a good match" }
        assertEquals("18.0", simple.text(R.id.reportPoints))
    }

    @Test
    fun theOtherFetchesPostTheirResults() {
        val (ravi, mira) = pair()
        val model = ViewModelLocator.instance.provideMatchProfileViewModel()
        assertEquals(MatchMakingDetails("Guna milan 18.0 of 36: a good match"), model.matchMakingDetails.next { model.fetchMatchMakingDetails(ravi, mira) })
        // Manglik is (day × 7 + month × 3 + hour) % 100, with a cut of 50. Ravi gets 109 % 100 = 9
        // and Mira gets 64, hence false and true.
        assertEquals(MatchMangalikDetails(false, true), model.mangalikDetails.next { model.fetchMangalikDetails(ravi, mira) })
        assertEquals(MatchObstraction(true), model.matchObstraction.next { model.fetchObstraction(ravi, mira) })
        // With is_gun true, each side gets half of 18. With false, each gets its manglik score
        // divided by ten: 0.9 and 6.4.
        assertEquals(PapaSamyam(9.0, 9.0), model.papaSamyam.next { model.fetchPapasyam(ravi, mira, true) })
        assertEquals(PapaSamyam(0.9, 6.4), model.papaSamyamAlt.next { model.fetchPapasyam(ravi, mira, false) })
        // The percentage is round(18 × 1000 / 36) / 10 = 50.0, and dashkoot below is 10 - 6 = 4.
        assertEquals(MatchPercentage(50.0), model.matchPercentage.next { model.fetchMatchPercentage(ravi, mira) })
        assertEquals(MatchAstroDetails("Taurus", "Scorpio"), model.astroDetails.next { model.fetchAstroDetails(ravi, mira) })
        assertEquals(MatchDashKootDetails(4.0, 10.0), model.dashKootDetails.next { model.fetchDashKootDetails(ravi, mira) })
        assertEquals(
            MatchDetailReport("Ashtakoot 18.0 of 36, dashkoot 4 of 10: a good match"),
            model.detailReport.next { model.fetchDetailedReport(ravi, mira) }
        )
    }

    @Test
    fun aFailedFetchPostsNullAndAFailedPapasamyamClearsTheGunResult() {
        stub
        // Nobody's null day makes the stub refuse every request with a 400, so each fetch must
        // post null.
        val (ravi, nobody) = saveProfiles(profile("Ravi", 12), profile("Nobody", null))
        val model = ViewModelLocator.instance.provideMatchProfileViewModel()
        model.matchPercentage.value = MatchPercentage(1.0)
        assertNull(model.matchPercentage.next { model.fetchMatchPercentage(ravi, nobody) })
        model.papaSamyam.value = PapaSamyam(1.0, 1.0)
        model.papaSamyamAlt.value = PapaSamyam(2.0, 2.0)
        // The failing is_gun false call posts its null to papaSamyam, the live data the is_gun
        // true call fills, while papaSamyamAlt keeps its preset value.
        assertNull(model.papaSamyam.next { model.fetchPapasyam(ravi, nobody, false) })
        assertEquals(PapaSamyam(2.0, 2.0), model.papaSamyamAlt.value)
    }

    @Test
    fun theLastPairIsRestoredOnlyWhenOneIsSaved() {
        val (ravi, mira) = pair()
        val model = ViewModelLocator.instance.provideMatchProfileViewModel()
        model.loadPreviousProfiles()
        // No ids are stored in preferences yet. The sleep and the looper drain let any background
        // work post before the null check.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(model.previousMaleProfile.value)

        PreferenceUtills.getInstance(app()).apply { maleProfileID = ravi.id!!; femaleProfileID = mira.id!! }
        model.loadPreviousProfiles()
        waitUntil { model.previousFemaleProfile.value != null }
        assertEquals(listOf("Ravi", "Mira"), listOf(model.previousMaleProfile.value!!.name, model.previousFemaleProfile.value!!.name))
    }
}
