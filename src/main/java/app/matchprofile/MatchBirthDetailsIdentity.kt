/*
 * Hands back its MatchBirthDetails argument as a one-argument function, throwing a
 * NullPointerException through !! when that argument is null.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.MatchBirthDetails
import kotlin.jvm.internal.Lambda

internal object MatchBirthDetailsIdentity : Lambda<MatchBirthDetails>(1),
    Function1<MatchBirthDetails?, MatchBirthDetails> {
    override operator fun invoke(value: MatchBirthDetails?): MatchBirthDetails = value!!
}
