/*
 * Returns the given MatchObstraction unchanged as a one-argument function object, but throws a
 * NullPointerException through !! when given null.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.MatchObstraction
import kotlin.jvm.internal.Lambda

internal object MatchObstractionIdentity : Lambda<MatchObstraction>(1),
    Function1<MatchObstraction?, MatchObstraction> {
    override operator fun invoke(value: MatchObstraction?): MatchObstraction = value!!
}
