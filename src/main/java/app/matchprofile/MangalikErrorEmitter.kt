/*
 * A suspend lambda that puts the error from a failed mangalik fetch into errorLiveData; it must
 * run only when result holds Either.Left, or the cast throws.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMangalikDetails

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

internal class MangalikErrorEmitter(
    private val viewModel: MatchProfileViewModel,
    private val result: Ref.ObjectRef<Either<ErrorModel, MatchMangalikDetails?>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Setting value directly requires the main thread, as LiveData demands.
        viewModel.errorLiveData.value = (result.element as Either.Left<ErrorModel>).error
    }
}
