/*
 * Exercises saving, listing, searching, selecting, updating and deleting profiles through
 * ProfileViewModel, DorrotecDashBoardViewModel and ProfileRepository on the app's local database.
 * Lists come back newest first, so profiles saved as Ravi then Mira are listed as Mira, Ravi.
 */
package com.samvatcalendar.bengali

import app.profile.ProfileRepository
import app.profile.ProfileViewModel
import com.midanor.samvat.dorrotec.data.local.models.Profile
import dorrotec.dashboard.DorrotecDashBoardViewModel
import dorrotec.dashboard.DorrotecRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfilesTest {
    private val profiles = ProfileViewModel(ProfileRepository(), app())
    /**
     * apiService() starts the stub server before the dashboard's repository gets its client.
     */
    private val dashboard = DorrotecDashBoardViewModel(DorrotecRepository(apiService()), app())

    private fun names(list: List<Profile>?) = list!!.map { it.name }

    @Test
    fun savesListsSelectsUpdatesAndDeletes() {
        val (ravi, mira) = saveProfiles(profile("Ravi", 12), profile("Mira", 3, gender = "female"))
        assertEquals(listOf("Mira", "Ravi"), names(profiles.profiles.next { profiles.provideAllProfileSynchrounously() }))

        assertEquals("Ravi", dashboard.selectedProfile.next { dashboard.updateProfile(ravi) }!!.name)
        assertEquals("Ravi", profiles.selectedProfile.next { profiles.provideSelctedProfile() }!!.name)

        ravi.name = "Ravi Kumar"
        profiles.updateProfile(ravi)
        // The update is not awaited, so the stored name is polled off the main thread.
        waitUntil { offMain { ProfileRepository().getProfile() }.name == "Ravi Kumar" }

        assertEquals(listOf("Ravi Kumar"), names(profiles.profiles.next { profiles.deleteProfile(mira) }))
        assertEquals(listOf("Ravi Kumar"), names(dashboard.profiles.next { dashboard.provideAllProfiles() }))
    }

    @Test
    fun searchTakesANamePrefixInAnyCaseNewestFirst() {
        saveProfiles(profile("Ravi", 1), profile("rahul", 2), profile("Mira", 3))
        runBlocking {
            // The prefix matches regardless of case, so rahul is found, and rahul comes before
            // Ravi because it was saved later.
            assertEquals(listOf("rahul", "Ravi"), names(profiles.provideAllProfile("Ra")))
            assertEquals(emptyList<String>(), names(profiles.provideAllProfile("Zed")))
            assertEquals(listOf("Mira", "rahul", "Ravi"), names(profiles.provideAllProfile()))
        }
    }

    @Test
    fun onlyTheLastSelectedProfileStaysSelected() {
        val (ravi, mira) = saveProfiles(profile("Ravi", 1), profile("Mira", 2))
        // Flags are read newest first, so listOf(0, 1) means Ravi, the older profile, is the one
        // selected.
        val selected = { runBlocking { ProfileRepository().getAllProfiles() }.map { it.selected } }
        runBlocking { profiles.updateSelected(ravi) }
        waitUntil { selected() == listOf(0, 1) }
        runBlocking { profiles.updateSelected(mira) }
        waitUntil { selected() == listOf(1, 0) }
    }

    @Test
    fun aMissingIdFindsNothingAndUpdatesNothing() {
        val ravi = saveProfiles(profile("Ravi", 1)).single()
        // saveProfiles, unlike saveSelected, leaves the selected flag unset, so there is no
        // selected profile to provide.
        assertNull(profiles.selectedProfile.next { profiles.provideSelctedProfile() })
        // An id 100 past the only stored row matches nothing.
        val ghost = profile("Ghost", 2).apply { id = ravi.id!! + 100 }
        runBlocking { ProfileRepository().updateProfile(ghost) }
        assertEquals(listOf("Ravi"), runBlocking { ProfileRepository().getAllProfiles() }.map { it.name })
        assertNull(offMain { app.matchprofile.MatchProfileRepository(apiService()).getProfileById(ghost.id!!) })
    }
}
