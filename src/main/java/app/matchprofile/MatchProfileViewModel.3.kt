package app.matchprofile

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.dorrotec.data.local.models.Profile
import com.midanor.samvat.dorrotec.data.network.models.response.AshtakootDetails
import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.MatchAstroDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchBirthDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDashKootDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDetailReport
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMakingDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMangalikDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchObstraction
import com.midanor.samvat.dorrotec.data.network.models.response.MatchPercentage
import com.midanor.samvat.dorrotec.data.network.models.response.MatchSimpleReport
import com.midanor.samvat.dorrotec.data.network.models.response.PapaSamyam
import com.midanor.samvat.dorrotec.data.network.models.response.PartnerDetails
import com.midanor.samvat.utills.PreferenceUtills

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every fetch follows one pattern: the repository call runs on Dispatchers.IO, then the result is
 * posted on Main. A Right sets the value and a Left sets null, so observers must treat null as a
 * failed request.
 */
class MatchProfileViewModel(val repository: MatchProfileRepository, application: Application) : BaseViewModel(application) {

    /**
     * Calls are not deduplicated. If two are in flight for the same pair, whichever finishes last
     * decides the value.
     */
    fun fetchMatchMakingDetails(male: Profile, female: Profile) {
        // Launched in viewModelScope, so the request is cancelled and nothing is posted once the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = repository.matchMakingDetails(male, female)) {
                is Either.Right ->{
                    // LiveData.value may only be set on the main thread. Assigning it from the IO
                    // context would throw.
                    withContext(Dispatchers.Main){
                        matchMakingDetails.value = response.b
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main){
                        matchMakingDetails.value = null
                    }
                }
            }
        }
    }

    fun fetchMangalikDetails(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = repository.matchMangalikDetails(male, female)) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        mangalikDetails.value = response.b
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main){
                        mangalikDetails.value = null
                    }
                }
            }
        }
    }

    fun fetchObstraction(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchObstructions(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        matchObstraction.value = response.b
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main){
                        matchObstraction.value = null
                    }
                }
            }
        }
    }

    fun fetchSimpleReport(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchSimpleReport(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        simpleReport.value = response.b
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main){
                        simpleReport.value = null
                    }
                }
            }
        }
    }

    /**
     * isGun picks which LiveData gets a successful result: true fills papaSamyam, false fills
     * papaSamyamAlt.
     */
    fun fetchPapasyam(male: Profile?, female: Profile?, isGun : Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.fetchPapaSamyam(male, female,isGun)
            when (response) {
                is Either.Right -> {
                    if(isGun){
                        withContext(Dispatchers.Main){
                            papaSamyam.value = response.b
                        }
                    }else {
                        withContext(Dispatchers.Main){
                            papaSamyamAlt.value = response.b
                        }
                    }

                }
                is Either.Left -> {
                    // A failure always clears papaSamyam, even when isGun was false; papaSamyamAlt
                    // then keeps its last value.
                    withContext(Dispatchers.Main){
                        papaSamyam.value = null
                    }
                }
            }


        }
    }

    /**
     * Restores the last saved pair from preferences. The male profile goes to previousProfile and
     * the female one to profiles.
     */
    fun loadPreviousProfiles() {
        viewModelScope.launch(Dispatchers.IO) {
            val savedPref = PreferenceUtills.getInstance(CalendarApplication.getAppContext())
            val male = savedPref.maleProfileID
            val female = savedPref.femaleProfileID
            // Only the male id is checked for -1. If it is set, the female id is looked up as
            // stored, even when that is -1.
            if (male == -1) {
                return@launch
            }
            val maleProfile = repository.getProfileById(male)
            val femaleProfile = repository.getProfileById(female)
            // A missing profile leaves its LiveData untouched instead of setting null, so
            // observers keep any earlier value.
            maleProfile?.let {
                withContext(Dispatchers.Main) {
                    previousProfile.value = it
                }
            }
            femaleProfile?.let {
                withContext(Dispatchers.Main) {
                    profiles.value = it
                }
            }
        }
    }

    fun fetchMatchPercentage(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchPercentage(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        matchPercentage.value = response.b
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main){
                        matchPercentage.value = null
                    }
                }
            }

        }
    }

    fun fetchAshtakootDetails(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchAshtakoot(male, female)
            when (response) {
                is Either.Right ->{
                    withContext(Dispatchers.Main){
                        ashtakootDetails.value = response.b
                    }
                }
                is Either.Left ->{
                    withContext(Dispatchers.Main){
                        ashtakootDetails.value = null
                    }
                }
            }
        }
    }

    fun fetchAstroDetails(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchAstroDetails(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        astroDetails.value = response.b
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main){
                        astroDetails.value = null
                    }
                }
            }
        }

    }

    fun fetchBirthDetails(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchBirthDetails(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        Log.e("Yahoooo", "fetchBirth Right : ${Thread.currentThread().id}")
                        birthDetails.value = response.b
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main){
                        Log.e("Yahoooo", "fetchBirth Left : ${Thread.currentThread().id}")
                        birthDetails.value = null
                    }
                }
            }

        }

    }

    fun fetchDashKootDetails(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchDashkootPoints(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        dashKootDetails.value = response.b
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main){
                        dashKootDetails.value = null
                    }
                }
            }
        }
    }

    fun fetchDetailedReport(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchDetailedReport(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        detailReport.value = response.b
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main){
                        detailReport.value = null
                    }
                }
            }
        }
    }

    /**
     * Each LiveData is created lazily on first access and starts with no value until a fetch
     * completes.
     */
    val papaSamyam : MutableLiveData<PapaSamyam> by lazy { MutableLiveData<PapaSamyam>() }

    /**
     * Receives PapaSamyam results only from fetchPapasyam calls with isGun false.
     */
    val papaSamyamAlt : MutableLiveData<PapaSamyam> by lazy { MutableLiveData<PapaSamyam>() }

    val dashKootDetails: MutableLiveData<MatchDashKootDetails> by lazy { MutableLiveData<MatchDashKootDetails>() }

    val matchPercentage: MutableLiveData<MatchPercentage> by lazy { MutableLiveData<MatchPercentage>() }

    val partnerDetails: MutableLiveData<PartnerDetails> by lazy { MutableLiveData<PartnerDetails>() }

    val birthDetails: MutableLiveData<MatchBirthDetails> by lazy { MutableLiveData<MatchBirthDetails>() }

    val ashtakootDetails: MutableLiveData<AshtakootDetails> by lazy { MutableLiveData<AshtakootDetails>() }

    val matchObstraction: MutableLiveData<MatchObstraction> by lazy { MutableLiveData<MatchObstraction>() }

    val astroDetails: MutableLiveData<MatchAstroDetails> by lazy { MutableLiveData<MatchAstroDetails>() }

    val mangalikDetails: MutableLiveData<MatchMangalikDetails> by lazy { MutableLiveData<MatchMangalikDetails>() }

    val matchMakingDetails: MutableLiveData<MatchMakingDetails> by lazy { MutableLiveData<MatchMakingDetails>() }

    val simpleReport: MutableLiveData<MatchSimpleReport> by lazy { MutableLiveData<MatchSimpleReport>() }

    val detailReport: MutableLiveData<MatchDetailReport> by lazy { MutableLiveData<MatchDetailReport>() }

    /**
     * Holds the saved male profile restored by loadPreviousProfiles.
     */
    val previousProfile : MutableLiveData<Profile> by lazy { MutableLiveData<Profile>() }

    /**
     * Holds the saved female profile restored by loadPreviousProfiles.
     */
    val profiles : MutableLiveData<Profile> by lazy { MutableLiveData<Profile>() }

}
