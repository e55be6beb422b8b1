/*
 * Returns its PapaSamyam argument unchanged and throws a NullPointerException through !! when the
 * argument is null.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.PapaSamyam
import kotlin.jvm.internal.Lambda

internal object PapaSamyamIdentity : Lambda<PapaSamyam>(1),
    Function1<PapaSamyam?, PapaSamyam> {
    override operator fun invoke(value: PapaSamyam?): PapaSamyam = value!!
}
