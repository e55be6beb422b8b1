/*
 * Base class for the suggestion fragments. It lazily gets one SuggestionViewModel per fragment
 * through ViewModelProvider, with a factory from ViewModelLocator, and in onCreate sends every
 * ErrorModel from errorLiveData to showError.
 */
package ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.dorrotec.suggestion.SuggestionViewModel
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel
import viewmodel.ViewModelFactory
import base.BaseFragment
import base.ViewModelLocator

abstract class ViewModelActivity : BaseFragment() {

    /**
     * Scoped to this fragment, so the factory runs only when the provider holds no stored model;
     * later calls reuse that model.
     */
    private val viewModel: Lazy<SuggestionViewModel> = lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { ViewModelLocator.instance.provideSuggestionViewModel() }
        ).get(SuggestionViewModel::class.java)
    }

    protected fun getViewModel(): SuggestionViewModel {
        return viewModel.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel()
            .errorLiveData
            .observe(this) { model: ErrorModel -> this@ViewModelActivity.forwardError(model) }
    }

    private fun forwardError(model: ErrorModel) {
        showError(model)
    }
}
