/*
 * Binds a game's products into rows of title, price and picture, straight from the fixed list
 * passed in.
 */
package products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import model.AddonProduct
import ru.craftica.girl.skins.R

/**
 * Shows a game's store products: title, price and picture.
 */
class ProductAdapter(val items: List<AddonProduct>) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are found once per holder and reused on every bind.
         */
        val title: TextView = itemView.findViewById(R.id.textViewProductTitle)
        val price: TextView = itemView.findViewById(R.id.textViewProductPrice)
        val picture: ImageView = itemView.findViewById(R.id.imageViewProductPicture)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
    )

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = items[position]
        holder.title.text = product.title
        // The Int price is shown as bare digits with no currency: 250 becomes "250".
        holder.price.text = product.price.toString()
        // A null or empty URL loads the grey colour directly and starts no network request. A URL
        // that fails to load ends grey through error().
        if (product.imgUrl.isNullOrEmpty()) {
            holder.picture.load(R.color.grey_100)
        } else {
            holder.picture.load(product.imgUrl) { error(R.color.grey_100) }
        }
    }
}
