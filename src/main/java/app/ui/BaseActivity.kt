package app.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.lorrazo.LorraZoViewModel
import base.BaseFragment
import base.ViewModelLocator
import viewmodel.ViewModelFactory

/**
 * ViewModel is scoped to this fragment by ViewModelProvider(this), so it lives across
 * configuration changes and each fragment instance gets its own LorraZoViewModel.
 */
abstract class BaseActivity : BaseFragment() {

    // Ye `lazy` use karta hai, jisse ViewModel ko sirf jab ki zaroorat ho tab hi create kiya jaaye
    // Its getter is renamed so that it does not clash with getViewModel() below.
    @get:JvmName("lazyViewModel")
    private val viewModel:  LorraZoViewModel by lazy {

        // ViewModelProvider: Yeh ek tool hai jo ViewModel create aur manage karta hai
        // `this`: Iska matlab hai ki ViewModel is fragment se jude rahenge (Fragment ke paas lifecycle hoti hai)
        // ViewModelFactory: Iska use ViewModel banane ke liye hota hai
        // SharedViewModelFactory: Yeh function factory ko ViewModel deta hai
        ViewModelProvider(this, ViewModelFactory(SharedViewModelFactory)).get(LorraZoViewModel::class.java)
    }

    // Getter function jo bahar se viewModel ko access karne dega
    protected fun getViewModel(): LorraZoViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState) // Base class ka onCreate call kiya

        // Jab bhi viewModel se koi error aaye, usko handle karne ke liye observe kiya
        // getErrorLiveData() se LiveData mil raha hai jisme error events aa rahe hain
        getViewModel().errorLiveData.observe(this) {
            // Error mila toh usko forward kiya showError() ke through
            showError(it)
        }
    }

    // Ye object ViewModel create karne ke liye use hota hai
    // invoke() ke through hum ViewModel return karte hain
    private object SharedViewModelFactory : Function0<LorraZoViewModel> {

        // Invoke ka matlab hai ki factory ko call karne par ViewModel return hoga
        override fun invoke(): LorraZoViewModel {
            // Runs only when the provider has to build a new instance.
            return ViewModelLocator.instance.provideLorraZoViewModel() // ViewModelLocator se ViewModel milta hai
        }
    }
}
