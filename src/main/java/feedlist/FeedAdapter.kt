/*
 * Binds the feed list. Each row shows an addon's title, author and first picture, and a tap passes
 * the addon to the constructor's callback. The adapter reads the public addons list directly for
 * both row count and row content.
 */
package feedlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import model.FavoriteAddon
import ru.craftica.girl.skins.R

/**
 * The feed's list: each addon shows its title, author and first picture; a tap hands it to
 * onSelected.
 */
class FeedAdapter(private val onSelected: (FavoriteAddon) -> Unit) :
    RecyclerView.Adapter<FeedAdapter.ViewHolder>() {

    /**
     * Positions index straight into this list. Code that changes it must notify the adapter before
     * rows reflect the change.
     */
    val addons = mutableListOf<FavoriteAddon>()

    /**
     * Rows are inflated against the parent without being attached, as RecyclerView adds them
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feed, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val addon = addons[position]
        holder.title.text = addon.title
        holder.author.text = addon.author
        // An addon with no pictures passes null. The grey colour is drawn while the request is
        // pending.
        holder.picture.load(addon.images.firstOrNull()) { placeholder(R.color.grey_100) }
        // Each bind sets a new listener holding this position's addon, so a recycled holder never
        // reports its previous addon.
        holder.itemView.setOnClickListener { onSelected(addon) }
    }

    override fun getItemCount(): Int = addons.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picture: ImageView = view.findViewById(R.id.imageViewAddonFeed)
        val title: TextView = view.findViewById(R.id.textViewAddonTitle)
        val author: TextView = view.findViewById(R.id.textViewAddonAuthor)
    }
}
