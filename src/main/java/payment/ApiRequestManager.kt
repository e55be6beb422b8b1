package payment

import com.midanor.samvat.samvat.Astro.data.AstroPostRequest
import com.midanor.samvat.samvat.Astro.data.AstroResponse
import com.midanor.samvat.samvat.Astro.data.ResponseListner
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse
import jc.d_2
import ka.h_2

open class ApiRequestManager(private val apiService: ApiService) {

    private val astroEndpoint = "consult-astrology/save"
    private val purchaseEndpoint = "payments/save"

    /**
     * Both schedulers are open, so a subclass can replace them; each read calls the factory again.
     */
    open val mainScheduler: h_2?
        get() = ma.a_2.a()

    open val ioScheduler: h_2?
        get() = qb.a_2.a()

    fun postAstro(
        responseListner: ResponseListner<AstroResponse>,
        request: AstroPostRequest
    ) {
        // The base and astroEndpoint are joined, giving a path ending in
        // api/consult-astrology/save. ioScheduler is applied before mainScheduler and the listener
        // attaches last; a null at any step stops the chain.
        apiService?.let { apiService1 ->
            apiService1.astroCall(
                d_2. W("https://api.backend.example:3004/api/" + astroEndpoint).toString(),
                request
            )?.i(ioScheduler)?.d(
                mainScheduler
            )?.a(responseListner)
        }
    }

    fun postPurchase(
        astroPostListener: ResponseListner<PurchaseResponse>,
        request: PurchaseRequest
    ) {
        apiService?.let { apiService1 ->
            apiService1.purchaseCall(
                d_2.W("https://api.backend.example:3004/api/" + purchaseEndpoint).toString(),
                request
            )
                ?.i(ioScheduler)
                ?.d(mainScheduler)
                ?.a(astroPostListener)
        }
    }
}
