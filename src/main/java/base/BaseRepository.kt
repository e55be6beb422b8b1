/*
 * Base for repositories: it reaches the DAOs through CalendarApplication.getDatabase() on each
 * call and turns every API call into Either, Left carrying an ErrorModel and Right the mapped
 * body. Subclasses wrap calls in safeCall, which passes through handleResponse.
 */
package base

import com.google.gson.Gson
import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.dorrotec.data.local.models.Profile
import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.net.UnknownHostException

/**
 * What every repository shares: the profile store, the caches and the handling of API responses.
 */
open class BaseRepository {

    protected fun profileDao() = CalendarApplication.getDatabase().profileDao()

    protected fun suggestionDao() = CalendarApplication.getDatabase().poojaSuggestionDao()

    protected fun getCacheDao() = CalendarApplication.getDatabase().doshaReportDao()

    /** The selected profile, null when none is selected. */
    fun getProfile() = profileDao().findCurrent()

    /** Newest first. Safe on the main thread. */
    suspend fun getAllProfiles(): List<Profile> = withContext(Dispatchers.IO) { profileDao().findAll() }

    fun saveProfile(profile: Profile) = profileDao().insert(profile)

    /** Safe on the main thread. A selected profile becomes the only selected one. */
    suspend fun updateProfile(profile: Profile) = withContext(Dispatchers.IO) {
        profileDao().update(profile)
        // Runs after the update with the saved id; a profile whose selected is null or not 1 skips
        // it, and a selected one without an id throws.
        if (profile.selected == 1) profileDao().deselect(profile.id!!)
    }

    /** A successful response becomes Right with the mapped body, any other Left with the server's message. */
    fun <T, R> handleResponse(response: Response<T>, mapper: (T?) -> R): Either<ErrorModel, R> {
        // A successful response may have no body, so the mapper receives null and decides.
        if (response.isSuccessful) return Either.Right(mapper(response.body()))
        // The error body is parsed as ErrorModel JSON; malformed JSON throws, which safeCall turns
        // into the general error.
        val error = response.errorBody()?.string()?.let { Gson().fromJson(it, ErrorModel::class.java) }
        return Either.Left(error ?: generalError())
    }

    /** Runs the call through handleResponse; a failed host lookup is a network error, any other failure a general one. */
    protected suspend fun <T, R> safeCall(call: suspend () -> Response<T>, mapper: (T?) -> R): Either<ErrorModel, R> =
        try {
            handleResponse(call(), mapper)
        } catch (ex: UnknownHostException) {
            Either.Left(networkError())
        } catch (ex: Exception) {
            Either.Left(generalError())
        }

    fun networkError() = ErrorModel("No internet connection")

    fun generalError() = ErrorModel("Something went wrong")
}
