/*
 * Shows the rudraksha suggestion from the shared suggestion view model. onCreateView inflates the
 * binding, and onViewCreated runs loadSuggestions, which shows the loader, observes
 * rudrakshaLiveData and starts the fetch. Each delivered RudhrakshaSuggestion hides the loader and
 * is bound into the layout at once.
 */
package ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.midanor.samvat.dorrotec.data.network.models.response.RudhrakshaSuggestion
import databinding.RudhrakshaSuggestionBinding

class RudhrakshaSuggestionFragment : ViewModelActivity() {

    companion object {
        fun newInstance(): RudhrakshaSuggestionFragment {
            val args = Bundle()

            // The arguments bundle is empty, so the fragment takes no parameters.
            val fragment = RudhrakshaSuggestionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: RudhrakshaSuggestionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching to the fragment framework, which adds the returned root
        // itself.
        binding = RudhrakshaSuggestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadSuggestions()
    }

    private fun setupViews() {
    }

    /**
     * Every call hands observe a new callback and starts another fetch.
     */
    fun loadSuggestions() {
        // Shown before observing and fetching, so it stays up until bindSuggestion runs.
        showLoader(binding.loader)

        getViewModel()
            .rudrakshaLiveData
            .observe(viewLifecycleOwner) { model: RudhrakshaSuggestion ->
                bindSuggestion(model)
            }

        getViewModel().fetchRudrakshaSuggestion()
    }

    private fun bindSuggestion(model: RudhrakshaSuggestion) {
        hideLoader(binding.loader)
        binding.setSuggestion(model)
        // Applies the new binding values now instead of on the next frame.
        binding.executePendingBindings()
    }

}
