/*
 * Keeps the generic Collection<AppModel> type, otherwise erased, available for Gson parsing.
 */
package app.requests

import com.google.gson.reflect.TypeToken
import net.qualenix.realneed.server.model.AppModel

class AppListRequest : TypeToken<Collection<AppModel>>() {
}
