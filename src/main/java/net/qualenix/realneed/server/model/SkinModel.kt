/*
 * Gson shape of one skin record. It is like AddonModel but carries string field maps instead of
 * ratings, badges and store items.
 */
package net.qualenix.realneed.server.model

import com.google.gson.annotations.SerializedName

class SkinModel(
        @SerializedName("title")
        val title: String,
        @SerializedName("author")
        val author: String,
        @SerializedName("imgs")
        val imageUrls: List<String>,
        @SerializedName("fields")
        val fields: List<Map<String, String>>,
        @SerializedName("url")
        val url: String
)
