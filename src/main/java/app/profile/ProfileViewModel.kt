/*
 * Keeps two LiveData holders for the UI, the profile list and the selected profile, and passes
 * save, update, delete and lookup calls on to ProfileRepository. Most methods start a coroutine on
 * the IO dispatcher, call the repository, and then switch to the main dispatcher to publish the
 * result. The list is refreshed by deleteProfile and provideAllProfileSynchrounously, and the
 * selected profile by provideSelctedProfile. Set newProfile before calling saveUser.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import payment.BaseViewModel
import com.midanor.samvat.dorrotec.data.local.models.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileViewModel(val repository: ProfileRepository, app: Application) : BaseViewModel(app) {


    /**
     * Only this class can assign it; it changes after deleteProfile or
     * provideAllProfileSynchrounously.
     */
    var profiles: MutableLiveData<List<Profile>> = MutableLiveData()
        private set
    var selectedProfile: MutableLiveData<Profile> = MutableLiveData()
        private set

    /**
     * saveUser reads this when its coroutine runs, not when it is called.
     */
    var newProfile = false
    fun saveUser(profile: Profile) {
        viewModelScope.launch(Dispatchers.IO) {

            repository.saveProfile(profile, newProfile)

        }
    }

    fun updateProfile(profile: Profile) {


        viewModelScope.launch(Dispatchers.IO) {

            withContext(Dispatchers.Main) { repository.updateProfile(profile = profile) }

        }


    }


    fun deleteProfile(profile: Profile) {


        viewModelScope.launch(Dispatchers.IO) {

            repository.deleteProfile(profile)

            // The list is read again after the delete finishes, so the published list shows the
            // repository after the deletion.
            val profiles = repository.getAllProfiles()

            withContext(Dispatchers.Main) {
                // The qualifier is needed because the local val profiles hides the property.
                this@ProfileViewModel.profiles.value = profiles
            }

        }


    }

    /**
     * This returns as soon as the job is launched and does not wait for the update.
     */
    suspend fun updateSelected(profile: Profile) {


        GlobalScope.launch(Dispatchers.IO) {
            repository.updateSelectedProfile(profile)
        }
    }

    suspend fun provideAllProfile() = repository.getAllProfiles()

    suspend fun provideAllProfile(name: String) = repository.getProfilesByName(name)


    fun provideAllProfileSynchrounously() {


        GlobalScope.launch(Dispatchers.IO) {


            val allProfiles = repository.getAllProfiles()
            withContext(Dispatchers.Main) {
                profiles.postValue(allProfiles)
            }


        }


    }

    fun provideSelctedProfile() {

        viewModelScope.launch(Dispatchers.IO) {


            val profile = repository.getProfile()
            // LiveData.value may only be set on the main thread, which is why the code switches
            // away from IO here.
            withContext(Dispatchers.Main) { selectedProfile.value = profile }


        }

    }


}
