/*
 * Inflates dialog_rate_us and keeps its send button, hide text and rating bar under short names.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import ru.craftica.girl.skins.R

/**
 * View binding of the rate-us dialog (dialog_rate_us), written by hand.
 */
class DialogRateUsBinding private constructor(val root: View) {
    val send: Button = root.findViewById(R.id.buttonRateUsSend)
    val hide: TextView = root.findViewById(R.id.textViewRateUsHide)
    @JvmField
    val ratingBar: RatingBar = root.findViewById(R.id.ratingBarRateUs)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = DialogRateUsBinding(inflater.inflate(R.layout.dialog_rate_us, null, false))
    }
}
