/*
 * Returns its PapaSamyam argument unchanged and throws a NullPointerException on null, behaving
 * the same as PapaSamyamIdentity.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.PapaSamyam
import kotlin.jvm.internal.Lambda

internal object PapaSamyamCheckedIdentity : Lambda<PapaSamyam>(1),
    Function1<PapaSamyam?, PapaSamyam> {
    override operator fun invoke(value: PapaSamyam?): PapaSamyam = value!!
}
