/*
 * Exposes profile data from DorrotecRepository to the UI through LiveData. Each method reads or
 * writes on the IO dispatcher inside viewModelScope, so the work is cancelled when the ViewModel
 * is cleared, and then switches to Main to publish.
 */
package dorrotec.dashboard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import payment.BaseViewModel
import com.midanor.samvat.dorrotec.data.local.models.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DorrotecDashBoardViewModel(
    val repository: DorrotecRepository,
    app: Application
) : BaseViewModel(app) {
    val profiles = MutableLiveData<List<Profile>>()
    val selectedProfile = MutableLiveData<Profile>()

    fun provideAllProfiles() {
        viewModelScope.launch(Dispatchers.IO) {
            val allProfiles = repository.getAllProfiles()
            withContext(Dispatchers.Main) {
                profiles.postValue(allProfiles)
            }
        }
    }

    fun provideSelectedProfile() {

        viewModelScope.launch(Dispatchers.IO) {
            val selected: Profile? = repository.getProfile()
            withContext(Dispatchers.Main) {
                // A null from getProfile is published as it is, which clears the observed
                // selection.
                selectedProfile.value = selected
            }
        }
    }

    fun updateProfile(profile: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            // This mutates the caller's object before saving, so that same instance is then
            // published as the selected profile.
            profile.setSelected(1)
            repository.updateProfile(profile)
            withContext(Dispatchers.Main) {
                selectedProfile.value=profile
            }
        }
    }

}
