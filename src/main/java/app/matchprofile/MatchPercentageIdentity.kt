package app.matchprofile

import kotlin.Function1 as l_2
import com.midanor.samvat.dorrotec.data.network.models.response.MatchPercentage
import kotlin.jvm.internal.Lambda

internal object MatchPercentageIdentity : Lambda<MatchPercentage>(1),
    l_2<MatchPercentage?, MatchPercentage> {
    /**
     * Throws NullPointerException for null. Otherwise returns the same MatchPercentage.
     */
    override operator fun invoke(value: MatchPercentage?): MatchPercentage = value!!
}
