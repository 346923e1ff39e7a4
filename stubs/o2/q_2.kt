package o2

/**
 * Stand-in for Volley's Response under its short name: b_2 is its Listener, a its onResponse
 * (PostsUrlBuilder hands it to Volley's requests as a com.android.volley.Response.Listener).
 */
class q_2 private constructor() {
    interface b_2 {
        fun a(response: Any?)
    }
}
