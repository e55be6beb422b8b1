package app.lorrazo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import payment.BaseViewModel
import app.model.ProfileAbout
import com.midanor.samvat.dorrotec.data.network.models.response.AscDataModel
import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.NumeroTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LorraZoViewModel(
    repository: LorraZoRepository,
    application: Application
) : BaseViewModel(application) {

    var repository: LorraZoRepository = repository
        private set

    val ascLiveData by lazy { MutableLiveData<AscDataModel>() }
    val numericLiveData by lazy { MutableLiveData<NumeroTable>() }

    // Serves the cached ascendant report if present, otherwise fetches and caches it.
    fun fetchAscReport() {
        viewModelScope.launch(Dispatchers.IO) {
            val profile = repository.getProfile()
            var cache = repository.getCachedAbout(profile)
            if (cache?.asc != null) {
                // LiveData.value may only be set on the main thread, and this coroutine runs on
                // IO.
                withContext(Dispatchers.Main) {
                    // The !! is needed because cache is a var captured by this lambda, so the null
                    // check above does not smart-cast it.
                    ascLiveData.value = cache!!.asc
                }
            } else {
                when (val result = repository.fetchAscData(profile)) {
                    is Either.Left -> withContext(Dispatchers.Main) {
                        // Nothing is cached on failure, so the next call fetches again.
                        errorLiveData.value = result.error
                    }
                    is Either.Right -> {
                        synchronized(ProfileAbout::class) {
                            // Update the record as stored now, not as read before the fetch, so the
                            // saved entry keeps a numerology table cached meanwhile.
                            cache = repository.getCachedAbout(profile) ?: ProfileAbout()
                            cache!!.asc = result.response
                            // Saved before publishing, so a later call is served from the cache.
                            repository.saveProfileAbout(profile, cache!!)
                        }
                        withContext(Dispatchers.Main) {
                            ascLiveData.value = result.response
                        }
                    }
                }
            }
        }
    }

    // Serves the cached numerology table if present, otherwise fetches and caches it.
    fun fetchNumericTable() {
        viewModelScope.launch(Dispatchers.IO) {
            val profile = repository.getProfile()
            var cache = repository.getCachedAbout(profile)
            if (cache?.numeric != null) {
                withContext(Dispatchers.Main) {
                    numericLiveData.value = cache!!.numeric
                }
            } else {
                when (val result = repository.fetchNumericData(profile)) {
                    is Either.Left -> withContext(Dispatchers.Main) {
                        errorLiveData.value = result.error
                    }
                    is Either.Right -> {
                        synchronized(ProfileAbout::class) {
                            // Update the record as stored now, not as read before the fetch, so the
                            // saved entry keeps an ascendant report cached meanwhile.
                            cache = repository.getCachedAbout(profile) ?: ProfileAbout()
                            cache!!.numeric = result.response
                            repository.saveProfileAbout(profile, cache!!)
                        }
                        withContext(Dispatchers.Main) {
                            numericLiveData.value = result.response
                        }
                    }
                }
            }
        }
    }
}
