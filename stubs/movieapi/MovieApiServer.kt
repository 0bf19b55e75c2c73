// Stand-in for the movie API server, which can't be had here: a small working replacement on
// loopback that answers every endpoint of MovieService, JxService and SearchService from
// stubs/catalog.json, each answer computed from the request.
package movieapi

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class MovieApiServer(port: Int = 0, dir: String = "stubs") {
    private val gson = Gson()
    private val catalog = gson.fromJson(File(dir, "catalog.json").readText(), Map::class.java) as Map<String, Any>
    private val image = File(dir, "placeholder.png").readBytes()
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
    val reports = mutableListOf<Pair<String?, String?>>()
    val port get() = server.address.port
    val baseUrl get() = "http://localhost:$port/"

    init {
        server.createContext("/") { handle(it) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    @Suppress("UNCHECKED_CAST")
    private fun list(key: String) = catalog[key] as List<Map<String, Any>>

    private fun movies(filter: (Map<String, Any>) -> Boolean) = list("movies").filter(filter).map { m ->
        m + mapOf("coverUrl" to "${baseUrl}img.png?id=${m["id"]}")
    }

    private fun detail(movieId: String?) = movies { it["id"] == movieId }.firstOrNull()?.let { m ->
        mapOf("movie" to m, "movieDetail" to mapOf("actorArray" to (m["actors"] as List<*>).map { mapOf("name" to it) },
            "photoArray" to (m["photos"] as List<*>).map { "${baseUrl}img.png?photo=$it" }))
    }

    private fun parse(s: String?) = s.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        val kv = it.split("=", limit = 2).map { p -> URLDecoder.decode(p, "UTF-8") }
        kv[0] to kv.getOrElse(1) { "" }
    }

    private fun handle(ex: HttpExchange) {
        val q = parse(ex.requestURI.rawQuery)
        val path = ex.requestURI.path
        if (path == "/img.png") return send(ex, 200, "image/png", image)
        val data: Any? = when (path) {
            "/api/rank/category", "/api/search/category" -> mapOf("columns" to list("rankCategories"))
            "/api/lib/category" -> mapOf("columns" to list("libCategories"))
            "/api/rank/list" -> mapOf("ranks" to movies { q["type"] in (it["ranks"] as List<*>) }
                .map { mapOf("strId" to it["id"], "way" to it["way"], "title" to it["vodName"]) })
            "/api/search/list" -> movies {
                q["id"] in (it["ranks"] as List<*>) && (it["vodName"] as String).contains(q["keyWord"].orEmpty())
            }.let { mapOf("list" to it, "page" to 1, "total" to it.size) }
            "/api/lib/list" -> {
                val found = movies { m -> m["type"] == q["type"] && (q - "page" - "type").all { m[it.key] == it.value } }
                val page = q["page"]?.toIntOrNull() ?: 1
                mapOf("list" to found.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE), "page" to page, "total" to found.size)
            }
            "/api/movie/detail", "/api/movie/debug" -> detail(q["movieId"])
            "/api/play/info" -> mapOf("playId" to q["playId"], "mediaId" to q["mediaId"], "quality" to q["quality"],
                "playUrl" to "${baseUrl}play/${q["mediaId"]}/${q["playId"]}.m3u8?quality=${q["quality"]}")
            "/api/play/analysis" -> mapOf("url" to "${q["playUrl"]}?playId=${q["playId"]}&quality=${q["quality"]}",
                "traceId" to q["traceId"])
            "/api/report" -> synchronized(reports) { reports.add(q["type"] to q["reportContent"]); reports.size }
            // Any other url is a raw jx call: answered with what was sent.
            else -> return send(ex, 200, "application/json", gson.toJson(mapOf("method" to ex.requestMethod, "path" to path,
                "params" to q + parse(ex.requestBody.reader().readText()),
                "headers" to ex.requestHeaders.mapValues { it.value.first() })).toByteArray())
        }
        val body = if (data == null) mapOf("code" to 404, "msg" to "not found") else mapOf("code" to 200, "data" to data, "msg" to "ok")
        send(ex, 200, "application/json", gson.toJson(body).toByteArray())
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val PAGE_SIZE = 2

        /** Starts the stand-in on the port given (8866 by default), for the app's default base url. */
        @JvmStatic
        fun main(args: Array<String>) {
            MovieApiServer(args.firstOrNull()?.toInt() ?: 8866).start()
        }
    }
}
