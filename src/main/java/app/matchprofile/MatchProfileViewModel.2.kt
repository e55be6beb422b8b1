package app.matchprofile

import androidx.lifecycle.w_2

import com.midanor.samvat.dorrotec.data.network.models.response.AshtakootDetails
import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel
import com.midanor.samvat.dorrotec.data.network.models.response.MatchAstroDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchBirthDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDashKootDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDetailReport
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMakingDetails

import kc.j0_2

// Each block expects the result side it names; the other side fails the cast.

internal fun MatchProfileViewModel.matchAshtakootSuccess(
    result: Either<ErrorModel, AshtakootDetails>
): suspend j0_2.() -> Unit = {
    (ashtakootDetails as w_2<AshtakootDetails>).n((result as Either.Right).response)
}

/**
 * Every error block writes to the same errorLiveData, so the value alone does not say which of the
 * six requests failed.
 */
internal fun MatchProfileViewModel.matchAshtakootError(
    result: Either<ErrorModel, AshtakootDetails>
): suspend j0_2.() -> Unit = {
    (errorLiveData as w_2<ErrorModel>).n((result as Either.Left).error)
}

/**
 * Calling this only builds the block. The casts run later, when the caller invokes it on a j0_2
 * receiver, so a wrong result side fails there rather than here.
 */
internal fun MatchProfileViewModel.matchAstroSuccess(
    result: Either<ErrorModel, MatchAstroDetails>
): suspend j0_2.() -> Unit = {
    (astroDetails as w_2<MatchAstroDetails>).n((result as Either.Right).response)
}

internal fun MatchProfileViewModel.matchAstroError(
    result: Either<ErrorModel, MatchAstroDetails>
): suspend j0_2.() -> Unit = {
    (errorLiveData as w_2<ErrorModel>).n((result as Either.Left).error)
}

/**
 * At runtime the cast to w_2<MatchBirthDetails> checks only w_2, since the type argument is
 * erased. The declared result type is what keeps the value matching.
 */
internal fun MatchProfileViewModel.matchBirthSuccess(
    result: Either<ErrorModel, MatchBirthDetails>
): suspend j0_2.() -> Unit = {
    (birthDetails as w_2<MatchBirthDetails>).n((result as Either.Right).response)
}

internal fun MatchProfileViewModel.matchBirthError(
    result: Either<ErrorModel, MatchBirthDetails>
): suspend j0_2.() -> Unit = {
    (errorLiveData as w_2<ErrorModel>).n((result as Either.Left).error)
}

internal fun MatchProfileViewModel.matchDashKootSuccess(
    result: Either<ErrorModel, MatchDashKootDetails>
): suspend j0_2.() -> Unit = {
    (dashKootDetails as w_2<MatchDashKootDetails>).n((result as Either.Right).response)
}

internal fun MatchProfileViewModel.matchDashKootError(
    result: Either<ErrorModel, MatchDashKootDetails>
): suspend j0_2.() -> Unit = {
    (errorLiveData as w_2<ErrorModel>).n((result as Either.Left).error)
}

internal fun MatchProfileViewModel.matchDetailReportSuccess(
    result: Either<ErrorModel, MatchDetailReport>
): suspend j0_2.() -> Unit = {
    (detailReport as w_2<MatchDetailReport>).n((result as Either.Right).response)
}

internal fun MatchProfileViewModel.matchDetailReportError(
    result: Either<ErrorModel, MatchDetailReport>
): suspend j0_2.() -> Unit = {
    (errorLiveData as w_2<ErrorModel>).n((result as Either.Left).error)
}

/**
 * The result is cast without being checked first, so the caller must pick the success or error
 * block by the side it holds.
 */
internal fun MatchProfileViewModel.matchMakingSuccess(
    result: Either<ErrorModel, MatchMakingDetails>
): suspend j0_2.() -> Unit = {
    (makingDetails as w_2<MatchMakingDetails>).n((result as Either.Right).response)
}

internal fun MatchProfileViewModel.matchMakingError(
    result: Either<ErrorModel, MatchMakingDetails>
): suspend j0_2.() -> Unit = {
    (errorLiveData as w_2<ErrorModel>).n((result as Either.Left).error)
}
