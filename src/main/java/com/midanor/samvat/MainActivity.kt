/*
 * Entry activity that picks one fragment from the launch intent and places it in R.id.container.
 * Match screens first store any given profile ids in PreferenceUtills, then wait for
 * MatchProfileViewModel to load the previous male and female profiles before building the
 * fragment.
 */
package com.midanor.samvat

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.match.AshtakootFragment
import app.match.BirthDetailsFragment
import app.match.PartnerDetailsFragment
import app.match.SimpleReportFragment
import app.matchprofile.MatchProfileViewModel
import app.ui.NumeroFragment
import base.ViewModelLocator
import com.midanor.samvat.utills.PreferenceUtills
import com.samvatcalendar.bengali.R
import ui.fragment.GemDetailFragment
import ui.fragment.PoojaSuggestionFragment
import ui.fragment.RudhrakshaSuggestionFragment
import ui.fragment.SadhesatiSuggestionFragment
import viewmodel.ViewModelFactory

/**
 * Hosts the screen that the intent's "screen" extra names (gem when absent). The match screens
 * take the "male" and "female" profile ids, or else the last pair saved.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores the fragment already shown, so choosing
        // again would replace it with a new one.
        if (savedInstanceState != null) return
        // Any unrecognised screen value also falls to the gem screen.
        when (val screen = intent.getStringExtra("screen")) {
            "pooja" -> show(PoojaSuggestionFragment.newInstance())
            "rudraksha" -> show(RudhrakshaSuggestionFragment.newInstance())
            "sadhesati" -> show(SadhesatiSuggestionFragment.newInstance())
            "numero" -> show(NumeroFragment.newInstance())
            "ashtakoot", "birth", "partner", "simple" -> showMatch(screen)
            else -> show(GemDetailFragment.newInstance())
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    private fun showMatch(screen: String) {
        val preferences = PreferenceUtills.getInstance(this)
        // getIntExtra yields -1 when the extra is not an int, and that -1 is then stored; without
        // the extra the saved id stays.
        if (intent.hasExtra("male")) preferences.maleProfileID = intent.getIntExtra("male", -1)
        if (intent.hasExtra("female")) preferences.femaleProfileID = intent.getIntExtra("female", -1)
        val viewModel = ViewModelProvider(
            this, ViewModelFactory { ViewModelLocator.instance.provideMatchProfileViewModel() }
        )[MatchProfileViewModel::class.java]
        // The fragment is shown only from inside both observers, so it waits until both profiles
        // have a value; the default case is the simple report.
        viewModel.previousMaleProfile.observe(this) { male ->
            viewModel.previousFemaleProfile.observe(this) { female ->
                show(
                    when (screen) {
                        "ashtakoot" -> AshtakootFragment.newInstance(male, female)
                        "birth" -> BirthDetailsFragment.newInstance(male, female)
                        "partner" -> PartnerDetailsFragment.newInstance(male, female)
                        else -> SimpleReportFragment.newInstance(male, female)
                    }
                )
            }
        }
        // Starts the load that feeds both LiveData observed above.
        viewModel.loadPreviousProfiles()
    }
}
