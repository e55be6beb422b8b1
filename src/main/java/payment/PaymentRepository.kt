/*
 * Bridges view models and ApiRequestManager, wrapping each caller's listener so a null response
 * body reaches the caller as a failure. getInstance must run before any request, since it creates
 * the companion-held ApiRequestManager; until then the request methods do nothing.
 */
package payment

import android.content.Context
import com.midanor.samvat.samvat.Astro.data.AstroPostRequest
import com.midanor.samvat.samvat.Astro.data.AstroResponse
import com.midanor.samvat.samvat.Astro.data.ResponseListner
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse

class PaymentRepository(private val context: Context) {

    companion object {
        /**
         * Shared by every caller of getInstance, created once and never reset.
         */
        private var apiRequestManager: ApiRequestManager? = null
        private var paymentRepository: PaymentRepository? = null

        // Lazily creates the shared request manager and repository instances.
        fun getInstance(context: Context): PaymentRepository? {
            if (apiRequestManager == null) {
                apiRequestManager = ApiRequestManager(ApiClient.provideApiService())
            }
            if (paymentRepository == null) {
                paymentRepository = PaymentRepository(context)
            }
            return paymentRepository
        }
    }

    fun requestAstro(
        responseListner: ResponseListner<AstroResponse>,
        request: AstroPostRequest
    ) {
        apiRequestManager?.postAstro(AstroListenerAdapter(responseListner), request)
    }

    fun requestPurchase(
        responseListner: ResponseListner<PurchaseResponse>,
        request: PurchaseRequest
    ) {
        apiRequestManager?.postPurchase(PurchaseListenerAdapter(responseListner), request)
    }

    class AstroListenerAdapter(private val listener: ResponseListner<AstroResponse>) :
        ResponseListner<AstroResponse>() {
        /**
         * A null body becomes a failure carrying a Throwable with no cause or message.
         */
        override fun onSuccess(response: AstroResponse?) {
            response?.let { astroResponse -> listener.onSuccess(astroResponse) }
                ?: listener.onFailure(Throwable())
        }

        /**
         * The caller receives a new Throwable whose cause is e, not e itself.
         */
        override fun onFailure(e: Throwable) {
            listener.onFailure(Throwable(e))
        }
    }

    class PurchaseListenerAdapter(private val listener: ResponseListner<PurchaseResponse>) :
        ResponseListner<PurchaseResponse>() {
        override fun onFailure(e: Throwable?) {
            listener.onFailure(Throwable(e))
        }

        override fun onSuccess(response: PurchaseResponse?) {
            response?.let { purchaseResponse -> listener.onSuccess(purchaseResponse) }
                ?: listener.onFailure(Throwable())
        }
    }
}
