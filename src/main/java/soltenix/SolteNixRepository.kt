/*
 * Fetches several astrology reports for a profile from DorrotecApiService and keeps one cached
 * DoshaReport per profile and language. Each fetch method builds headers and a body from the
 * profile, calls one endpoint, passes the response through the inherited handleResponse, and turns
 * any thrown exception into an Either.Left error. The cache pair writes and reads through the
 * inherited getCacheDao, keyed by the profile id plus the locale persisted by LocaleHelper, so a
 * report saved under one language is not returned after the language changes.
 */
package soltenix

import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.dorrotec.data.local.models.Profile
import com.midanor.samvat.dorrotec.data.network.DorrotecApiService
import com.midanor.samvat.dorrotec.data.network.DorrotecNetworkUtills
import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel
import com.midanor.samvat.dorrotec.data.network.models.response.KalaspaDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MangalikRoot
import com.midanor.samvat.dorrotec.data.network.models.response.PitraDosha
import com.midanor.samvat.dorrotec.data.network.models.response.SandeshastiLifeDetailsBase
import com.midanor.samvat.dorrotec.data.network.models.response.SandeshasticurrentDetails
import com.midanor.samvat.utills.LocaleHelper
import localdata.DoshaReport
import java.net.UnknownHostException
import base.BaseRepository

class SolteNixRepository(
    private val apiService: DorrotecApiService
) : BaseRepository() {

    /**
     * Headers and body are rebuilt from the profile on every call; nothing here caches the result.
     */
    suspend fun provideSadehesatiCurrentStatus(profile: Profile): Either<ErrorModel, SandeshasticurrentDetails> {
        try {

            val (headers, body) = DorrotecNetworkUtills.getRequestParams(profile)
            val response = apiService.fetchSadhesatiCurrentDetails(headers,body);
            return handleResponse(response) { it!! }
        } catch (e: UnknownHostException) {
            return Either.Left(networkError())
        } catch (e: Exception) {
            // Any other failure becomes generalError, including a NullPointerException from the
            // it!! mapper if that mapper runs inside this block.
            return Either.Left(generalError())
        }
    }

    /**
     * Uses the same request building, mapping and error handling as
     * provideSadehesatiCurrentStatus, but calls the life-details endpoint.
     */
    suspend fun provideSadehesatiLifeStatus(profile: Profile): Either<ErrorModel, SandeshastiLifeDetailsBase> {
        try {

            val (headers, body) = DorrotecNetworkUtills.getRequestParams(profile)
            val response = apiService.fetchSadhesatiLifeDetails(headers,body);
            return handleResponse(response) { it!! }
        } catch (e: UnknownHostException) {
            return Either.Left(networkError())
        } catch (e: Exception) {
            return Either.Left(generalError())
        }
    }

    /**
     * A null report makes this a no-op, because with safe-call assignments the right-hand sides,
     * including profile.id!!, are not evaluated.
     */
    suspend fun saveCachedProfileData(profile: Profile,doshaReport:DoshaReport?)
    {
        // With a non-null report, a profile without an id throws here before anything is inserted.
        doshaReport?.profileId=profile.id!!
        // The language stamp must match the value loadCachedProfileData queries with, otherwise
        // the saved row is never found.
        doshaReport?.language=LocaleHelper.getPersistedData(CalendarApplication.getContext())
        doshaReport?.let {
           getCacheDao().insert(it)
        }
    }

    /**
     * Returns null without touching the DAO when the profile has no id.
     */
    suspend fun loadCachedProfileData(profile: Profile): DoshaReport? {
       return profile.id?.let {
            getCacheDao().findByProfileAndLanguage(it,LocaleHelper
                .getPersistedData(CalendarApplication.getContext()))
        }
    }

    /**
     * Follows the same pattern as the other fetch methods; only the endpoint and the response type
     * differ.
     */
    suspend fun provideKalaspaDetails(profile: Profile): Either<ErrorModel, KalaspaDetails> {
        try {

            val (headers, body) = DorrotecNetworkUtills.getRequestParams(profile)
            val response = apiService.fetchKalsparadetails(headers,body);
            return handleResponse(response) { it!! }
        } catch (e: UnknownHostException) {
            return Either.Left(networkError())
        } catch (e: Exception) {
            return Either.Left(generalError())
        }
    }

    suspend fun provideMangalikaDetails(profile: Profile): Either<ErrorModel, MangalikRoot> {
        try {

            val (headers, body) = DorrotecNetworkUtills.getRequestParams(profile)
            val response = apiService.fetchMangalikDetails(headers,body);
            return handleResponse(response) { it!! }
        } catch (e: UnknownHostException) {
            return Either.Left(networkError())
        } catch (e: Exception) {
            return Either.Left(generalError())
        }
    }

    suspend fun providePitraDosha(profile: Profile): Either<ErrorModel, PitraDosha> {
        try {

            val (headers, body) = DorrotecNetworkUtills.getRequestParams(profile)
            val response = apiService.fetchPitraDosha(headers,body);
            return handleResponse(response) { it!! }
        } catch (e: UnknownHostException) {
            return Either.Left(networkError())
        } catch (e: Exception) {
            return Either.Left(generalError())
        }
    }

}
