/*
 * Returns the given MatchMakingDetails unchanged as a one-argument function object and throws a
 * NullPointerException through !! on null.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.MatchMakingDetails
import kotlin.jvm.internal.Lambda

internal object MatchMakingDetailsIdentity : Lambda<MatchMakingDetails>(1),
    Function1<MatchMakingDetails?, MatchMakingDetails> {
    override operator fun invoke(value: MatchMakingDetails?): MatchMakingDetails = value!!
}
