package app.requests

import types.TypeReference
import net.qualenix.realneed.server.model.SkinModel

/**
 * The subclass keeps SkinModel as the superclass type argument despite erasure.
 */
class SkinRequest : TypeReference<SkinModel>() {
}
