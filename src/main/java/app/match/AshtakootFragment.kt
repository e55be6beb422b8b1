/*
 * Shows the ashtakoot details for a pair of profiles. The factory puts both profiles into the
 * arguments, and the base class reads them back in onCreate. Once the view exists, setupObservers
 * shows the loader, watches the view model's ashtakootDetails and asks the view model to fetch
 * them. Each result arrives through LiveData and is bound into the inflated layout, which also
 * hides the loader.
 */
package app.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.databinding.AshtakootBinding

import com.midanor.samvat.dorrotec.data.local.models.Profile

class AshtakootFragment : BaseMatchFragment() {

    /**
     * Assigned in onCreateView and used from onViewCreated on; reading it earlier throws because
     * it is lateinit.
     */
    lateinit var binding : AshtakootBinding

    private var firstArgument: String? = null
    private var secondArgument: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate fills maleProfile and femaleProfile from the arguments and hooks up error
        // display, so it has to run first.
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstArgument = it.getString("param1")
            secondArgument = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AshtakootBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()

    }

    fun setupObservers() {
        // The loader is shown before observing, so it stays visible until the first result
        // arrives.
        showLoader(binding.loader)
        viewModel.ashtakootDetails.observe(viewLifecycleOwner) {
            // Each result registers a further observer that binds the details
            viewModel.ashtakootDetails.observe(viewLifecycleOwner) { details ->
                hideLoader(binding.loader)
                binding.setDetails(details)
                binding.executePendingBindings()
            }
        }
        // The fetch runs only when both profiles were read from the arguments; otherwise nothing
        // is requested and the loader stays visible. The !! is needed because Kotlin does not
        // smart-cast mutable properties.
        if (maleProfile != null && femaleProfile != null) {
            viewModel.fetchAshtakootDetails(maleProfile!!, femaleProfile!!)
        }
    }

    companion object Factory {
        /**
         * Factory method that accepts profiles for ashtakoot fragment.
         */
        fun newInstance(male: Profile, female: Profile): AshtakootFragment {
            // The profiles travel in the argument bundle so that a fragment the system recreates
            // still has them.
            val fragment = AshtakootFragment()
            fragment.arguments = createArguments(male, female)
            return fragment
        }
    }
}
