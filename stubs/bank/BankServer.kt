// Stand-in for the bank's REST server, for tests and runs: serves the app's endpoints on loopback from the in-memory Bank.
package bankstub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.UUID

const val PREFIX = "/banking-app-backend/services/rest/v1"
const val COOKIE = "JSESSIONID"
private const val JSON = "application/json; charset=UTF-8"

/** Dates "2024-05-01", date-times "2024-05-01T10:15:30", times "10:15:30", amounts as numbers with two decimals. */
val gson: Gson = GsonBuilder().serializeNulls()
    .registerTypeAdapter(LocalDate::class.java, JsonSerializer<LocalDate> { v, _, _ -> JsonPrimitive(v.toString()) })
    .registerTypeAdapter(LocalDateTime::class.java, JsonSerializer<LocalDateTime> { v, _, _ ->
        JsonPrimitive(v.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))) })
    .registerTypeAdapter(LocalTime::class.java, JsonSerializer<LocalTime> { v, _, _ ->
        JsonPrimitive(v.format(DateTimeFormatter.ofPattern("HH:mm:ss"))) })
    .registerTypeAdapter(BigDecimal::class.java, JsonSerializer<BigDecimal> { v, _, _ -> JsonPrimitive(v.setScale(2, RoundingMode.HALF_UP)) })
    .create()

/** An error answer with the body the app reads (json/ServerError). */
class ApiError(val status: Int, val code: String, val text: String, val params: Map<String, String>? = null) : RuntimeException(code)

fun fail(status: Int, code: String, text: String, params: Map<String, String>? = null): Nothing = throw ApiError(status, code, text, params)
fun invalid(text: String): Nothing = fail(400, "INVALID_VALUE", text)

data class Reply(val status: Int, val body: ByteArray? = null, val type: String = JSON, val headers: Map<String, String> = emptyMap())

fun json(status: Int, value: Any?) = Reply(status, gson.toJson(value).toByteArray())

/** OPEN: no session needed; LOGIN: any session, also one whose login awaits approval or a first login; SESSION: a full session. */
enum class Access { OPEN, LOGIN, SESSION }

class Route(val method: String, val parts: List<String>, val access: Access, val handler: (Call) -> Any?)

class Call(val bank: Bank, val path: Map<String, String>, val query: Map<String, String>, val headers: Headers,
           val body: ByteArray, val session: Session?) {
    /** The JSON body; the empty-string body the app posts for "no payload" gives an empty object. */
    val json: JsonObject by lazy {
        val text = String(body, Charsets.UTF_8).trim()
        val el = try { if (text.isEmpty()) JsonObject() else JsonParser.parseString(text) } catch (e: JsonParseException) {
            fail(400, "BAD_REQUEST", "Kein gültiges JSON")
        }
        if (el.isJsonObject) el.asJsonObject else JsonObject()
    }
    val customer: Customer get() = session!!.customer
    fun p(name: String) = path.getValue(name)
}

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
fun JsonObject.need(name: String): String = str(name)?.takeIf { it.isNotBlank() } ?: invalid("Angabe fehlt: $name")
fun JsonObject.bool(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
fun JsonObject.amount(name: String) = parseAmount(need(name))
fun JsonObject.date(name: String) = parseDate(need(name))
fun JsonObject.dateOrNull(name: String) = str(name)?.takeIf { it.isNotBlank() }?.let { parseDate(it) }

/** Reads purpose lines (an array of strings, at most [max] lines of 35 characters); trailing empty lines are dropped. */
fun JsonObject.lines(name: String, max: Int): List<String> {
    val el = get(name)
    val list = when {
        el == null || el.isJsonNull -> emptyList()
        el.isJsonArray -> el.asJsonArray.map { if (it.isJsonNull) "" else it.asString }
        else -> el.asString.split("\n")
    }.dropLastWhile { it.isBlank() }
    if (list.size > max || list.any { it.length > 35 }) invalid("Verwendungszweck: höchstens $max Zeilen zu 35 Zeichen")
    return list
}

/** Amounts come as JSON numbers ("12.50"); query parameters in German form ("1234,50"). */
fun parseAmount(s: String): BigDecimal {
    val plain = if (s.contains(',')) s.replace(".", "").replace(',', '.') else s
    return plain.trim().toBigDecimalOrNull()?.let { eur(it) } ?: invalid("Betrag ungültig: $s")
}

fun parseDate(s: String): LocalDate = try { LocalDate.parse(s.trim().take(10)) } catch (e: DateTimeParseException) { invalid("Datum ungültig: $s") }

fun newId(): String = UUID.randomUUID().toString().replace("-", "")

class BankServer(val bank: Bank = Bank()) {
    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null

    init {
        on("POST", "/logging", Access.OPEN) { }
        sessionRoutes()
        accountRoutes()
        orderRoutes()
        approvalRoutes()
        messageRoutes()
        appointmentRoutes()
        cashRoutes()
    }

    fun on(method: String, path: String, access: Access = Access.SESSION, handler: (Call) -> Any?) {
        routes += Route(method, path.split('/').filter { it.isNotEmpty() }, access, handler)
    }

    /** Starts on the loopback address; port 0 takes a free port. Returns the bound port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            synchronized(bank) { dispatch(ex) }
        } catch (e: ApiError) {
            json(e.status, mapOf("code" to e.code, "beschreibung" to e.text, "zusaetzlicheParameter" to e.params))
        } catch (e: Exception) {
            e.printStackTrace()
            json(500, mapOf("code" to "INTERNAL_SERVER_ERROR", "beschreibung" to e.toString(), "zusaetzlicheParameter" to null))
        }
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        val body = reply.body
        if (body == null || body.isEmpty()) {
            ex.sendResponseHeaders(reply.status, -1)
        } else {
            ex.responseHeaders.add("Content-Type", reply.type)
            ex.sendResponseHeaders(reply.status, body.size.toLong())
            ex.responseBody.write(body)
        }
        ex.close()
    }

    private fun dispatch(ex: HttpExchange): Reply {
        val body = ex.requestBody.readBytes()
        val full = ex.requestURI.path
        if (!full.startsWith(PREFIX)) fail(404, "NOT_FOUND", "Unbekannter Pfad")
        // trim(): one path of the app ends with a space (GET "/peldatix/konfiguration ").
        val segs = full.removePrefix(PREFIX).trim().split('/').filter { it.isNotEmpty() }
        val matching = routes.filter { r -> r.parts.size == segs.size && r.parts.zip(segs).all { (p, s) -> p.startsWith("{") || p == s } }
        if (matching.isEmpty()) fail(404, "NOT_FOUND", "Unbekannter Pfad")
        val route = matching.filter { it.method == ex.requestMethod }.maxByOrNull { r -> r.parts.count { !it.startsWith("{") } }
            ?: fail(405, "METHOD_NOT_ALLOWED", "Methode nicht erlaubt")
        bank.tick()
        val session = bank.session(ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }
            .map { it.trim() }.firstOrNull { it.startsWith("$COOKIE=") }?.substringAfter('='))
        if (route.access != Access.OPEN && session == null) fail(401, "UNAUTHORIZED", "Keine gültige Sitzung")
        if (route.access == Access.SESSION) {
            if (!session!!.freigegeben) fail(401, "UNAUTHORIZED", "Die Anmeldung ist noch nicht freigegeben")
            if (session.customer.ersteinstieg) fail(400, "NICHT_ZULAESSIG_FUER_ERSTEINSTIEG", "Erst die Ersteinstiegs-PIN ändern")
        }
        val params = route.parts.zip(segs).filter { it.first.startsWith("{") }.associate { it.first.trim('{', '}') to it.second }
        val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        return when (val result = route.handler(Call(bank, params, query, ex.requestHeaders, body, session))) {
            is Reply -> result
            null, Unit -> Reply(204)
            else -> json(200, result)
        }
    }
}

/** Starts the stand-in on the port given as first argument (default 8080) and keeps running. */
fun main(args: Array<String>) {
    val port = BankServer().start(args.firstOrNull()?.toInt() ?: 8080)
    println("Bank stand-in: http://127.0.0.1:$port$PREFIX")
}
