package app.requests

import android.content.Context
import android.util.Base64
import repository.Repository

class PostsUrlBuilder(
    val context: Context,
    val repository: Repository?
) {

    /**
     * A null include is formatted as the text "null"; the caller supplies any id-list formatting.
     */
    fun buildPostsUrl(include: String?): String {
        val urlEncoded = "am9yaXN0aWNodHRwczovL2RhcmtzaWIucnUvd3AtanNvbi93cC92Mi8="
        val b64 = Base64.decode(urlEncoded, Base64.URL_SAFE)
        val decodedBaseUrl = String(b64, Charsets.UTF_8)
        val postsFragment = "posts?include=%s&per_page=100&orderby=include"
        // This assumes the decoded text has at least eight characters; a shorter value throws.
        val baseUrl = decodedBaseUrl.substring(8)  // skip the first 8 characters of the decoded value
        val postsRequest = baseUrl + String.format(postsFragment, include)
        return postsRequest
    }
}
