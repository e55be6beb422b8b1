package app.matchprofile

import kotlin.Function1 as l_2
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDashKootDetails
import kotlin.jvm.internal.Lambda

internal object MatchDashKootDetailsIdentity : Lambda<MatchDashKootDetails>(1),
    l_2<MatchDashKootDetails?, MatchDashKootDetails> {
    /**
     * Throws NullPointerException when given null. Otherwise returns the same MatchDashKootDetails
     * instance.
     */
    override operator fun invoke(value: MatchDashKootDetails?): MatchDashKootDetails = value!!
}
