package app.requests

import types.TypeReference
import net.qualenix.realneed.server.model.AddonModel

/**
 * The subclass keeps AddonModel as the superclass type argument despite erasure.
 */
class AddonRequest : TypeReference<AddonModel>() {
}
