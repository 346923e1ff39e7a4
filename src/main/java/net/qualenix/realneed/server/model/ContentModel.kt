/*
 * Holds the rendered string nested inside a JSON content object.
 */
package net.qualenix.realneed.server.model

import com.google.gson.annotations.SerializedName

class ContentModel(
        @SerializedName("rendered")
        val content: String
)
