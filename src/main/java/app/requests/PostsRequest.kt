package app.requests

import types.TypeReference
import net.qualenix.realneed.server.model.PostsModel

/**
 * The subclass keeps PostsModel as the superclass type argument despite erasure.
 */
class PostsRequest : TypeReference<PostsModel>() {
}
