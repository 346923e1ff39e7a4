/*
 * Gson shape of one addon record that maps the server's JSON keys to Kotlin property names. The
 * badges and store arrays are read into AchievementModel and ProductModel lists, and like and
 * dislike arrive as string lists.
 */
package net.qualenix.realneed.server.model

import com.google.gson.annotations.SerializedName

class AddonModel(
        @SerializedName("title")
        val title: String,
        @SerializedName("author")
        val author: String,
        @SerializedName("imgs")
        val imageUrls: List<String>,
        @SerializedName("like")
        val likes: List<String>,
        @SerializedName("dislike")
        val dislikes: List<String>,
        @SerializedName("description")
        val description: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("badges")
        val achievements: List<AchievementModel>,
        @SerializedName("store")
        val products: List<ProductModel>,
        @SerializedName("stats")
        val stats: List<Map<String, String>>
)
