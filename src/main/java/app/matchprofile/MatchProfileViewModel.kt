/*
 * Fetches match-making results for a male and a female profile through MatchProfileRepository and
 * publishes each result to its own LiveData. Each fetch method launches a coroutine on
 * viewModelScope with Dispatchers.IO, calls one repository method, then switches to
 * Dispatchers.Main to set its LiveData: the response on Either.Right, null on Either.Left.
 * loadPreviousProfiles reads the saved male and female ids from PreferenceUtills and loads both
 * profiles from the repository. The fetches share no state and need no call order; each one
 * overwrites its holder when it finishes. The nested helper classes and the top-level extension
 * functions hold the same write steps as separate objects and blocks, and they send errors to
 * errorLiveData instead of writing null.
 */
package app.matchprofile

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import payment.BaseViewModel

import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.dorrotec.data.local.models.Profile
import com.midanor.samvat.dorrotec.data.network.models.response.AshtakootDetails
import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Holds one LiveData per kind of match result, so a screen can observe each one separately.
 * Coroutines started on viewModelScope are cancelled when the view model is cleared, so a fetch
 * still in flight then publishes nothing.
 */
class MatchProfileViewModel(val repository: MatchProfileRepository, application: Application) : BaseViewModel(application) {

    /**
     * Returns at once and delivers the result later through matchMakingDetails. Calling it twice
     * starts two coroutines, and whichever finishes last sets the final value.
     */
    fun fetchMatchMakingDetails(male: Profile, female: Profile) {
        // The repository call runs off the main thread, and only the LiveData write moves back to
        // Main.
        viewModelScope.launch(Dispatchers.IO) {
            // Binding the subject with val lets each branch smart-cast response, so .response is
            // reachable on Right without a cast.
            when (val response = repository.matchMakingDetails(male, female)) {
                is Either.Right ->{
                    // LiveData.setValue throws when it is called off the main thread, so every
                    // write here is wrapped in withContext(Dispatchers.Main).
                    withContext(Dispatchers.Main){
                        matchMakingDetails.value = response.response
                    }
                }
                is Either.Left -> {
                    withContext(Dispatchers.Main){
                        // Setting null still notifies observers, so a failed fetch reaches the UI
                        // as a null value, which is different from a holder that was never set.
                        matchMakingDetails.value = null
                    }
                }
            }
        }
    }

    /**
     * Follows the same IO-then-Main pattern as fetchMatchMakingDetails, writing to
     * mangalikDetails.
     */
    fun fetchMangalikDetails(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = repository.matchMangalikDetails(male, female)) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        mangalikDetails.value = response.response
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

    /**
     * Writes the obstruction result to matchObstraction, or null on Left.
     */
    fun fetchObstraction(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchObstructions(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        matchObstraction.value = response.response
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

    /**
     * Writes to simpleReport. The nested MatchSimpleReportError class sends the same failure to
     * errorLiveData instead.
     */
    fun fetchSimpleReport(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchSimpleReport(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        simpleReport.value = response.response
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
     * Unlike the other fetches, both profiles may be null, and they are passed to the repository
     * unchanged.
     */
    fun fetchPapasyam(male: Profile?, female: Profile?, isGun : Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.fetchPapaSamyam(male, female,isGun)
            when (response) {
                is Either.Right -> {
                    // isGun picks the target holder. For example, isGun = true fills papaSamyam
                    // and isGun = false fills papaSamyamAlt, so two calls with different flags can
                    // fill both holders at the same time.
                    if(isGun){
                        withContext(Dispatchers.Main){
                            papaSamyam.value = response.response
                        }
                    }else {
                        withContext(Dispatchers.Main){
                            papaSamyamAlt.value = response.response
                        }
                    }

                }
                is Either.Left -> {
                    withContext(Dispatchers.Main){
                        papaSamyam.value = null
                    }
                }
            }


        }
    }

    /**
     * Restores the last saved pair from preferences. The male profile goes to previousMaleProfile
     * and the female one to previousFemaleProfile.
     */
    fun loadPreviousProfiles() {
        // The preference reads and the database lookups both run on the IO dispatcher, and only
        // the LiveData writes switch to Main.
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the preferences through the application context from CalendarApplication, not
            // through the Application passed to this view model.
            val savedPref = PreferenceUtills.getInstance(CalendarApplication.getContext())
            val male = savedPref.maleProfileID
            val female = savedPref.femaleProfileID
            // A male id of -1 ends this coroutine early, so neither holder is written and any
            // value they already hold stays.
            if (male == -1) {
                return@launch
            }
            // Both lookups run in sequence on the same coroutine. Either can return null, for
            // example when no profile with that id exists.
            val maleProfile = repository.getProfileById(male)
            val femaleProfile = repository.getProfileById(female)
            // A null profile skips its write, so one side can be published while the other keeps
            // its old value.
            maleProfile?.let {
                withContext(Dispatchers.Main) {
                    previousMaleProfile.value = it
                }
            }
            femaleProfile?.let {
                withContext(Dispatchers.Main) {
                    previousFemaleProfile.value = it
                }
            }
        }
    }

    /**
     * Writes to matchPercentage, or null on Left. The nested MatchPercentageError class sends the
     * failure to errorLiveData instead of writing null.
     */
    fun fetchMatchPercentage(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchPercentage(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        matchPercentage.value = response.response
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

    /**
     * Writes to ashtakootDetails, or null on Left. The extension blocks matchAshtakootSuccess and
     * matchAshtakootError perform the same writes when they run.
     */
    fun fetchAshtakootDetails(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchAshtakoot(male, female)
            when (response) {
                is Either.Right ->{
                    withContext(Dispatchers.Main){
                        ashtakootDetails.value = response.response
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

    /**
     * Writes to astroDetails through the same IO-then-Main steps.
     */
    fun fetchAstroDetails(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchAstroDetails(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        astroDetails.value = response.response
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

    /**
     * Writes to birthDetails. Each branch also logs the thread id.
     */
    fun fetchBirthDetails(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchBirthDetails(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        // Inside withContext(Dispatchers.Main), the logged id is the main thread's
                        // id.
                        Log.e("Yahoooo", "fetchBirth Right : ${Thread.currentThread().id}")
                        birthDetails.value = response.response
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

    /**
     * Writes to dashKootDetails, or null on Left.
     */
    fun fetchDashKootDetails(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchDashkootPoints(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        dashKootDetails.value = response.response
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

    /**
     * Writes to detailReport, or null on Left.
     */
    fun fetchDetailedReport(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.matchDetailedReport(male, female)
            when (response) {
                is Either.Right -> {
                    withContext(Dispatchers.Main){
                        detailReport.value = response.response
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
     * Same behaviour as the other fetches, written with expression-bodied when branches.
     */
    fun fetchPartnerDetails(male: Profile, female: Profile) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = repository.matchPartnerDetails(male, female)) {
                is Either.Right -> withContext(Dispatchers.Main) { partnerDetails.value = response.response }
                is Either.Left -> withContext(Dispatchers.Main) { partnerDetails.value = null }
            }
        }
    }

    /**
     * by lazy creates the holder on first access and returns the same instance after that. The
     * default lazy mode is synchronized, so a first access from two threads still yields one
     * holder.
     */
    val papaSamyam : MutableLiveData<PapaSamyam> by lazy { MutableLiveData<PapaSamyam>() }

    /**
     * Filled only by fetchPapasyam with isGun = false, or by PapasyamFetchSuccessAlt.
     */
    val papaSamyamAlt : MutableLiveData<PapaSamyam> by lazy { MutableLiveData<PapaSamyam>() }

    /**
     * Filled by fetchDashKootDetails and by the matchDashKootSuccess block.
     */
    val dashKootDetails: MutableLiveData<MatchDashKootDetails> by lazy { MutableLiveData<MatchDashKootDetails>() }

    val matchPercentage: MutableLiveData<MatchPercentage> by lazy { MutableLiveData<MatchPercentage>() }

    val partnerDetails: MutableLiveData<PartnerDetails> by lazy { MutableLiveData<PartnerDetails>() }

    val birthDetails: MutableLiveData<MatchBirthDetails> by lazy { MutableLiveData<MatchBirthDetails>() }

    val ashtakootDetails: MutableLiveData<AshtakootDetails> by lazy { MutableLiveData<AshtakootDetails>() }

    val matchObstraction: MutableLiveData<MatchObstraction> by lazy { MutableLiveData<MatchObstraction>() }

    val astroDetails: MutableLiveData<MatchAstroDetails> by lazy { MutableLiveData<MatchAstroDetails>() }

    val mangalikDetails: MutableLiveData<MatchMangalikDetails> by lazy { MutableLiveData<MatchMangalikDetails>() }

    /**
     * Filled by fetchMatchMakingDetails and by the matchMakingSuccess block.
     */
    val matchMakingDetails: MutableLiveData<MatchMakingDetails> by lazy { MutableLiveData<MatchMakingDetails>() }

    val simpleReport: MutableLiveData<MatchSimpleReport> by lazy { MutableLiveData<MatchSimpleReport>() }

    val detailReport: MutableLiveData<MatchDetailReport> by lazy { MutableLiveData<MatchDetailReport>() }

    /**
     * Set only by loadPreviousProfiles when a stored male profile is found, or by
     * PreviousProfileSuccess.
     */
    val previousMaleProfile : MutableLiveData<Profile> by lazy { MutableLiveData<Profile>() }

    /**
     * Set by loadPreviousProfiles when the female lookup returns a profile, or by
     * PreviousProfileSuccessAlt.
     */
    val previousFemaleProfile : MutableLiveData<Profile> by lazy { MutableLiveData<Profile>() }


     // Each factory creates a new, empty live data holder.
     object MatchMakingDetailsLiveDataFactory : Function0<MutableLiveData<MatchMakingDetails>> {
         /**
          * Each factory is a singleton object, but every invoke returns a distinct holder. For
          * example, calling it twice gives two unrelated LiveData objects with no value set.
          */
         override fun invoke(): MutableLiveData<MatchMakingDetails> = MutableLiveData()
     }

     object MatchDashKootDetailsLiveDataFactory : Function0<MutableLiveData<MatchDashKootDetails>> {
         override fun invoke(): MutableLiveData<MatchDashKootDetails> = MutableLiveData()
     }

     object MatchMangalikDetailsLiveDataFactory : Function0<MutableLiveData<MatchMangalikDetails>> {
         override fun invoke(): MutableLiveData<MatchMangalikDetails> = MutableLiveData()
     }

     /**
      * ProfileLiveDataFactory and ProfileLiveDataFactoryAlt have the same type and the same
      * result.
      */
     object ProfileLiveDataFactory : Function0<MutableLiveData<Profile>> {
         override fun invoke(): MutableLiveData<Profile> = MutableLiveData()
     }

     /**
      * PapasyamLiveDataFactory and PapasyamLiveDataFactoryAlt both produce PapaSamyam holders, one
      * for each target of fetchPapasyam.
      */
     object PapasyamLiveDataFactory : Function0<MutableLiveData<PapaSamyam>> {
         override fun invoke(): MutableLiveData<PapaSamyam> = MutableLiveData()
     }

     object PapasyamLiveDataFactoryAlt : Function0<MutableLiveData<PapaSamyam>> {
         override fun invoke(): MutableLiveData<PapaSamyam> = MutableLiveData()
     }

     object MatchDetailReportLiveDataFactory : Function0<MutableLiveData<MatchDetailReport>> {
         override fun invoke(): MutableLiveData<MatchDetailReport> = MutableLiveData()
     }

     object MatchAstroDetailsLiveDataFactory : Function0<MutableLiveData<MatchAstroDetails>> {
         override fun invoke(): MutableLiveData<MatchAstroDetails> = MutableLiveData()
     }

     object MatchBirthDetailsLiveDataFactory : Function0<MutableLiveData<MatchBirthDetails>> {
         override fun invoke(): MutableLiveData<MatchBirthDetails> = MutableLiveData()
     }

     object AshtakootDetailsLiveDataFactory : Function0<MutableLiveData<AshtakootDetails>> {
         override fun invoke(): MutableLiveData<AshtakootDetails> = MutableLiveData()
     }

     object MatchPercentageLiveDataFactory : Function0<MutableLiveData<MatchPercentage>> {
         override fun invoke(): MutableLiveData<MatchPercentage> = MutableLiveData()
     }

     object MatchObstractionLiveDataFactory : Function0<MutableLiveData<MatchObstraction>> {
         override fun invoke(): MutableLiveData<MatchObstraction> = MutableLiveData()
     }

     object MatchSimpleReportLiveDataFactory : Function0<MutableLiveData<MatchSimpleReport>> {
         override fun invoke(): MutableLiveData<MatchSimpleReport> = MutableLiveData()
     }

     object ProfileLiveDataFactoryAlt : Function0<MutableLiveData<Profile>> {
         override fun invoke(): MutableLiveData<Profile> = MutableLiveData()
     }

     object PartnerDetailsLiveDataFactory : Function0<MutableLiveData<PartnerDetails>> {
         override fun invoke(): MutableLiveData<PartnerDetails> = MutableLiveData()
     }

     // The result is read from the shared reference when invoked, not when created.
     private class MatchPercentageSuccess(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, MatchPercentage>>
    ) {
         /**
          * Does not switch threads, so the caller must run invoke on the main thread for setValue
          * to succeed.
          */
         fun invoke() {
            // If the reference holds an Either.Left when invoke runs, the cast throws
            // ClassCastException and nothing is written.
            viewModel.matchPercentage.value = (result.element as Either.Right).response
         }
    }

     private class MatchPercentageError(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, MatchPercentage>>
    ) {
         fun invoke() {
            // Writes the ErrorModel to errorLiveData and leaves matchPercentage unchanged, whereas
            // fetchMatchPercentage writes null on the same failure.
            viewModel.errorLiveData.value = (result.element as Either.Left).error
         }
    }

     private class MatchSimpleReportSuccess(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, MatchSimpleReport>>
    ) {
         /**
          * Reads the shared reference at call time. If the reference is reassigned between
          * creation and invoke, the newer result is the one published.
          */
         fun invoke() {
            viewModel.simpleReport.value = (result.element as Either.Right).response
         }
    }

     private class MatchSimpleReportError(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, MatchSimpleReport>>
    ) {
         fun invoke() {
            // errorLiveData is shared by every error class and block, so its latest value does not
            // show which fetch failed.
            viewModel.errorLiveData.value = (result.element as Either.Left).error
         }
    }

     private class PapasyamFetchSuccess(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, PapaSamyam>>
    ) {
         fun invoke() {
            // Fills papaSamyam, the isGun = true target in fetchPapasyam.
            viewModel.papaSamyam.value = (result.element as Either.Right).response
         }
    }

     private class PapasyamFetchSuccessAlt(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, PapaSamyam>>
    ) {
         fun invoke() {
            // Fills papaSamyamAlt, the isGun = false target in fetchPapasyam.
            viewModel.papaSamyamAlt.value = (result.element as Either.Right).response
         }
    }

     private class PapasyamFetchError(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, PapaSamyam>>
    ) {
         fun invoke() {
            // Expects Either.Left. A Right at invoke time fails the cast.
            viewModel.errorLiveData.value = (result.element as Either.Left).error
         }
    }

     /**
      * Takes the profile directly rather than through a Ref, so the value is fixed when the object
      * is built.
      */
     private class PreviousProfileSuccess(
        private val viewModel: MatchProfileViewModel,
        private val profile: Profile
    ) {
         fun invoke() {
            viewModel.previousMaleProfile.value = profile
         }
    }

     private class PreviousProfileSuccessAlt(
        private val viewModel: MatchProfileViewModel,
        private val profile: Profile
    ) {
         fun invoke() {
            // The profile goes to previousFemaleProfile, not to previousMaleProfile as in
            // PreviousProfileSuccess.
            viewModel.previousFemaleProfile.value = profile
         }
    }
}

// Each block expects the result side it names; the other side fails the cast.

internal fun MatchProfileViewModel.matchAshtakootSuccess(
    result: Either<ErrorModel, AshtakootDetails>
): suspend CoroutineScope.() -> Unit = {
    ashtakootDetails.value = (result as Either.Right).response
}

/**
 * The return type matches the block parameter of withContext, so the block can be passed there to
 * run its write on the main dispatcher.
 */
internal fun MatchProfileViewModel.matchAshtakootError(
    result: Either<ErrorModel, AshtakootDetails>
): suspend CoroutineScope.() -> Unit = {
    errorLiveData.value = (result as Either.Left).error
}

/**
 * Calling this only builds the block. The casts run later, when the caller invokes it on a
 * CoroutineScope receiver, so a wrong result side fails there rather than here.
 */
internal fun MatchProfileViewModel.matchAstroSuccess(
    result: Either<ErrorModel, MatchAstroDetails>
): suspend CoroutineScope.() -> Unit = {
    astroDetails.value = (result as Either.Right).response
}

/**
 * Publishes the astro failure to the shared errorLiveData, not to astroDetails.
 */
internal fun MatchProfileViewModel.matchAstroError(
    result: Either<ErrorModel, MatchAstroDetails>
): suspend CoroutineScope.() -> Unit = {
    errorLiveData.value = (result as Either.Left).error
}

/**
 * Builds a block that fills birthDetails from a Right result. It must run on the main thread,
 * because setValue throws elsewhere.
 */
internal fun MatchProfileViewModel.matchBirthSuccess(
    result: Either<ErrorModel, MatchBirthDetails>
): suspend CoroutineScope.() -> Unit = {
    birthDetails.value = (result as Either.Right).response
}

/**
 * Builds a block that sends a birth-details failure to errorLiveData.
 */
internal fun MatchProfileViewModel.matchBirthError(
    result: Either<ErrorModel, MatchBirthDetails>
): suspend CoroutineScope.() -> Unit = {
    errorLiveData.value = (result as Either.Left).error
}

/**
 * Builds a block that fills dashKootDetails from a Right result.
 */
internal fun MatchProfileViewModel.matchDashKootSuccess(
    result: Either<ErrorModel, MatchDashKootDetails>
): suspend CoroutineScope.() -> Unit = {
    dashKootDetails.value = (result as Either.Right).response
}

/**
 * Builds a block that sends a dash-koot failure to errorLiveData.
 */
internal fun MatchProfileViewModel.matchDashKootError(
    result: Either<ErrorModel, MatchDashKootDetails>
): suspend CoroutineScope.() -> Unit = {
    errorLiveData.value = (result as Either.Left).error
}

/**
 * Builds a block that fills detailReport from a Right result.
 */
internal fun MatchProfileViewModel.matchDetailReportSuccess(
    result: Either<ErrorModel, MatchDetailReport>
): suspend CoroutineScope.() -> Unit = {
    detailReport.value = (result as Either.Right).response
}

/**
 * Builds a block that sends a detailed-report failure to errorLiveData.
 */
internal fun MatchProfileViewModel.matchDetailReportError(
    result: Either<ErrorModel, MatchDetailReport>
): suspend CoroutineScope.() -> Unit = {
    errorLiveData.value = (result as Either.Left).error
}

/**
 * Builds a block that fills matchMakingDetails from a Right result. The result is captured when
 * the block is built and cast only when it runs.
 */
internal fun MatchProfileViewModel.matchMakingSuccess(
    result: Either<ErrorModel, MatchMakingDetails>
): suspend CoroutineScope.() -> Unit = {
    matchMakingDetails.value = (result as Either.Right).response
}

/**
 * Builds a block that sends a match-making failure to errorLiveData, leaving matchMakingDetails
 * unchanged.
 */
internal fun MatchProfileViewModel.matchMakingError(
    result: Either<ErrorModel, MatchMakingDetails>
): suspend CoroutineScope.() -> Unit = {
    errorLiveData.value = (result as Either.Left).error
}
