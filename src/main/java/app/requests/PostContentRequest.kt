/*
 * Keeps Collection<PostContentModel>, which erasure would lose, so Gson knows the element type.
 */
package app.requests

import com.google.gson.reflect.TypeToken
import net.qualenix.realneed.server.model.PostContentModel

class PostContentRequest
    : TypeToken<Collection<PostContentModel>>() {
}
