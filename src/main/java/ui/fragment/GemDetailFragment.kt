/*
 * Shows gem details from the shared suggestion view model. onCreateView inflates the binding;
 * onViewCreated then runs loadDetails, which shows the loader, observes gemLiveData and asks the
 * view model to fetch. Each delivered value hides the loader and is bound into the layout, and
 * errors reach the base class's handler.
 */
package ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.midanor.samvat.dorrotec.data.network.models.response.BasicGemDetails
import databinding.GemDetailsBinding

class GemDetailFragment : ViewModelActivity() {

    companion object {
        fun newInstance(): GemDetailFragment {
            val args = Bundle()

            // The arguments bundle is empty, so the fragment takes no parameters.
            val fragment = GemDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: GemDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching to the fragment framework, which adds the returned root
        // itself.
        binding = GemDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadDetails()
    }

    private fun setupViews() {
    }

    /**
     * Each call passes another callback to observe and starts another fetch.
     */
    fun loadDetails() {
        // Shown before observing and fetching, so it stays up until bindDetails runs.
        showLoader(binding.loader)

        getViewModel()
            .gemLiveData
            .observe(viewLifecycleOwner) { model: BasicGemDetails? ->
                bindDetails(model)
            }

        getViewModel().fetchGemSuggestion()
    }

    private fun bindDetails(model: BasicGemDetails?) {
        // A null model is passed to the binding as is.
        hideLoader(binding.loader)
        binding.setDetails(model)
        // Applies the new binding values now instead of on the next frame.
        binding.executePendingBindings()
    }

}
