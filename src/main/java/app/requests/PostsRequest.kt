/*
 * Subclassing TypeToken keeps PostsModel available as a runtime type for Gson deserialization.
 */
package app.requests

import com.google.gson.reflect.TypeToken
import net.qualenix.realneed.server.model.PostsModel

class PostsRequest : TypeToken<PostsModel>() {
}
