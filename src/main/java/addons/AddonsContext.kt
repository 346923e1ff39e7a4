package addons

import app.requests.PostsUrlBuilder

/**
 * Bundles the screen view with the request builder for the lambdas.
 */
class AddonsContext(val view: AddonsView, val repository: PostsUrlBuilder)
