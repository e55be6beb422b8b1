/*
 * Posts astrology and purchase requests through the given ApiService, running the network work on
 * the io scheduler and delivering results to a ResponseListner on the main scheduler. Each call
 * builds its full URL from ApiClient.baseUrl() plus a relative endpoint, and the schedulers are
 * open so a subclass can replace them.
 */
package payment

import com.midanor.samvat.samvat.Astro.data.AstroPostRequest
import com.midanor.samvat.samvat.Astro.data.AstroResponse
import com.midanor.samvat.samvat.Astro.data.ResponseListner
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class ApiRequestManager(private val apiService: ApiService) {

    private val astroEndpoint = "consult-astrology/save"
    private val purchaseEndpoint = "payments/save"

    open val mainScheduler: Scheduler?
        get() = AndroidSchedulers.mainThread()

    open val ioScheduler: Scheduler?
        get() = Schedulers.io()

    /**
     * The chain is built and subscribed at once, and the listener's callbacks arrive on
     * mainScheduler.
     */
    fun postAstro(
        responseListner: ResponseListner<AstroResponse>,
        request: AstroPostRequest
    ) {
        apiService?.let { service ->
            service.astroCall(
                (ApiClient.baseUrl() + astroEndpoint).trim(),
                request
            )?.subscribeOn(ioScheduler)?.observeOn(
                mainScheduler
            )?.subscribe(responseListner)
        }
    }

    fun postPurchase(
        astroPostListener: ResponseListner<PurchaseResponse>,
        request: PurchaseRequest
    ) {
        // If purchaseCall returns null, the ?. chain skips subscription and the listener gets no
        // callback.
        apiService?.let { service ->
            service.purchaseCall(
                (ApiClient.baseUrl() + purchaseEndpoint).trim(),
                request
            )
                ?.subscribeOn(ioScheduler)
                ?.observeOn(mainScheduler)
                ?.subscribe(astroPostListener)
        }
    }
}
