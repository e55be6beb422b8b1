/*
 * Base for the app's view models, adding an observable errorLiveData; it also keeps private
 * loading, success and message states, the first two starting at false.
 */
package payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val loadingState = MutableLiveData<Boolean>()
    private val successState = MutableLiveData<Boolean>()
    private val messageState = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<ErrorModel>()

    init {
        loadingState.value = false
        successState.value = false
    }
}
