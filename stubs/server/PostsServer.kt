package server

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

/**
 * Stand-in for the posts server (a WordPress REST API): answers
 * posts?include=ids&per_page=n&orderby=include with the posts it holds of those ids, in that order
 * (others in the data file's order), at most n of them, and serves img/<rrggbb>.png as a solid
 * picture of that colour. The posts come from a data file in the server's shape; "{base}" in it
 * stands for this server's base URL.
 */
class PostsServer(private val data: File = File("stubs/server/posts.json")) {

    private var server: HttpServer? = null

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        val base = "http://127.0.0.1:${http.address.port}/"
        http.createContext("/") { exchange ->
            try {
                val path = exchange.requestURI.path
                when {
                    path == "/posts" -> send(exchange, "application/json", posts(query(exchange), base))
                    path.startsWith("/img/") && path.endsWith(".png") ->
                        send(exchange, "image/png", picture(path.removePrefix("/img/").removeSuffix(".png")))
                    else -> exchange.sendResponseHeaders(404, -1)
                }
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        return base
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

    private fun posts(query: Map<String, String>, base: String): ByteArray {
        val held = JsonParser.parseString(data.readText()).asJsonArray.map { it.asJsonObject }
        val include = query["include"]?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
        var chosen = if (include == null) held else held.filter { it["id"].asInt in include }
        if (include != null && query["orderby"] == "include") chosen = chosen.sortedBy { include.indexOf(it["id"].asInt) }
        val answer = JsonArray()
        // per_page has no upper bound here, while the WordPress REST API rejects values above 100.
        chosen.take(query["per_page"]?.toIntOrNull() ?: 10).forEach { answer.add(it) }
        return answer.toString().replace("{base}", base).toByteArray()
    }

    private fun picture(colour: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val rgb = colour.toInt(16)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun send(exchange: HttpExchange, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
