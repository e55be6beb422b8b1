package app.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.databinding.PartnerDetailsBinding

import com.midanor.samvat.dorrotec.data.local.models.Profile

/**
 * A simple [Fragment] subclass.
 * Use the [PartnerDetailsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PartnerDetailsFragment : BaseMatchFragment() {

    private lateinit var binding: PartnerDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and is set only here, so anything that touches it must run after
        // onCreateView.
        binding = PartnerDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is called here rather than in onCreate because setupObservers reads binding.
        setupObservers()
    }

    fun setupObservers() {
        // The loader is hidden only when getPartnerDetails() delivers a value, so it stays visible
        // until then.
        showLoader(binding.loader)
        viewModel.partnerDetails.observe(viewLifecycleOwner) { details ->
            hideLoader(binding.loader)
            binding.details = details
            binding.executePendingBindings()
        }
        // Like its siblings, the fetch needs both profiles from the arguments.
        if (maleProfile != null && femaleProfile != null) {
            viewModel.fetchPartnerDetails(maleProfile!!, femaleProfile!!)
        }
    }

    companion object Factory {
        /**
         * Factory method that accepts profiles for Partner Details fragment.
         */
        fun newInstance(male: Profile, female: Profile): PartnerDetailsFragment {
            // createArguments keeps the bundle keys in step with what BaseMatchFragment.onCreate
            // reads.
            val fragment = PartnerDetailsFragment()
            fragment.arguments = createArguments(male, female)
            return fragment
        }
    }
}
