package app.databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of one item_addon_favorite, looked up by FavoriteAddonViewHolder.
 */
class AddonFavoriteBinding(
    val root: ConstraintLayout,
    val cardViewAddonItemFavoritePictureHolder: CardView,
    val imageViewAddonItemFavoritePicture: ImageView,
    val textViewAddonItemFavoriteAuthor: TextView,
    val textViewAddonItemFavoriteTitle: TextView
)
