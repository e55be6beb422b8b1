package app.matchprofile

import androidx.lifecycle.w_2

import com.midanor.samvat.dorrotec.data.local.models.Profile
import com.midanor.samvat.dorrotec.data.network.models.response.AshtakootDetails
import com.midanor.samvat.dorrotec.data.network.models.response.Either
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel
import com.midanor.samvat.dorrotec.data.network.models.response.MatchAstroDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchBirthDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDashKootDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDetailReport
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMakingDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMangalikDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchObstraction
import com.midanor.samvat.dorrotec.data.network.models.response.MatchPercentage
import com.midanor.samvat.dorrotec.data.network.models.response.MatchSimpleReport
import com.midanor.samvat.dorrotec.data.network.models.response.PapaSamyam
import com.midanor.samvat.dorrotec.data.network.models.response.PartnerDetails
import kotlin.jvm.internal.Ref

class MatchProfileViewModel() {

     // Each factory creates a new, empty live data holder.
     object MatchMakingDetailsLiveDataFactory : Function0<w_2<MatchMakingDetails>> {
         override fun invoke(): w_2<MatchMakingDetails> = w_2()
     }

     object MatchDashKootDetailsLiveDataFactory : Function0<w_2<MatchDashKootDetails>> {
         override fun invoke(): w_2<MatchDashKootDetails> = w_2()
     }

     object MatchMangalikDetailsLiveDataFactory : Function0<w_2<MatchMangalikDetails>> {
         override fun invoke(): w_2<MatchMangalikDetails> = w_2()
     }

     object ProfileLiveDataFactory : Function0<w_2<Profile>> {
         override fun invoke(): w_2<Profile> = w_2()
     }

     object PapasyamLiveDataFactory : Function0<w_2<PapaSamyam>> {
         override fun invoke(): w_2<PapaSamyam> = w_2()
     }

     /**
      * The body matches PapasyamLiveDataFactory, but this is a separate object, and each call
      * still yields its own holder.
      */
     object PapasyamLiveDataFactoryAlt : Function0<w_2<PapaSamyam>> {
         override fun invoke(): w_2<PapaSamyam> = w_2()
     }

     object MatchDetailReportLiveDataFactory : Function0<w_2<MatchDetailReport>> {
         override fun invoke(): w_2<MatchDetailReport> = w_2()
     }

     object MatchAstroDetailsLiveDataFactory : Function0<w_2<MatchAstroDetails>> {
         override fun invoke(): w_2<MatchAstroDetails> = w_2()
     }

     object MatchBirthDetailsLiveDataFactory : Function0<w_2<MatchBirthDetails>> {
         override fun invoke(): w_2<MatchBirthDetails> = w_2()
     }

     object AshtakootDetailsLiveDataFactory : Function0<w_2<AshtakootDetails>> {
         override fun invoke(): w_2<AshtakootDetails> = w_2()
     }

     object MatchPercentageLiveDataFactory : Function0<w_2<MatchPercentage>> {
         override fun invoke(): w_2<MatchPercentage> = w_2()
     }

     object MatchObstractionLiveDataFactory : Function0<w_2<MatchObstraction>> {
         override fun invoke(): w_2<MatchObstraction> = w_2()
     }

     object MatchSimpleReportLiveDataFactory : Function0<w_2<MatchSimpleReport>> {
         override fun invoke(): w_2<MatchSimpleReport> = w_2()
     }

     object ProfileLiveDataFactoryAlt : Function0<w_2<Profile>> {
         override fun invoke(): w_2<Profile> = w_2()
     }

     object PartnerDetailsLiveDataFactory : Function0<w_2<PartnerDetails>> {
         override fun invoke(): w_2<PartnerDetails> = w_2()
     }

     // The result is read from the shared reference when invoked, not when created.
     private class MatchPercentageSuccess(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, MatchPercentage>>
    ) {
         fun invoke() {
            // Valid only once the shared result holds an Either.Right. A Left or null element
            // makes this cast throw, and nothing reaches matchPercentage.
            viewModel.matchPercentage.n((result.element as Either.Right).response)
         }
    }

     private class MatchPercentageError(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, MatchPercentage>>
    ) {
         fun invoke() {
            // This is the mirror of the success case: the element must be an Either.Left. The
            // caller has to pick this class or MatchPercentageSuccess by the result's branch.
            viewModel.errorLiveData.n((result.element as Either.Left).error)
         }
    }

     private class MatchSimpleReportSuccess(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, MatchSimpleReport>>
    ) {
         fun invoke() {
            // The same rule as MatchPercentageSuccess applies: a non-Right element throws here.
            viewModel.simpleReport.n((result.element as Either.Right).response)
         }
    }

     private class MatchSimpleReportError(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, MatchSimpleReport>>
    ) {
         fun invoke() {
            // Errors from the simple report go to the same errorLiveData as those from the
            // percentage and PapaSamyam requests.
            viewModel.errorLiveData.n((result.element as Either.Left).error)
         }
    }

     private class PapasyamFetchSuccess(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, PapaSamyam>>
    ) {
         fun invoke() {
            viewModel.papaSamyam.n((result.element as Either.Right).response)
         }
    }

     private class PapasyamFetchSuccessAlt(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, PapaSamyam>>
    ) {
         fun invoke() {
            // This differs from PapasyamFetchSuccess only in its target, papaSamyamAlt, so the two
            // PapaSamyam results stay apart.
            viewModel.papaSamyamAlt.n((result.element as Either.Right).response)
         }
    }

     private class PapasyamFetchError(
        private val viewModel: MatchProfileViewModel,
        private val result: Ref.ObjectRef<Either<ErrorModel, PapaSamyam>>
    ) {
         fun invoke() {
            viewModel.errorLiveData.n((result.element as Either.Left).error)
         }
    }

     /**
      * Unlike the Ref-based callbacks, the profile is fixed when this object is built. Later
      * changes elsewhere don't change what invoke passes on.
      */
     private class PreviousProfileSuccess(
        private val viewModel: MatchProfileViewModel,
        private val profile: Profile
    ) {
         fun invoke() {
            viewModel.previousProfile.n(profile)
         }
    }

     private class PreviousProfileSuccessAlt(
        private val viewModel: MatchProfileViewModel,
        private val profile: Profile
    ) {
         fun invoke() {
            // The profile goes to profiles, not to previousProfile as in PreviousProfileSuccess.
            viewModel.profiles.n(profile)
         }
    }

}
