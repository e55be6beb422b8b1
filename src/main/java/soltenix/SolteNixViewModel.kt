/*
 * Supplies five dosha report sections for the current profile, each through the same
 * cache-then-network path. Each load method runs on the IO dispatcher: it reads the profile, loads
 * that profile's cached DoshaReport and, if the wanted section is already stored, posts it.
 * Otherwise it asks the repository, writes the response into the cached report or a new one, saves
 * it and then posts the result. All five methods read and write the same per-profile DoshaReport,
 * and each section has its own LiveData, while every failure goes to the shared errorLiveData.
 */
package soltenix

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.KalaspaDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MangalikRoot
import com.midanor.samvat.dorrotec.data.network.models.response.PitraDosha
import com.midanor.samvat.dorrotec.data.network.models.response.SandeshastiLifeDetailsBase
import com.midanor.samvat.dorrotec.data.network.models.response.SandeshasticurrentDetails
import localdata.DoshaReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.BaseViewModel

/**
 * Observers subscribe to one LiveData per section and to errorLiveData, and then call the matching
 * load method; each call starts its own coroutine, so the methods can be called in any order.
 */
class SolteNixViewModel(
    val repository: SolteNixRepository,
    app: Application
) : BaseViewModel(app) {
    /**
     * Set only on the main thread, either from the cache or after a successful fetch has been
     * saved.
     */
    val kalasarpaDetails = MutableLiveData<KalaspaDetails>()

    val mangalikDetails = MutableLiveData<MangalikRoot>()

    val sadeSatiCurrentDetails = MutableLiveData<SandeshasticurrentDetails>()

    val sadeSatiLifeDetails = MutableLiveData<SandeshastiLifeDetailsBase>()

    val pitraDoshaDetails = MutableLiveData<PitraDosha>()

    fun loadKalasarpaDosha() {
        viewModelScope.launch(Dispatchers.IO) {
            val profile = repository.getProfile()
            // A null report means nothing is cached for this profile yet, so every section counts
            // as missing and is fetched.
            val cachedData: DoshaReport? = repository.loadCachedProfileData(profile)
            val details = cachedData?.kalasarpa
            // Serve the cached section if present, otherwise fetch and cache it
            if (details != null) {
                // setValue must run on the main thread, so the post switches away from the IO
                // dispatcher first.
                withContext(Dispatchers.Main) {
                    kalasarpaDetails.setValue(details)
                }
                // Returning here skips the network call entirely when the section is cached.
                return@launch
            }
            when (
                val result = repository.provideKalaspaDetails(profile)
            ) {
                is Either.Right -> {
                    // Reusing the loaded report keeps any other sections already cached for this
                    // profile; only when nothing was cached does a new empty DoshaReport start the
                    // record.
                    val report: DoshaReport = cachedData ?: DoshaReport()
                    report.kalasarpa = result.response
                    // Saving happens before the value is posted, so a later call for this section
                    // finds it in the cache.
                    repository.saveCachedProfileData(profile, report)
                    withContext(Dispatchers.Main) {
                        kalasarpaDetails.setValue(result.response)
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main) {
                        // On failure nothing is written to the cache, so the next call for this
                        // section tries the network again.
                        errorLiveData.setValue(result.error)
                    }
                }
            }
        }
    }

    fun loadMangalikDetails() {
        // Same flow as loadKalasarpaDosha, but for the mangalik section.
        viewModelScope.launch(Dispatchers.IO) {
            val profile = repository.getProfile()
            val cachedData: DoshaReport? = repository.loadCachedProfileData(profile)
            val details = cachedData?.mangalik
            // Serve the cached section if present, otherwise fetch and cache it
            if (details != null) {
                withContext(Dispatchers.Main) {
                    mangalikDetails.setValue(details)
                }
                return@launch
            }
            when (
                val result = repository.provideMangalikaDetails(profile)
            ) {
                is Either.Right -> {
                    // If the kalasarpa section was cached earlier, it stays in this report
                    // alongside the new mangalik data.
                    val report: DoshaReport = cachedData ?: DoshaReport()
                    report.mangalik = result.response
                    repository.saveCachedProfileData(profile, report)
                    withContext(Dispatchers.Main) {
                        mangalikDetails.setValue(result.response)
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main) {
                        // Errors from every section share one LiveData, so an observer cannot tell
                        // from this value alone which section failed.
                        errorLiveData.setValue(result.error)
                    }
                }
            }
        }
    }

    fun loadPitraDoshaDetails() {
        // Same flow as the other loaders, but for the pitraDosha section.
        viewModelScope.launch(Dispatchers.IO) {
            val profile = repository.getProfile()
            val cachedData: DoshaReport? = repository.loadCachedProfileData(profile)
            val details = cachedData?.pitraDosha
            // Serve the cached section if present, otherwise fetch and cache it
            if (details != null) {
                withContext(Dispatchers.Main) {
                    pitraDoshaDetails.setValue(details)
                }
                return@launch
            }
            when (
                val result = repository.providePitraDosha(profile)
            ) {
                is Either.Right -> {
                    // Merging into the cached report rather than replacing it keeps the sections
                    // stored by the other load methods.
                    val report: DoshaReport = cachedData ?: DoshaReport()
                    report.pitraDosha = result.response
                    repository.saveCachedProfileData(profile, report)
                    withContext(Dispatchers.Main) {
                        pitraDoshaDetails.setValue(result.response)
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main) {
                        errorLiveData.setValue(result.error)
                    }
                }
            }
        }
    }

    fun loadSadeSatiLifeStatus() {
        // Same flow as the other loaders, but for the lifetime sade sati data held in
        // sadeSatiLife.
        viewModelScope.launch(Dispatchers.IO) {
            val profile = repository.getProfile()
            val cachedData: DoshaReport? = repository.loadCachedProfileData(profile)
            val details = cachedData?.sadeSatiLife
            // Serve the cached section if present, otherwise fetch and cache it
            if (details != null) {
                withContext(Dispatchers.Main) {
                    sadeSatiLifeDetails.setValue(details)
                }
                return@launch
            }
            // Called only when sadeSatiLife is missing from the cache.
            when (
                val result = repository.provideSadehesatiLifeStatus(profile)
            ) {
                is Either.Right -> {
                    val report: DoshaReport = cachedData ?: DoshaReport()
                    report.sadeSatiLife = result.response
                    repository.saveCachedProfileData(profile, report)
                    withContext(Dispatchers.Main) {
                        sadeSatiLifeDetails.setValue(result.response)
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main) {
                        errorLiveData.setValue(result.error)
                    }
                }
            }
        }
    }

    fun loadSadeSatiCurrentStatus() {
        // Same flow as the other loaders, but for the current sade sati status in sadeSatiCurrent.
        // Once it is cached it is served from the cache on later calls rather than fetched again.
        viewModelScope.launch(Dispatchers.IO) {
            val profile = repository.getProfile()
            val cachedData: DoshaReport? = repository.loadCachedProfileData(profile)
            val details = cachedData?.sadeSatiCurrent
            // Serve the cached section if present, otherwise fetch and cache it
            if (details != null) {
                withContext(Dispatchers.Main) {
                    sadeSatiCurrentDetails.setValue(details)
                }
                return@launch
            }
            when (
                val result = repository.provideSadehesatiCurrentStatus(profile)
            ) {
                is Either.Right -> {
                    val report: DoshaReport = cachedData ?: DoshaReport()
                    report.sadeSatiCurrent = result.response
                    // Stores the whole report, including the sections other methods added, under
                    // this profile.
                    repository.saveCachedProfileData(profile, report)
                    withContext(Dispatchers.Main) {
                        sadeSatiCurrentDetails.setValue(result.response)
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main) {
                        errorLiveData.setValue(result.error)
                    }
                }
            }
        }
    }
}
