/*
 * A Retrofit interface for the app's backend. An absolute URL given through @Url replaces the base
 * URL. Each call returns a Single that sends nothing until subscribed, for instance with a
 * ResponseListner.
 */
package payment

import com.midanor.samvat.samvat.Astro.data.AstroPostRequest
import com.midanor.samvat.samvat.Astro.data.AstroResponse
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The app's backend: consultation requests and purchase records, posted to full URLs. */
interface ApiService {
    @POST
    fun astroCall(@Url url: String, @Body request: AstroPostRequest): Single<AstroResponse>

    @POST
    fun purchaseCall(@Url url: String, @Body request: PurchaseRequest): Single<PurchaseResponse>
}
