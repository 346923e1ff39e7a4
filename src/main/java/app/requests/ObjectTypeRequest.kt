/*
 * Subclassing TypeToken keeps ObjectTypeModel available as a runtime type for Gson
 * deserialization.
 */
package app.requests

import com.google.gson.reflect.TypeToken
import net.qualenix.realneed.server.model.ObjectTypeModel

class ObjectTypeRequest : TypeToken<ObjectTypeModel>() {
}
