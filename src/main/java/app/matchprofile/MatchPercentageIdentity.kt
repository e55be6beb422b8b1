/*
 * Hands back its MatchPercentage argument as a one-argument function, throwing a
 * NullPointerException through !! when that argument is null.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.MatchPercentage
import kotlin.jvm.internal.Lambda

internal object MatchPercentageIdentity : Lambda<MatchPercentage>(1),
    Function1<MatchPercentage?, MatchPercentage> {
    override operator fun invoke(value: MatchPercentage?): MatchPercentage = value!!
}
