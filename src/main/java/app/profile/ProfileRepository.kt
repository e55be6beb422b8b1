/*
 * Profile edits for the profile screens, built on BaseRepository's DAO access.
 */
package app.profile

import base.BaseRepository
import com.midanor.samvat.dorrotec.data.local.models.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileRepository : BaseRepository() {

    /** A new profile is inserted; an existing one is updated in place. */
    suspend fun saveProfile(profile: Profile, newProfile: Boolean) =
        if (newProfile) saveProfile(profile) else updateProfile(profile)

    fun deleteProfile(profile: Profile) = profileDao().delete(profile)

    /** Makes the profile the only selected one. */
    suspend fun updateSelectedProfile(profile: Profile) {
        // Set before updating so updateProfile sees selected == 1 and calls deselect.
        profile.selected = 1
        updateProfile(profile)
    }

    /** Profiles whose name starts with the prefix, newest first. Safe on the main thread. */
    suspend fun getProfilesByName(name: String): List<Profile> =
        withContext(Dispatchers.IO) { profileDao().findByName(name) }
}
