/*
 * Lists pooja suggestions from the shared suggestion view model in a RecyclerView. onViewCreated
 * first sets up the list and its adapter, then loadSuggestions shows the loader, observes
 * poojaLiveData and asks the view model to fetch. Each delivered PoojaSuggesion hides the loader,
 * is bound to the layout and, when it carries suggestions, hands them to the adapter.
 */
package ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.PoojaSuggestionAdapter
import com.midanor.samvat.dorrotec.data.network.models.response.PoojaSuggesion
import databinding.PoojaSuggestionBinding

class PoojaSuggestionFragment : ViewModelActivity() {

    companion object {
        fun newInstance(): PoojaSuggestionFragment {
            val args = Bundle()

            val fragment = PoojaSuggestionFragment()
            // The arguments bundle is empty, so the fragment takes no parameters.
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: PoojaSuggestionBinding
    private lateinit var adapter: PoojaSuggestionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PoojaSuggestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        loadSuggestions()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = layoutManager
        // Assigned before any load starts, so bindSuggestion never reads the lateinit adapter
        // before it is set.
        adapter = PoojaSuggestionAdapter()
        binding.list.adapter = adapter
        loadSuggestions()
    }

    fun loadSuggestions() {
        showLoader(binding.loader)

        getViewModel()
            .poojaLiveData
            .observe(viewLifecycleOwner) { model ->
                bindSuggestion(model)
            }

        getViewModel().fetchPoojaSuggestion()
    }

    /**
     * The model is non-null here, so its suggestions field is the only value checked for null.
     */
    private fun bindSuggestion(model: PoojaSuggesion) {
        hideLoader(binding.loader)
        binding.setSuggestion(model)
        // Null suggestions keep the adapter's earlier items, and the refresh below still runs.
        model.suggestions?.let { adapter.setItems(it) }
        // Redraws every row, since the adapter is not told which items changed.
        adapter.notifyDataSetChanged()
    }
}
