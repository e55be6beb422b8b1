/*
 * Singleton that wires each view model to its repository, API service and the Application; every
 * provide call builds new instances.
 */
package base

import android.app.Application
import app.dorrotec.suggestion.SuggestionRepository
import app.dorrotec.suggestion.SuggestionViewModel
import app.lorrazo.LorraZoRepository
import app.lorrazo.LorraZoViewModel
import app.matchprofile.MatchProfileRepository
import app.matchprofile.MatchProfileViewModel
import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.dorrotec.data.network.DorrotecApiService
import payment.ApiClient

/** Builds the screens' view models, each on a repository over the astrology API. */
class ViewModelLocator private constructor() {
    /**
     * Depends on CalendarApplication.onCreate having run and on its context being the Application
     * itself, as the cast requires.
     */
    private fun application() = CalendarApplication.getContext() as Application

    /**
     * Each call asks Retrofit for a new service proxy.
     */
    private fun apiService() = ApiClient.provideRetrofit().create(DorrotecApiService::class.java)

    fun provideSuggestionViewModel() = SuggestionViewModel(SuggestionRepository(apiService()), application())

    fun provideLorraZoViewModel() = LorraZoViewModel(LorraZoRepository(apiService()), application())

    fun provideMatchProfileViewModel() = MatchProfileViewModel(MatchProfileRepository(apiService()), application())

    companion object {
        val instance = ViewModelLocator()
    }
}
