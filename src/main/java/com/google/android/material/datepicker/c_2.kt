package com.google.android.material.datepicker

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import ru.craftica.girl.skins.R

/**
 * View binding of the rate-us dialog (dialog_rate_us), written by hand; e is its rating bar.
 */
class c_2 private constructor(val root: View) {
    val send: Button = root.findViewById(R.id.buttonRateUsSend)
    val hide: TextView = root.findViewById(R.id.textViewRateUsHide)
    @JvmField
    val e: RatingBar = root.findViewById(R.id.ratingBarRateUs)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = c_2(inflater.inflate(R.layout.dialog_rate_us, null, false))
    }
}
