/*
 * Shared fragment helpers for a progress view and error toasts.
 */
package base

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.midanor.samvat.dorrotec.data.network.models.response.ErrorModel

abstract class BaseFragment : Fragment() {
    fun showLoader(loader: View) {
        loader.visibility = View.VISIBLE
    }

    fun hideLoader(loader: View) {
        // GONE, so the hidden loader also gives up its layout space.
        loader.visibility = View.GONE
    }

    fun showError(error: ErrorModel) {
        Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
    }
}
