/*
 * Retrofit interface with one POST per astrology report. Each method is suspend and returns
 * Response, so an HTTP error status arrives as a non-successful Response for
 * BaseRepository.handleResponse, while a network failure is thrown for safeCall to catch.
 * Single-profile reports take one profile's body; the match endpoints take
 * MatchProfileRepository's merged body.
 */
package com.midanor.samvat.dorrotec.data.network

import com.midanor.samvat.dorrotec.data.network.models.response.AscDataModel
import com.midanor.samvat.dorrotec.data.network.models.response.AshtakootDetails
import com.midanor.samvat.dorrotec.data.network.models.response.BasicGemDetails
import com.midanor.samvat.dorrotec.data.network.models.response.KalaspaDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MangalikRoot
import com.midanor.samvat.dorrotec.data.network.models.response.MatchAstroDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchBirthDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDashKootDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDetailReport
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMakingDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMangalikDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchObstraction
import com.midanor.samvat.dorrotec.data.network.models.response.MatchPercentage
import com.midanor.samvat.dorrotec.data.network.models.response.MatchSimpleReport
import com.midanor.samvat.dorrotec.data.network.models.response.NumeroTable
import com.midanor.samvat.dorrotec.data.network.models.response.PapaSamyam
import com.midanor.samvat.dorrotec.data.network.models.response.PartnerDetails
import com.midanor.samvat.dorrotec.data.network.models.response.PitraDosha
import com.midanor.samvat.dorrotec.data.network.models.response.PoojaSuggesion
import com.midanor.samvat.dorrotec.data.network.models.response.RudhrakshaSuggestion
import com.midanor.samvat.dorrotec.data.network.models.response.SadhesatiSuggestion
import com.midanor.samvat.dorrotec.data.network.models.response.SandeshastiLifeDetailsBase
import com.midanor.samvat.dorrotec.data.network.models.response.SandeshasticurrentDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The astrology API. Every call posts the birth details (see DorrotecNetworkUtills) with the
 * language header.
 */
@JvmSuppressWildcards
interface DorrotecApiService {
    @POST("gem_suggestion")
    suspend fun fetchGemSuggestion(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<BasicGemDetails>

    /**
     * The gem, pooja, rudraksha and sadhesati suggestion response types are the ones the
     * PoojaSuggestion entity caches per profile and language.
     */
    @POST("pooja_suggestion")
    suspend fun fetchPoojaSuggestion(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<PoojaSuggesion>

    @POST("rudraksha_suggestion")
    suspend fun fetchRudrakshaSuggestion(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<RudhrakshaSuggestion>

    @POST("sadhesati_suggestion")
    suspend fun fetchsadhesatiSuggestion(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<SadhesatiSuggestion>

    /**
     * Like the suggestions above, the kalsarpa, manglik, pitra dosha and both sadhesati endpoints
     * take a single profile's body.
     */
    @POST("kalsarpa_details")
    suspend fun fetchKalsparadetails(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<KalaspaDetails>

    @POST("manglik")
    suspend fun fetchMangalikDetails(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<MangalikRoot>

    @POST("pitra_dosha")
    suspend fun fetchPitraDosha(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<PitraDosha>

    @POST("sadhesati_life")
    suspend fun fetchSadhesatiLifeDetails(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<SandeshastiLifeDetailsBase>

    @POST("sadhesati_current")
    suspend fun fetchSadhesatiCurrentDetails(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<SandeshasticurrentDetails>

    /**
     * Called by LorraZoRepository.fetchAscData; AscDataModel is also the type ProfileAbout.asc
     * caches.
     */
    @POST("ascendant_report")
    suspend fun fetchAscReport(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<AscDataModel>

    /**
     * Called by LorraZoRepository.fetchNumericData; NumeroTable is also what FragmentNumeroBinding
     * displays and ProfileAbout.numeric holds.
     */
    @POST("numero_table")
    suspend fun fetchNumeroTable(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<NumeroTable>

    /**
     * From here on the endpoints take a body with m_ and f_ keys and headers built from the male
     * profile only.
     */
    @POST("match_making_details")
    suspend fun fetchMatchMakingDetails(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<MatchMakingDetails>

    @POST("match_manglik")
    suspend fun fetchMatchMangalikDetails(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<MatchMangalikDetails>

    @POST("match_obstruction")
    suspend fun fetchMatchObstraction(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<MatchObstraction>

    /**
     * MatchSimpleReport feeds SimpleReportBinding's points and conclusion.
     */
    @POST("match_simple_report")
    suspend fun fetchMatchSimpleReport(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<MatchSimpleReport>

    /**
     * Also receives is_gun, and its body is mapped with one of two identities depending on that
     * flag.
     */
    @POST("papasamyam")
    suspend fun fetchPapaSamyam(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<PapaSamyam>

    @POST("match_percentage")
    suspend fun fetchMatchPercentage(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<MatchPercentage>

    /**
     * AshtakootDetails feeds AshtakootBinding, which shows received / total.
     */
    @POST("match_ashtakoot")
    suspend fun fetchAshtakoot(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<AshtakootDetails>

    @POST("match_astro_details")
    suspend fun fetchMatchAstroDetails(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<MatchAstroDetails>

    /**
     * MatchBirthDetails supplies the moon signs in BirthDetailsBinding.
     */
    @POST("match_birth_details")
    suspend fun fetchMatchBirthDetails(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<MatchBirthDetails>

    @POST("match_dashkoot")
    suspend fun fetchMatchDashKoot(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<MatchDashKootDetails>

    @POST("match_detailed_report")
    suspend fun fetchMatchDetailReport(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<MatchDetailReport>

    /**
     * Its mapper is it!!, so an empty successful body returns the general error; PartnerDetails
     * feeds PartnerDetailsBinding.
     */
    @POST("match_partner_report")
    suspend fun fetchPartnerDetails(@HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>): Response<PartnerDetails>
}
