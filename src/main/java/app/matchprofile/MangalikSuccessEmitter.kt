/*
 * A suspend lambda that publishes a successful mangalik response to mangalikDetails; it must run
 * only when result holds Either.Right, or the cast throws.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMangalikDetails

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

internal class MangalikSuccessEmitter(
    private val viewModel: MatchProfileViewModel,
    private val result: Ref.ObjectRef<Either<ErrorModel, MatchMangalikDetails?>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The response may be null, and observers then receive null.
        viewModel.mangalikDetails.value = (result.element as Either.Right<MatchMangalikDetails?>).response
    }
}
