/*
 * Passes an AshtakootDetails through unchanged as a one-argument function object; a null argument
 * comes back as null.
 */
package app.matchprofile

import com.midanor.samvat.dorrotec.data.network.models.response.AshtakootDetails
import kotlin.jvm.internal.Lambda

internal object AshtakootDetailsIdentity : Lambda<AshtakootDetails?>(1),
    Function1<AshtakootDetails?, AshtakootDetails?> {
    override operator fun invoke(value: AshtakootDetails?): AshtakootDetails? = value
}
