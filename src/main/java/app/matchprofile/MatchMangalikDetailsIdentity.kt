/*
 * Hands back its MatchMangalikDetails argument as a one-argument function, throwing a
 * NullPointerException through !! when that argument is null.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.MatchMangalikDetails
import kotlin.jvm.internal.Lambda

internal object MatchMangalikDetailsIdentity : Lambda<MatchMangalikDetails>(1),
    Function1<MatchMangalikDetails?, MatchMangalikDetails> {
    override operator fun invoke(value: MatchMangalikDetails?): MatchMangalikDetails = value!!
}
