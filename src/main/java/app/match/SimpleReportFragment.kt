/*
 * Shows a simple match report for two profiles. The base class reads the profiles from the
 * arguments made by newInstance. setupObservers shows the loader, observes simpleReport and then
 * asks for a fetch when both profiles are present. Each emitted report hides the loader and is
 * bound into the layout.
 */
package app.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.databinding.SimpleReportBinding

import com.midanor.samvat.dorrotec.data.local.models.Profile

/**
 * A simple [Fragment] subclass.
 * Use the [SimpleReportFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SimpleReportFragment : BaseMatchFragment() {
    /**
     * Assigned in onCreateView; touching it before then throws because it is lateinit.
     */
    private lateinit var binding: SimpleReportBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Only the base behaviour: loading the profiles and wiring error display.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
        // attachToParent is false; the fragment manager attaches the root itself.
        binding = SimpleReportBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()

    }

    fun setupObservers() {
        // Visible until the observer below receives a report.
        showLoader(binding.loader)
        // Observed with viewLifecycleOwner so the observer goes away together with the view.
        viewModel.simpleReport.observe(viewLifecycleOwner) { report ->
            hideLoader(binding.loader)
            binding.setDetails(report)
            binding.executePendingBindings()
        }
        // Without both profiles no fetch is made and the loader stays on.
        if (maleProfile != null && femaleProfile != null) {
            viewModel.fetchSimpleReport(maleProfile!!, femaleProfile!!)
        }
    }

    companion object Factory {
        /**
         * Factory method that accepts profiles for simple report fragment.
         */
        fun newInstance( male: Profile, female: Profile): SimpleReportFragment {
            // The arguments carry the profiles across recreation by the system.
            val fragment = SimpleReportFragment()
            fragment.arguments = createArguments(male, female)
            return fragment
        }
    }
}
