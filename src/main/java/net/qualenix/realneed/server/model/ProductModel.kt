/*
 * Gson shape of one store item: its title, image URL and a price read as an integer.
 */
package net.qualenix.realneed.server.model

import com.google.gson.annotations.SerializedName

class ProductModel(
        @SerializedName("store_item_title")
        val title: String,
        @SerializedName("store_item_img")
        val imgUrl: String,
        @SerializedName("store_item_price")
        val price: Int
)
