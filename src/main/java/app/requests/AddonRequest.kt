/*
 * Subclassing TypeToken keeps AddonModel available as a runtime type for Gson deserialization.
 */
package app.requests

import com.google.gson.reflect.TypeToken
import net.qualenix.realneed.server.model.AddonModel

class AddonRequest : TypeToken<AddonModel>() {
}
