package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentNumeroBinding
import com.midanor.samvat.dorrotec.data.network.models.response.NumeroTable

class NumeroFragment : BaseActivity() {

    // binding variable hai jo layout se connect karega, pehle se hi declare kiya ja raha hai
    private lateinit var binding: FragmentNumeroBinding

    companion object {
        // Ye ek function hai jo instance create karta hai NumeroFragment ka
        fun newInstance() = NumeroFragment()
    }

    // Ye function hai jisme humne numeric data fetch aur show kiya hai
    private fun loadNumeroTable() {
        showLoader(binding.loader) // Jab tak data fetch hai tab tak loading dikhao

        // ViewModel se numericLiveData ko observe karenge
        getViewModel().numericLiveData.observe(viewLifecycleOwner) {
            showNumericTableData(it) // Jab data mile, uska kaam dikhao
        }

        // The observer is registered before the fetch, so the result posted to numeric LiveData
        // reaches showNumericTableData.
        getViewModel().fetchNumericTable()
        // Yeh function ViewModel ko bolta hai ki data fetch karo
    }

    // Jab data mil jaye, right table me show karein
    private fun showNumericTableData(table: NumeroTable) {
        // This is the only place the loader is hidden in this class.
        hideLoader(binding.loader) // Loading hide karte hain kyunki data aa gaya hai
        binding.setTable(table) // Data binding se layout ko update karein
        // Forces the binding now instead of on the next frame, so the table shows as soon as data
        // arrives.
        binding.executePendingBindings() // Turant UI update karein using data binding
    }

    // Fragment create hone par ye method call hota hai
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Abhi yaha koi custom code nahi hai, isliye sirf default behavior chalega
    }

    // UI ko inflate karna yaha hota hai (binding use karke)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentNumeroBinding.inflate(inflater, container, false) // binding set kiya
        return binding.root // binding ka root view return kiya, jo UI represent karega
    }

    // Jab view create ho jaye tab ye code chalega
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreateView, because binding is a lateinit assigned there; touching it
        // earlier throws UninitializedPropertyAccessException.
        loadNumeroTable() // Numeric data load karne ka kaam yahi se hota hai
    }
}
