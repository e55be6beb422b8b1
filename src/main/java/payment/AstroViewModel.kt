/*
 * Exposes loading and error state for astrology and purchase requests sent through the shared
 * PaymentRepository. Each fetch stores the caller's listener, then hands the repository a wrapping
 * listener that forwards the outcome and posts loading and errorCode updates. A non-null response
 * sets loading to true, a null response or a failure sets it to false, and only a failure sets
 * errorCode to 2.
 */
package payment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.samvat.Astro.data.AstroPostRequest
import com.midanor.samvat.samvat.Astro.data.AstroResponse
import com.midanor.samvat.samvat.Astro.data.ResponseListner
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse

class AstroViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Replaced on every fetchAstro call: a success goes to the listener passed with that call,
     * while a failure goes to whichever listener is stored when it arrives.
     */
    var astroListener: ResponseListner<AstroResponse>? = null
        private set
    private var purchaseListener: ResponseListner<PurchaseResponse>? = null

    val loading = MutableLiveData<Boolean>()
    val errorCode = MutableLiveData<Int>()

    /**
     * Both start with a value rather than null, so observers see false and 0 before any request.
     */
    init {
        loading.value = false
        errorCode.value = 0
    }

    fun fetchAstro(
        responseListner: ResponseListner<AstroResponse>,
        request: AstroPostRequest
    ) {
        astroListener = responseListner
        val context = CalendarApplication.getContext()
        PaymentRepository.getInstance(context)?.requestAstro(object : ResponseListner<AstroResponse>() {
            override fun onSuccess(response: AstroResponse?) {
                response?.let {
                    astroListener?.let {
                        responseListner.onSuccess(response)
                    }
                    loading.postValue(true)
                }
                    ?: run {
                        astroListener?.let {
                                it.onFailure(Throwable())
                        }
                        loading.postValue(false)
                    }
            }

            override fun onFailure(e: Throwable?) {
                loading.postValue(false)
                errorCode.postValue(2)
                astroListener?.let {
                    it.onFailure(e)
                }
            }
        }, request)
    }

    fun fetchPurchase(
        responseListner: ResponseListner<PurchaseResponse>,
        request: PurchaseRequest
    ) {
        purchaseListener = responseListner
        val context = CalendarApplication.getContext()
        PaymentRepository.getInstance(context)?.requestPurchase(
            PurchaseStateListener(responseListner, this@AstroViewModel),
            request
        )
    }

    /**
     * Holds the view model so purchase callbacks can post its loading and errorCode, and delivers
     * both outcomes to the listener it was built with.
     */
    class PurchaseStateListener(
        private val listener: ResponseListner<PurchaseResponse>?,
        private val viewModel: AstroViewModel
    ) : ResponseListner<PurchaseResponse>() {
        override fun onFailure(e: Throwable?) {
            viewModel.loading.postValue(false)
            viewModel.errorCode.postValue(2)
            listener?.onFailure(e)
        }

        override fun onSuccess(response: PurchaseResponse?) {
            response?.let {
                listener?.let {
                    it.onSuccess(response)
                }
                viewModel.loading.postValue(true)
            }
                ?: run {
                    listener?.onFailure(Throwable())
                    viewModel.loading.postValue(false)
                    return
                }
        }


    }
}
