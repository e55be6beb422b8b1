package app.matchprofile

import kotlin.Function1 as l_2
import com.midanor.samvat.dorrotec.data.network.models.response.MatchAstroDetails
import kotlin.jvm.internal.Lambda

internal object MatchAstroDetailsIdentity : Lambda<MatchAstroDetails>(1),
    l_2<MatchAstroDetails?, MatchAstroDetails> {
    /**
     * A null value throws NullPointerException. Non-null values are returned as they are.
     */
    override operator fun invoke(value: MatchAstroDetails?): MatchAstroDetails = value!!
}
