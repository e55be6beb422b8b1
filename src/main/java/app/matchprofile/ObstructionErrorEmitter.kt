/*
 * A suspend lambda that puts the error from a failed obstruction fetch into errorLiveData; it must
 * run only when result holds Either.Left, or the cast throws.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel
import com.midanor.samvat.dorrotec.data.network.models.response.MatchObstraction

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

internal class ObstructionErrorEmitter(
    private val viewModel: MatchProfileViewModel,
    private val result: Ref.ObjectRef<Either<ErrorModel, MatchObstraction?>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Assigning value directly must happen on the main thread, as LiveData requires.
        viewModel.errorLiveData.value = (result.element as Either.Left<ErrorModel>).error
    }
}
