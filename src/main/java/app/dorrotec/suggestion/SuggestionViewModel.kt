/*
 * Loads four kinds of suggestion for the current profile and publishes each through its own
 * LiveData. Every fetch method runs on an IO coroutine and follows the same steps. It reads the
 * profile, looks up the suggestion object stored for it, and posts the wanted field if it is
 * already set. Otherwise it requests that one kind from the repository, writes the response into
 * the stored object or a new PoojaSuggestion, stores it back and posts it. All four methods share
 * one stored PoojaSuggestion per profile, each filling only its own field, and repository failures
 * go to errorLiveData.
 */
package app.dorrotec.suggestion

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.midanor.samvat.dorrotec.data.network.models.response.BasicGemDetails
import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.PoojaSuggesion
import com.midanor.samvat.dorrotec.data.network.models.response.RudhrakshaSuggestion
import com.midanor.samvat.dorrotec.data.network.models.response.SadhesatiSuggestion
import com.midanor.samvat.utills.LocaleHelper

import app.model.PoojaSuggestion

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import payment.BaseViewModel

/**
 * The repository is a public var read when each coroutine runs, so replacing it affects every
 * later fetch.
 */
class SuggestionViewModel(
    var repository: SuggestionRepository, application: Application) : BaseViewModel(application) {
    lateinit var locale: String

    init {
        // Filled during construction from the application's persisted locale, so the lateinit
        // field is set before any caller can read it.
        locale = LocaleHelper.getPersistedData(application)
    }


    // to return the gem suggestion data
    val gemLiveData: MutableLiveData<BasicGemDetails> by lazy { MutableLiveData<BasicGemDetails>() }
    /**
     * Works cache first: a stored gem field ends the call with no request, and only a missing one
     * leads to provideGemSuggestion.
     */
    fun fetchGemSuggestion() {
        // Repository calls run on Dispatchers.IO, while every LiveData write switches to Main
        // because setting value directly is allowed only on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val profile = repository.getProfile()
            val stored = repository.getStoredSuggestion(profile)
            // A null stored object and a stored object without a gem field both fall through to
            // the request; inside this branch stored is known to be non-null.
            if(stored?.gemSuggestion != null){
                Log.d("from cache" , "gem details")
                withContext(Dispatchers.Main){
                    gemLiveData.value=stored.gemSuggestion
                }
                // return@launch ends only this coroutine; fetchGemSuggestion itself has already
                // returned to its caller.
                return@launch
            }else{
                when (val result = repository.provideGemSuggestion(profile)) {
                    is Either.Right -> {
                        // Other suggestions already stored are kept; a new PoojaSuggestion is
                        // used only when there is no stored copy.
                        val suggestion = stored ?: PoojaSuggestion()
                        suggestion.gemSuggestion = result.response
                        // The whole object is written back, so fields that other methods stored
                        // earlier stay alongside the new one.
                        repository.storeSuggestion(profile, suggestion)
                        withContext(Dispatchers.Main){
                            gemLiveData.value = result.response
                        }
                    }
                    is Either.Left -> withContext(Dispatchers.Main) { errorLiveData.value = result.error }
                }
            }
        }
    }


    // to return the only pooja suggestion data
    val poojaLiveData: MutableLiveData<PoojaSuggesion> by lazy { MutableLiveData<PoojaSuggesion>() }
    fun fetchPoojaSuggestion() {
        viewModelScope.launch(Dispatchers.IO) {
            val profile = repository.getProfile()
            val stored = repository.getStoredSuggestion(profile)
            if(stored?.poojaSuggestions != null){
                withContext(Dispatchers.Main){
                    poojaLiveData.value = stored.poojaSuggestions
                }
                return@launch
            }else{
                when (val result = repository.providePujaSuggestion(profile)) {
                    is Either.Right -> {
                        // This is the same merge as the gem path; a failed request leaves the
                        // stored object untouched.
                        val suggestion = stored ?: PoojaSuggestion()
                        suggestion.poojaSuggestions = result.response
                        repository.storeSuggestion(profile, suggestion)
                        withContext(Dispatchers.Main){ poojaLiveData.value = result.response }
                    }
                    is Either.Left -> withContext(Dispatchers.Main) { errorLiveData.value = result.error }
                }
            }
        }
    }


    // to return the Rudraksha suggestion data
    val rudrakshaLiveData: MutableLiveData<RudhrakshaSuggestion> by lazy { MutableLiveData<RudhrakshaSuggestion>() }
    fun fetchRudrakshaSuggestion() {
        viewModelScope.launch(Dispatchers.IO) {
            val profile = repository.getProfile()
            val stored = repository.getStoredSuggestion(profile)
            if(stored?.rudhrakshaSuggestion != null){
                withContext(Dispatchers.Main){
                    rudrakshaLiveData.value = stored.rudhrakshaSuggestion
                }
                return@launch
            }else{
                when (val result = repository.provideRudhrakshaSuggestion(profile)) {
                    is Either.Right -> {
                        val suggestion = stored ?: PoojaSuggestion()
                        suggestion.rudhrakshaSuggestion = result.response
                        repository.storeSuggestion(profile, suggestion)
                        // Unlike the gem and pooja paths, this path also saves the profile, after
                        // the suggestion is stored and before it is posted.
                        repository.saveProfile(profile)
                        withContext(Dispatchers.Main){
                            rudrakshaLiveData.value = result.response
                        }
                    }
                    is Either.Left -> {
                        withContext(Dispatchers.Main){
                            errorLiveData.value = result.error
                        }
                    }
                }
            }
        }
    }


    /**
     * Created lazily on first access, like the other three, so observers and fetches share one
     * instance.
     */
    val sadhesatiLiveData: MutableLiveData<SadhesatiSuggestion> by lazy { MutableLiveData<SadhesatiSuggestion>() }
    fun fetchSadhesatiSuggestion() {
        viewModelScope.launch(Dispatchers.IO) {
            val profile = repository.getProfile()
            val stored = repository.getStoredSuggestion(profile)
            if(stored?.sadhesatiSuggestion != null){
                withContext(Dispatchers.Main){
                    sadhesatiLiveData.value = stored.sadhesatiSuggestion
                }
                return@launch
            }else{
                // Reached only when no Sadhesati field is stored; on success the suggestion and
                // profile are both saved before the value is posted.
                when (val result = repository.providesadhesatiSuggestion(profile)) {
                    is Either.Right -> {
                        val suggestion = stored ?: PoojaSuggestion()
                        suggestion.sadhesatiSuggestion = result.response
                        repository.storeSuggestion(profile, suggestion)
                        repository.saveProfile(profile)
                        withContext(Dispatchers.Main){ sadhesatiLiveData.value = result.response }
                    }
                    is Either.Left -> withContext(Dispatchers.Main) { errorLiveData.value = result.error }
                }
            }
        }
    }
}
