/*
 * Shows the birth details for two profiles and the profiles themselves. The profiles arrive
 * through the argument bundle built by newInstance. After the view is created, setupObservers
 * shows the loader and observes birthDetails. It then asks the view model for a fetch, and each
 * emitted result is bound together with both profiles.
 */
package app.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.databinding.BirthDetailsBinding

import com.midanor.samvat.dorrotec.data.local.models.Profile

/**
 * A simple [Fragment] subclass.
 * Use the [BirthDetailsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BirthDetailsFragment : BaseMatchFragment() {
    /**
     * Assigned in onCreateView; any use before that throws because it is lateinit.
     */
    private lateinit var binding: BirthDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate has to run first so the view model's errors reach showError.
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            maleProfile = bundle.getParcelable("param1")
            femaleProfile = bundle.getParcelable("param2")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        // Passing false leaves attaching the root to the fragment manager.
        binding = BirthDetailsBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()

    }

    fun setupObservers() {
        // Shown before observing, so it stays visible until the first emission.
        showLoader(binding.loader)
        // The profiles are bound next to the details so the layout can show each partner's data
        // beside the fetched result.
        viewModel.birthDetails.observe(viewLifecycleOwner) { details ->
            hideLoader(binding.loader)

            binding.setDetails(details)
            binding.setMaleProfile(maleProfile)
            binding.setFemaleProfile(femaleProfile)
            binding.executePendingBindings()
        }
        // Fetches only when both profiles exist; the !! is needed because smart casts do not work
        // on var properties.
        if (maleProfile != null && femaleProfile != null) {
            viewModel.fetchBirthDetails(maleProfile!!, femaleProfile!!)
        }
    }

    companion object Factory {
        /**
         * Factory method that accepts profiles for birth details fragment.
         */
        fun newInstance(male: Profile, female: Profile): BirthDetailsFragment {
            // Building the profiles into arguments lets the system recreate the fragment with
            // them.
            val fragment = BirthDetailsFragment()
            fragment.arguments = createArguments(male, female)
            return fragment
        }
    }
}
