package app.requests

import android.content.Context
import android.util.Base64
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.NoCache
import data.Repository
import model.FavoriteAddon
import org.json.JSONArray
import ru.craftica.girl.skins.R

class PostsUrlBuilder(
    val context: Context,
    @JvmField val repository: Repository?
) {

    /**
     * A null include is formatted as the text "null"; the caller supplies any id-list formatting.
     * The system property posts.base, when set, stands for the whole base.
     */
    fun buildPostsUrl(include: String?): String {
        val urlEncoded = "am9yaXN0aWNodHRwczovL2RhcmtzaWIucnUvd3AtanNvbi93cC92Mi8="
        val b64 = Base64.decode(urlEncoded, Base64.URL_SAFE)
        val decodedBaseUrl = String(b64, Charsets.UTF_8)
        val postsFragment = "posts?include=%s&per_page=100&orderby=include"
        // This assumes the decoded text has at least eight characters; a shorter value throws.
        val baseUrl = System.getProperty(BASE_PROPERTY) ?: decodedBaseUrl.substring(8)  // skip the first 8 characters of the decoded value
        val postsRequest = baseUrl + String.format(postsFragment, include)
        return postsRequest
    }

    /**
     * Asks for the posts of these ids; onFinish gets them as addons in the same order.
     */
    fun requestPosts(ids: List<Int>, onFinish: (List<FavoriteAddon>) -> Unit, onError: (String?) -> Unit) {
        request(ids.joinToString(","), ContentListHandler(onFinish, this), onError)
    }

    /**
     * Asks for the app's own entry; onFinish gets the ids of the posts it lists.
     */
    fun requestAppPosts(onFinish: (List<Int>) -> Unit, onError: (String?) -> Unit) {
        request(context.getString(R.string.app_post_id), AppPostsHandler(this, onFinish), onError)
    }

    private fun request(include: String, listener: Response.Listener<JSONArray>, onError: (String?) -> Unit) {
        queue.add(JsonArrayRequest(Request.Method.GET, buildPostsUrl(include), null, listener) { onError(it.message) })
    }

    companion object {
        const val BASE_PROPERTY = "posts.base"

        // One queue for the app: each feed screen makes its own PostsUrlBuilder.
        private val queue: RequestQueue by lazy {
            RequestQueue(NoCache(), BasicNetwork(HurlStack())).apply { start() }
        }
    }
}
