/*
 * Gson shape that reads the posts array as a list of integers.
 */
package net.qualenix.realneed.server.model

import com.google.gson.annotations.SerializedName

class PostsModel(
        @SerializedName("posts")
        val posts: List<Int>
)
