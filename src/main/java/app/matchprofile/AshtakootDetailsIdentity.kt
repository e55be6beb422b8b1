package app.matchprofile

import kotlin.Function1 as l_2
import com.midanor.samvat.dorrotec.data.network.models.response.AshtakootDetails
import kotlin.jvm.internal.Lambda

internal object AshtakootDetailsIdentity : Lambda<AshtakootDetails?>(1),
    l_2<AshtakootDetails?, AshtakootDetails?> {
    /**
     * Passes null through unchanged, unlike the other identities here, which throw on null.
     */
    override operator fun invoke(value: AshtakootDetails?): AshtakootDetails? = value
}
