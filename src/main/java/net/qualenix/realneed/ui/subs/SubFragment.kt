package net.qualenix.realneed.ui.subs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.addon.presenter.PurchaseClickListener
import billing.BillingState
import ru.craftica.girl.skins.R

/**
 * The subscription offer: Buy goes through billing, Continue goes on to the main screen without it.
 */
class SubFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sub, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The price shows only once billing has given the subscription's details.
        BillingState.skuDetails?.let {
            // Without details, this view keeps the layout's own text and visibility.
            val price = view.findViewById<TextView>(R.id.textViewSubPrice)
            price.text = getString(R.string.sub_price, it.b.optString("price"))
            price.visibility = View.VISIBLE
        }
        // Buying is handed to PurchaseClickListener, which receives this fragment.
        view.findViewById<View>(R.id.buttonSubBuy).setOnClickListener(PurchaseClickListener(this))
        view.findViewById<View>(R.id.buttonSubContinue).setOnClickListener {
            // Continue leaves the subscription status unchanged.
            NavHostFragment.findNavController(this).navigate(R.id.mainFragment)
        }
    }
}
