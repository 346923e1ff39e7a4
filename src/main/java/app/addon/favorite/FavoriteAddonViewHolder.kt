/*
 * Holds one favorite-addon row: it builds an AddonFavoriteBinding by looking up each child view of
 * the inflated layout, and forwards taps on the row as its adapter position to the click callback
 * the adapter supplies.
 */
package app.addon.favorite

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.AddonFavoriteBinding
import ru.craftica.girl.skins.R

class FavoriteAddonViewHolder(
    parent: View,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(parent) {

    /**
     * The root cast fails if the inflated layout's top view is not a ConstraintLayout, and any
     * missing child throws through requireChild.
     */
    val binding = AddonFavoriteBinding(
        root = parent as ConstraintLayout,
        cardViewAddonItemFavoritePictureHolder = parent.requireChild<CardView>(R.id.cardViewAddonItemFavoritePictureHolder),
        imageViewAddonItemFavoritePicture = parent.requireChild<ImageView>(R.id.imageViewAddonItemFavoritePicture),
        textViewAddonItemFavoriteAuthor = parent.requireChild<TextView>(R.id.textViewAddonItemFavoriteAuthor),
        textViewAddonItemFavoriteTitle = parent.requireChild<TextView>(R.id.textViewAddonItemFavoriteTitle)
    )

    /**
     * Runs after binding is initialized, since property initializers and init blocks run in
     * declaration order.
     */
    init {
        binding.root.setOnClickListener {
            onClick(adapterPosition)
        }
    }

    // Finds a child of the item layout, failing with the missing view's resource name
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
