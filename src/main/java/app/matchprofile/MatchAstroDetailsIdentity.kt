/*
 * Returns the given MatchAstroDetails unchanged as a one-argument function object, but throws a
 * NullPointerException through !! when given null.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.MatchAstroDetails
import kotlin.jvm.internal.Lambda

internal object MatchAstroDetailsIdentity : Lambda<MatchAstroDetails>(1),
    Function1<MatchAstroDetails?, MatchAstroDetails> {
    override operator fun invoke(value: MatchAstroDetails?): MatchAstroDetails = value!!
}
