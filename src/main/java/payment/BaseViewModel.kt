package payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.w_2

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val loadingState = w_2<Boolean>()
    private val successState = w_2<Boolean>()
    private val messageState = w_2<String>()

    /**
     * Loading and success start as false; the message holder starts without a value.
     */
    init {
        loadingState.n(false)
        successState.n(false)
    }
}
