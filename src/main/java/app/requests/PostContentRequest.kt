package app.requests

import types.TypeReference
import net.qualenix.realneed.server.model.PostContentModel

/**
 * Subclassing records Collection<PostContentModel> in the superclass signature, so it survives
 * erasure.
 */
class PostContentRequest
    : TypeReference<Collection<PostContentModel>>() {
}
