package app.requests

import types.TypeReference
import net.qualenix.realneed.server.model.AppModel

/**
 * The subclass keeps the Collection<AppModel> type argument readable despite erasure.
 */
class AppListRequest : TypeReference<Collection<AppModel>>() {
}
