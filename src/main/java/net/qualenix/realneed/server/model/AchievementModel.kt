/*
 * Gson shape of one badge entry: its name, image URL and list of stat maps.
 */
package net.qualenix.realneed.server.model

import com.google.gson.annotations.SerializedName

class AchievementModel(
        @SerializedName("badge_name")
        val title: String,
        @SerializedName("badge_img")
        val imgUrl: String,
        @SerializedName("badge_stats")
        val stats: List<Map<String, String>>
)
