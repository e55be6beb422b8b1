package app.matchprofile

import kotlin.Function1 as l_2
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMangalikDetails
import kotlin.jvm.internal.Lambda

internal object MatchMangalikDetailsIdentity : Lambda<MatchMangalikDetails>(1),
    l_2<MatchMangalikDetails?, MatchMangalikDetails> {
    /**
     * Throws NullPointerException for null input. Otherwise hands back the same
     * MatchMangalikDetails.
     */
    override operator fun invoke(value: MatchMangalikDetails?): MatchMangalikDetails = value!!
}
