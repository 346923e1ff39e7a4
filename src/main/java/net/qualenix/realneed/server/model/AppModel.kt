/*
 * Gson wrapper that reads a JSON object's content field as a ContentModel.
 */
package net.qualenix.realneed.server.model

import com.google.gson.annotations.SerializedName

class AppModel(
        @SerializedName("content")
        val contentModel: ContentModel
)
