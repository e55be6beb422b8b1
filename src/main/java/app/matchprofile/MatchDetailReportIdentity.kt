package app.matchprofile

import kotlin.Function1 as l_2
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDetailReport
import kotlin.jvm.internal.Lambda

internal object MatchDetailReportIdentity : Lambda<MatchDetailReport>(1),
    l_2<MatchDetailReport?, MatchDetailReport> {
    /**
     * Null throws NullPointerException. Any other report is returned unchanged.
     */
    override operator fun invoke(value: MatchDetailReport?): MatchDetailReport = value!!
}
