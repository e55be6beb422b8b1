package app.matchprofile

import kotlin.Function1 as l_2
import com.midanor.samvat.dorrotec.data.network.models.response.PapaSamyam
import kotlin.jvm.internal.Lambda

internal object PapaSamyamIdentity : Lambda<PapaSamyam>(1),
    l_2<PapaSamyam?, PapaSamyam> {
    /**
     * Throws NullPointerException on null. Otherwise returns the same instance unchanged.
     */
    override operator fun invoke(value: PapaSamyam?): PapaSamyam = value!!
}
