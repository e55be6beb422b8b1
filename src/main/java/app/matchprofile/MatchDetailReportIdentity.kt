/*
 * Hands back its MatchDetailReport argument as a one-argument function, throwing a
 * NullPointerException through !! when that argument is null.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.MatchDetailReport
import kotlin.jvm.internal.Lambda

internal object MatchDetailReportIdentity : Lambda<MatchDetailReport>(1),
    Function1<MatchDetailReport?, MatchDetailReport> {
    override operator fun invoke(value: MatchDetailReport?): MatchDetailReport = value!!
}
