/*
 * Wraps an item view that is already inflated and finds its achievement views once, when bind
 * builds the binding, so holders can reuse the fields.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.craftica.girl.skins.R

/**
 * View binding of item_achievement, written by hand.
 */
class AchievementBinding private constructor(val root: View) {
    /**
     * Lookups run in the constructor; an id missing from the view makes bind throw, since each
     * field is declared non-null.
     */
    val imageViewAchievementPicture: ImageView = root.findViewById(R.id.imageViewAchievementPicture)
    val textViewAchievementTitle: TextView = root.findViewById(R.id.textViewAchievementTitle)
    val textViewAchievementRarity: TextView = root.findViewById(R.id.textViewAchievementRarity)
    val textViewAchievementReceivedYesterday: TextView = root.findViewById(R.id.textViewAchievementReceivedYesterday)
    val textViewAchievementReceivedTotal: TextView = root.findViewById(R.id.textViewAchievementReceivedTotal)

    companion object {
        @JvmStatic
        fun bind(view: View) = AchievementBinding(view)
    }
}
