/*
 * Returns the given MatchSimpleReport unchanged as a one-argument function object, but throws a
 * NullPointerException through !! when given null.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.MatchSimpleReport
import kotlin.jvm.internal.Lambda

internal object MatchSimpleReportIdentity : Lambda<MatchSimpleReport>(1),
    Function1<MatchSimpleReport?, MatchSimpleReport> {
    override operator fun invoke(value: MatchSimpleReport?): MatchSimpleReport = value!!
}
