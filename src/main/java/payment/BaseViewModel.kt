package payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData as w_2
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val loadingState = w_2<Boolean>()
    private val successState = w_2<Boolean>()
    private val messageState = w_2<String>()
    val errorLiveData = w_2<ErrorModel>()

    /**
     * Loading and success start as false; the message holder starts without a value.
     */
    init {
        loadingState.value = false
        successState.value = false
    }
}
