package app.requests

import types.TypeReference
import net.qualenix.realneed.server.model.ObjectTypeModel

/**
 * The subclass keeps ObjectTypeModel as the superclass type argument despite erasure.
 */
class ObjectTypeRequest : TypeReference<ObjectTypeModel>() {
}
