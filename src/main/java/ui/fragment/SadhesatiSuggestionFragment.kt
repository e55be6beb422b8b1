/*
 * Shows sadhesati remedies from the shared suggestion view model as a plain list of strings.
 * onViewCreated builds an empty ArrayAdapter for the list, then loadSuggestions shows the loader,
 * observes sadhesatiLiveData and starts the fetch. Each delivered SadhesatiSuggestion, which may
 * be null, hides the loader, is bound to the layout and replaces the list's items with its
 * remedies.
 */
package ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.midanor.samvat.dorrotec.data.network.models.response.SadhesatiSuggestion
import databinding.SadhesatiSuggestionBinding

class SadhesatiSuggestionFragment : ViewModelActivity() {

    companion object {
        fun newInstance(): SadhesatiSuggestionFragment {
            val args = Bundle()

            val fragment = SadhesatiSuggestionFragment()
            // The arguments bundle is empty, so the fragment takes no parameters.
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: SadhesatiSuggestionBinding
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SadhesatiSuggestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        loadSuggestions()
    }

    private fun setupList() {
        // Each string is written into the text1 view of the platform's one-line row layout; the
        // adapter starts with no items.
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, android.R.id.text1)
        // Set before loadSuggestions runs, so bindSuggestion always finds the lateinit adapter
        // assigned.
        binding.list.adapter = adapter
    }

    fun loadSuggestions() {
        // Shown before observing and fetching, so it stays up until bindSuggestion runs.
        showLoader(binding.loader)

        getViewModel()
            .sadhesatiLiveData
            .observe(viewLifecycleOwner) { model: SadhesatiSuggestion? ->
                bindSuggestion(model)
            }

        getViewModel().fetchSadhesatiSuggestion()
    }

    private fun bindSuggestion(model: SadhesatiSuggestion?) {
        hideLoader(binding.loader)
        // A null model is passed to the binding as is.
        binding.setSuggestion(model)
        binding.executePendingBindings()
        // Each delivery replaces the items shown. A null model or null remedies leaves the list
        // unchanged.
        model?.remedies?.let { adapter.clear(); adapter.addAll(it) }
        // Runs on every delivery, including those that left the items unchanged.
        adapter.notifyDataSetChanged()
    }
}
