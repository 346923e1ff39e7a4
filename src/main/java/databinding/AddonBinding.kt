/*
 * Inflates fragment_addon and finds each of its views once, in declaration order, as the binding
 * is constructed; inflate is the only way to make one, since the constructor is private.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import ru.craftica.girl.skins.R

/**
 * View binding of fragment_addon, written by hand.
 */
class AddonBinding private constructor(val root: View) {
    /**
     * Each id must exist in fragment_addon: a missing one reaches a non-null field and makes
     * construction throw.
     */
    val imageViewAddonBack: ImageView = root.findViewById(R.id.imageViewAddonBack)
    val imageViewAddonFavorite: ImageView = root.findViewById(R.id.imageViewAddonFavorite)
    val imageViewAddonPicture: ImageView = root.findViewById(R.id.imageViewAddonPicture)
    val textViewAddonTitle: TextView = root.findViewById(R.id.textViewAddonTitle)
    val textViewAddonAuthor: TextView = root.findViewById(R.id.textViewAddonAuthor)
    val textViewAddonDescription: TextView = root.findViewById(R.id.textViewAddonDescription)
    val cardViewAddonStats: CardView = root.findViewById(R.id.cardViewAddonStats)
    val textViewAddonOnline: TextView = root.findViewById(R.id.textViewAddonOnline)
    val textViewAddonVisits: TextView = root.findViewById(R.id.textViewAddonVisits)
    val textViewAddonCreated: TextView = root.findViewById(R.id.textViewAddonCreated)
    val textViewServerSize: TextView = root.findViewById(R.id.textViewServerSize)
    val linearLayoutStoreTitle: LinearLayout = root.findViewById(R.id.linearLayoutStoreTitle)
    val recyclerViewProducts: RecyclerView = root.findViewById(R.id.recyclerViewProducts)
    val linearLayoutAchievementsTitle: LinearLayout = root.findViewById(R.id.linearLayoutAchievementsTitle)
    val recyclerViewAchievements: RecyclerView = root.findViewById(R.id.recyclerViewAchievements)
    val buttonAddonPlay: MaterialButton = root.findViewById(R.id.buttonAddonPlay)
    val progressbarAddon: ProgressBar = root.findViewById(R.id.progressbarAddon)
    val frameLayoutBanner: FrameLayout = root.findViewById(R.id.frameLayoutBanner)

    companion object {
        // Inflated with no parent, so the root gets no parent layout params and is left
        // unattached; @JvmStatic lets Java call AddonBinding.inflate directly.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = AddonBinding(inflater.inflate(R.layout.fragment_addon, null, false))
    }
}
