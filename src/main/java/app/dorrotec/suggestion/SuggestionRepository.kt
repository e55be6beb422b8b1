package app.dorrotec.suggestion

import app.model.PoojaSuggestion
import base.BaseRepository
import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.dorrotec.data.local.models.Profile
import com.midanor.samvat.dorrotec.data.network.DorrotecApiService
import com.midanor.samvat.dorrotec.data.network.DorrotecNetworkUtills
import com.midanor.samvat.dorrotec.data.network.models.response.BasicGemDetails
import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel
import com.midanor.samvat.dorrotec.data.network.models.response.PoojaSuggesion
import com.midanor.samvat.dorrotec.data.network.models.response.RudhrakshaSuggestion
import com.midanor.samvat.dorrotec.data.network.models.response.SadhesatiSuggestion
import com.midanor.samvat.utills.LocaleHelper
import java.net.UnknownHostException

/**
 * Network fetches return failures as Either.Left. storeSuggestion and getStoredSuggestion go to
 * suggestionDao unwrapped, so their exceptions reach the caller.
 */
class SuggestionRepository constructor(private var apiService: DorrotecApiService) : BaseRepository() {

    // Sadhesati suggestion(what should we do suggestion) data fetch karne ka function hai jo coroutine use karta hai
    suspend fun providesadhesatiSuggestion(profile: Profile): Either<ErrorModel, SadhesatiSuggestion> {
        // UnknownHostException has to be caught before Exception, or a failed host lookup would
        // come back as generalError instead of networkError.
        return try {
            // Profile se API ke liye request parameters generate karte hain
            val params = DorrotecNetworkUtills.getRequestParams(profile)
            val headers = params.first
            val body = params.second

            // API service ka method call karte hain jo Sadhesati suggestion laata hai
            val response = apiService.fetchsadhesatiSuggestion(headers, body)

            // Response ko handle karke wrap karta hai
            handleResponse(response, SadhesatiSuggestionIdentity)
        } catch (ex: UnknownHostException) {
            // Agar network unavailable ho toh ye handle karega
            Either.Left(networkError())
        } catch (ex: Exception) {
            // Koi aur error aaye toh general error return karega
            Either.Left(generalError())
        }
    }

    // Pooja suggestion ko database mein save karne ka function
    suspend fun storeSuggestion(profile: Profile, suggestion: PoojaSuggestion) {
        // Profile id null nahi honi chahiye, warna exception aayega
        profile.id!!.let { localUserId ->
            suggestion.profileId = localUserId // Request object ko profile id assign karte hain

            // Current language ko get karte hain using helper function
            val currentLanguage = LocaleHelper.getPersistedData(CalendarApplication.getContext())

            // The row is stored with the persisted language. getStoredSuggestion looks rows up by
            // id and the current persisted language, so this row is found only while the language
            // is unchanged.
            suggestion.language = currentLanguage // Language info bhi set karte hain

            // Suggestion ko database mein insert karte hain
            suggestionDao().insertSuggestion(suggestion)
        }
    }

    // Basic Gem suggestion fetch karne ka function
    suspend fun provideGemSuggestion(profile: Profile): Either<ErrorModel, BasicGemDetails> {
        // Same pattern as providesadhesatiSuggestion: a host lookup failure becomes networkError,
        // and any other exception becomes generalError.
        return try {
            val params = DorrotecNetworkUtills.getRequestParams(profile)
            val headers = params.first
            val body = params.second

            // API se Gem Suggestion ka data le aate hain
            val response = apiService.fetchGemSuggestion(headers, body)

            // Response ko handle karte hain
            handleResponse(response, BasicGemDetailsIdentity)
        } catch (ex: UnknownHostException) {
            Either.Left(networkError())
        } catch (ex: Exception) {
            Either.Left(generalError())
        }
    }

    // Agar profile ID available hai toh database se pooja suggestion fetch karta hai
    suspend fun getStoredSuggestion(profile: Profile): PoojaSuggestion? {
        // A profile with no id returns null without touching the database.
        return profile.id?.let { userProfileId ->
            // Current language get karte hain
            val currentLanguage = LocaleHelper.getPersistedData(CalendarApplication.getContext())

            // Database se saved pooja suggestion laate hain
            suggestionDao().getSuggestion(
                userProfileId, currentLanguage
            )
        }
    }

    // API se pooja suggestion laata hai
    suspend fun providePujaSuggestion(profile: Profile): Either<ErrorModel, PoojaSuggesion> {
        return try {
            val params = DorrotecNetworkUtills.getRequestParams(profile)
            val headers = params.first
            val body = params.second

            // API service se pooja suggestion fetch karte hain
            val response = apiService.fetchPoojaSuggestion(headers, body)

            handleResponse(response, PoojaSuggestionIdentity)
        } catch (ex: UnknownHostException) {
            Either.Left(networkError())
        } catch (ex: Exception) {
            Either.Left(generalError())
        }
    }

    // Rudraksha suggestion ka data API se fetch karta hai
    suspend fun provideRudhrakshaSuggestion(profile: Profile): Either<ErrorModel, RudhrakshaSuggestion> {
        return try {
            val params = DorrotecNetworkUtills.getRequestParams(profile)
            val headers = params.first
            val body = params.second

            // API service se rudraksha suggestion laate hain
            val response = apiService.fetchRudrakshaSuggestion(headers, body)

            handleResponse(response, RudhrakshaSuggestionIdentity)
        } catch (ex: UnknownHostException) {
            Either.Left(networkError())
        } catch (ex: Exception) {
            Either.Left(generalError())
        }
    }

    // Object define kiya Sadhesati suggestion ka identity ke liye
    private object SadhesatiSuggestionIdentity : Function1<SadhesatiSuggestion?, SadhesatiSuggestion> {
        /**
         * This is passed to handleResponse as the mapper. If it is called with null, the !! throws
         * NullPointerException inside the caller's try, which maps it to generalError.
         */
        override fun invoke(suggestion: SadhesatiSuggestion?) = suggestion!!
    }

    // Same tarah Pooja suggestion ke liye identity object
    private object PoojaSuggestionIdentity : Function1<PoojaSuggesion?, PoojaSuggesion> {
        override fun invoke(suggesion: PoojaSuggesion?) = suggesion!!
    }

    // Rudraksha suggestion ke liye identity object
    private object RudhrakshaSuggestionIdentity : Function1<RudhrakshaSuggestion?, RudhrakshaSuggestion> {
        override fun invoke(suggestion: RudhrakshaSuggestion?) = suggestion!!
    }

    // Basic Gem suggestion ke liye identity object
    private object BasicGemDetailsIdentity : Function1<BasicGemDetails?, BasicGemDetails> {
        override fun invoke(details: BasicGemDetails?) = details!!
    }

}
