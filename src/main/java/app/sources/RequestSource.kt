/*
 * Holders build Coil ImageRequests; fetch suspends, takes a holder and returns an OkHttp Response.
 */
package app.sources

import coil.request.ImageRequest
import okhttp3.Response

interface RequestSource {
    interface RequestHolder {
        fun createRequestData(): ImageRequest
    }

    suspend fun fetch(request: RequestHolder): Response
}
