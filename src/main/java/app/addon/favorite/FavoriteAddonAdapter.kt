/*
 * Shows a fixed list of favorite addons in a RecyclerView, filling each item_addon_favorite row
 * with title, author and picture. A row click arrives from FavoriteAddonViewHolder as a position,
 * which is mapped back to its FavoriteAddon for onItemClick.
 */
package app.addon.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.FavoriteAddon
import coil.load
import ru.craftica.girl.skins.R

class FavoriteAddonAdapter(
    val items: List<FavoriteAddon>,
    val onItemClick: (FavoriteAddon) -> Unit
) : RecyclerView.Adapter<FavoriteAddonViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavoriteAddonViewHolder {
        return FavoriteAddonViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_addon_favorite,
                parent,
                false
            )
        ) {
            // Indexes the same items list the rows were bound from, so the callback gets the entry
            // shown in that row.
            onItemClick.invoke(items[it])
        }
    }

    override fun onBindViewHolder(holder: FavoriteAddonViewHolder, position: Int) {
        items[position].also {
            holder.binding.textViewAddonItemFavoriteTitle.text =
                it.title
            holder.binding.textViewAddonItemFavoriteAuthor.text =
                it.author
            if (it.images.isNotEmpty()) {
                holder.binding.imageViewAddonItemFavoritePicture.load(
                    it.images.first()
                ) {
                    placeholder(R.color.grey_100)
                }
            } else {
                // Loading the grey color when there are no images keeps a recycled row from still
                // showing the previous addon's picture.
                holder.binding.imageViewAddonItemFavoritePicture.load(
                    R.color.grey_100
                )
            }
        }
    }
}
