/*
 * A suspend lambda that publishes a successful obstruction response to matchObstraction; it must
 * run only when result holds Either.Right, or the cast throws.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel
import com.midanor.samvat.dorrotec.data.network.models.response.MatchObstraction

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

internal class ObstructionSuccessEmitter(
    private val viewModel: MatchProfileViewModel,
    private val result: Ref.ObjectRef<Either<ErrorModel, MatchObstraction?>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null response is passed on to observers as null.
        viewModel.matchObstraction.value = (result.element as Either.Right<MatchObstraction?>).response
    }
}
