/*
 * Robolectric tests of the Dorrotec client. They check that an unreachable host ends in the
 * repository's network error rather than an exception. They also check that DorrotecJsonMapper
 * passes nulls through and round-trips models.
 */
package com.samvatcalendar.bengali

import app.dorrotec.json.DorrotecJsonMapper
import app.dorrotec.suggestion.SuggestionRepository
import com.midanor.samvat.dorrotec.data.network.models.response.Candidate
import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.NumeroTable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    @Test
    fun anUnknownHostIsANetworkError() {
        apiService()
        val reachable = System.getProperty("samvat.api.url")
        // The .invalid top-level domain never resolves, so the request fails before reaching any
        // server.
        System.setProperty("samvat.api.url", "http://unreachable.invalid/api/")
        try {
            val repository = SuggestionRepository(apiService())
            val result = runBlocking { repository.providePujaSuggestion(profile("Ravi", 12)) }
            // Either.Left is a data class, so equality with a fresh Left of networkError() is
            // enough.
            assertEquals(Either.Left(repository.networkError()), result)
        } finally {
            // Restored in finally, so a failed assertion cannot leave later tests pointed at the
            // unreachable host.
            System.setProperty("samvat.api.url", reachable)
        }
    }

    @Test
    fun mapperTurnsNullIntoNullAndRoundTripsModels() {
        val mapper = DorrotecJsonMapper()
        assertNull(mapper.parseNumeroTable(null))
        assertNull(mapper.serializeNumeroTable(null))
        val table = NumeroTable(2, 8, "Tuesday")
        assertEquals(table, mapper.parseNumeroTable(mapper.serializeNumeroTable(table)))
        val place = Candidate("Kolkata", 22.57, 88.36, 5.5)
        assertEquals(place, mapper.parseCandidate(mapper.serializeCandidate(place)))
    }
}
