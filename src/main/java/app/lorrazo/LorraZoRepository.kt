/*
 * Fetches a profile's ascendant report and numerology table and caches them in profile_about,
 * keyed by profile id and the persisted app language, so a language switch misses the cache until
 * a new save.
 */
package app.lorrazo

import app.model.ProfileAbout
import base.BaseRepository
import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.dorrotec.data.local.models.Profile
import com.midanor.samvat.dorrotec.data.network.DorrotecApiService
import com.midanor.samvat.dorrotec.data.network.DorrotecNetworkUtills
import com.midanor.samvat.utills.LocaleHelper

/**
 * The ascendant report and numerology table of a profile, cached per profile and language.
 */
class LorraZoRepository(private val apiService: DorrotecApiService) : BaseRepository() {

    private fun aboutDao() = CalendarApplication.getDatabase().profileAboutDao()

    private fun language() = LocaleHelper.getPersistedData(CalendarApplication.getContext())

    /** Null for a profile without id or with nothing cached in the current language. */
    fun getCachedAbout(profile: Profile): ProfileAbout? = profile.id?.let { aboutDao().find(it, language()) }

    /**
     * The profile must already have an id or this throws; both key fields are overwritten, and the
     * REPLACE insert overwrites any earlier row for that pair.
     */
    fun saveProfileAbout(profile: Profile, about: ProfileAbout) {
        about.profileId = profile.id!!
        about.language = language()
        aboutDao().insert(about)
    }

    suspend fun fetchAscData(profile: Profile) = safeCall({
        val (headers, body) = DorrotecNetworkUtills.getRequestParams(profile)
        apiService.fetchAscReport(headers, body)
    }, { it!! })

    suspend fun fetchNumericData(profile: Profile) = safeCall({
        val (headers, body) = DorrotecNetworkUtills.getRequestParams(profile)
        apiService.fetchNumeroTable(headers, body)
    }, { it!! })
}
