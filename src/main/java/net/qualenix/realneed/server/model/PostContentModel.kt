/*
 * Gson wrapper that reads a post's content object as a ContentModel.
 */
package net.qualenix.realneed.server.model

import com.google.gson.annotations.SerializedName

class PostContentModel(
        @SerializedName("content")
        val contentModel: ContentModel
)
