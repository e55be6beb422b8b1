/*
 * Sends two-profile match requests and wraps each response in Either through safeCall. Every
 * public method delegates to match, naming the API call and the body mapper; only fetchPapaSamyam
 * adds an extra body field.
 */
package app.matchprofile

import base.BaseRepository
import com.midanor.samvat.dorrotec.data.local.models.Profile
import com.midanor.samvat.dorrotec.data.network.DorrotecApiService
import com.midanor.samvat.dorrotec.data.network.DorrotecNetworkUtills
import retrofit2.Response

/**
 * Match-making requests: each posts both profiles' birth details, the male's keys prefixed m_ and
 * the female's f_, and maps the body through its identity.
 */
class MatchProfileRepository(private val apiService: DorrotecApiService) : BaseRepository() {

    /**
     * Queries on the calling thread; unlike getAllProfiles it does not switch to Dispatchers.IO.
     */
    fun getProfileById(id: Int): Profile? = profileDao().findById(id)

    private suspend fun <T, R> match(
        male: Profile?, female: Profile?, mapper: (T?) -> R, extra: Map<String, Any?> = emptyMap(),
        call: suspend DorrotecApiService.(Map<String, String>, Map<String, Any?>) -> Response<T>
    ) = safeCall({
        // Headers come from the male's parameters only; the female's are dropped. A null profile
        // throws here, inside safeCall's try, so it returns the general error rather than
        // crashing.
        val (headers, maleBody) = DorrotecNetworkUtills.getRequestParams(male!!)
        val femaleBody = DorrotecNetworkUtills.getRequestParams(female!!).second
        // extra is added after both prefixed bodies, so on a clashing key its value wins; the
        // prefixes keep the male's and female's same-named keys from overwriting each other.
        apiService.call(headers, maleBody.mapKeys { "m_" + it.key } + femaleBody.mapKeys { "f_" + it.key } + extra)
    }, mapper)

    suspend fun matchMakingDetails(male: Profile, female: Profile) =
        match(male, female, MatchMakingDetailsIdentity) { h, b -> fetchMatchMakingDetails(h, b) }

    suspend fun matchMangalikDetails(male: Profile, female: Profile) =
        match(male, female, MatchMangalikDetailsIdentity) { h, b -> fetchMatchMangalikDetails(h, b) }

    suspend fun matchObstructions(male: Profile, female: Profile) =
        match(male, female, MatchObstractionIdentity) { h, b -> fetchMatchObstraction(h, b) }

    suspend fun matchSimpleReport(male: Profile, female: Profile) =
        match(male, female, MatchSimpleReportIdentity) { h, b -> fetchMatchSimpleReport(h, b) }

    /** isGun asks for the points of the gun milan rather than of the doshas. */
    suspend fun fetchPapaSamyam(male: Profile?, female: Profile?, isGun: Boolean) =
        match(male, female, if (isGun) PapaSamyamIdentity else PapaSamyamCheckedIdentity, mapOf("is_gun" to isGun)) { h, b ->
            fetchPapaSamyam(h, b)
        }

    suspend fun matchPercentage(male: Profile, female: Profile) =
        match(male, female, MatchPercentageIdentity) { h, b -> fetchMatchPercentage(h, b) }

    suspend fun matchAshtakoot(male: Profile, female: Profile) =
        match(male, female, AshtakootDetailsIdentity) { h, b -> fetchAshtakoot(h, b) }

    suspend fun matchAstroDetails(male: Profile, female: Profile) =
        match(male, female, MatchAstroDetailsIdentity) { h, b -> fetchMatchAstroDetails(h, b) }

    suspend fun matchBirthDetails(male: Profile, female: Profile) =
        match(male, female, MatchBirthDetailsIdentity) { h, b -> fetchMatchBirthDetails(h, b) }

    suspend fun matchDashkootPoints(male: Profile, female: Profile) =
        match(male, female, MatchDashKootDetailsIdentity) { h, b -> fetchMatchDashKoot(h, b) }

    suspend fun matchDetailedReport(male: Profile, female: Profile) =
        match(male, female, MatchDetailReportIdentity) { h, b -> fetchMatchDetailReport(h, b) }

    suspend fun matchPartnerDetails(male: Profile, female: Profile) =
        match(male, female, { it!! }) { h, b -> fetchPartnerDetails(h, b) }
}
