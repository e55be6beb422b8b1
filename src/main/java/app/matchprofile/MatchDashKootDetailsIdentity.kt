/*
 * Returns the given MatchDashKootDetails unchanged as a one-argument function object and throws a
 * NullPointerException through !! on null.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.MatchDashKootDetails
import kotlin.jvm.internal.Lambda

internal object MatchDashKootDetailsIdentity : Lambda<MatchDashKootDetails>(1),
    Function1<MatchDashKootDetails?, MatchDashKootDetails> {
    override operator fun invoke(value: MatchDashKootDetails?): MatchDashKootDetails = value!!
}
