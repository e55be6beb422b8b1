/*
 * Shared base for the match screens. It holds the two profiles read from the fragment arguments
 * and a lazily created MatchProfileViewModel. createArguments writes the bundle under the keys
 * "param1" and "param2", which are the keys onCreate reads back. onCreate also routes
 * errorLiveData to showError, so each subclass reports errors this way.
 */
package app.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import base.BaseFragment
import base.ViewModelLocator
import app.matchprofile.MatchProfileViewModel
import viewmodel.ViewModelFactory

import com.midanor.samvat.dorrotec.data.local.models.Profile
import com.samvatcalendar.bengali.R

abstract class BaseMatchFragment : BaseFragment() {
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider; the lambda
     * passed to ViewModelFactory gets the instance from ViewModelLocator.
     */
    val viewModel: MatchProfileViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { ViewModelLocator.instance.provideMatchProfileViewModel() }).get(MatchProfileViewModel::class.java)
    }
    /**
     * Both stay null until onCreate, and stay null if a key is missing from the arguments;
     * subclasses check both before fetching.
     */
    var maleProfile: Profile? = null
    var femaleProfile: Profile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            maleProfile = bundle.getParcelable("param1")
            femaleProfile = bundle.getParcelable("param2")
        }
        // The owner is the fragment rather than the view lifecycle, because this runs in onCreate
        // before any view exists.
        viewModel.errorLiveData.observe(this) { error ->
            showError(error)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A default layout that each subclass here replaces with its own binding.
        return inflater.inflate(R.layout.fragment_basematch_profile, container, false)

    }

    companion object Factory {
        /**
         * Builds the argument bundle holding the two profiles.
         */
        fun createArguments(male: Profile, female: Profile): Bundle {
            // These keys must match the ones onCreate reads.
            return Bundle().apply {
                putParcelable("param1", male)
                putParcelable("param2", female)
            }
        }
    }
}
