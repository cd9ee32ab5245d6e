// Stand-in for the place search service (YellowMap) of the ATM search, for tests and runs: serves its search of
// ATMs and branches by area and at an address, its address autocomplete and its token on loopback, from the
// streets, towns and places it holds.
package placesstub

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** A street, or with an empty [name] a town (its zip area); [lat]/[lng] is its middle. */
data class Street(val name: String, val zip: String, val city: String, val lat: Double, val lng: Double)

/**
 * An ATM or a branch. [codes]: its operator (GAA_HAUSBANK, GAA_CASHPOOL, GAA_ANDERE, GAA_BARGELD for a partner of
 * the cash code), FILIALE_HAUSBANK for a branch of the bank, and its equipment (AUSSTATTUNG_…). [hours]: Monday to
 * Sunday, each day no times (closed), a range ("08.00", "18.00") or two (with a lunch break).
 */
data class Place(val name: String, val street: Street, val houseNo: String, val lat: Double, val lng: Double,
                 val codes: List<String>, val hours: List<List<String>>, val phone: String? = null,
                 val parking: String? = null) {
    val id = UUID.nameUUIDFromBytes("$name $houseNo ${street.name}".toByteArray()).toString()
}

/** Distance in metres. */
fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
    return 6_371_000 * 2 * atan2(sqrt(a), sqrt(1 - a))
}

private fun daily(vararg times: String) = List(7) { times.toList() }
private fun weekdays(vararg times: String, saturday: List<String> = emptyList()) = List(5) { times.toList() } + listOf(saturday, emptyList())

/** What the stand-in knows: two towns with a few streets, the bank's ATMs and a branch, and other operators' ATMs. */
class Places {
    val musterstadt = Street("", "34117", "Musterstadt", 51.3150, 9.4900)
    val hauptstrasse = Street("Hauptstraße", "34117", "Musterstadt", 51.3150, 9.4900)
    val bahnhofstrasse = Street("Bahnhofstraße", "34117", "Musterstadt", 51.3162, 9.4878)
    val marktplatz = Street("Marktplatz", "34117", "Musterstadt", 51.3141, 9.4915)
    val ringstrasse = Street("Ringstraße", "34119", "Musterstadt", 51.3190, 9.4700)
    val beispielheim = Street("", "12345", "Beispielheim", 50.1105, 8.6810)
    val lindenweg = Street("Lindenweg", "12345", "Beispielheim", 50.1100, 8.6800)
    val hauptstrasseBeispielheim = Street("Hauptstraße", "12345", "Beispielheim", 50.1110, 8.6820)

    val streets = mutableListOf(hauptstrasse, bahnhofstrasse, marktplatz, ringstrasse, lindenweg, hauptstrasseBeispielheim,
        musterstadt, Street("", "34119", "Musterstadt", 51.3190, 9.4700), beispielheim)

    val places = mutableListOf(
        Place("Beispielkasse Zeta SB-Center", hauptstrasse, "12", 51.3152, 9.4903,
            listOf("GAA_HAUSBANK", "AUSSTATTUNG_GELDAUSGABEAUTOMAT", "AUSSTATTUNG_KONTOAUSZUGSDRUCKER", "AUSSTATTUNG_BEHINDERTENGERECHT_1"),
            daily("06.00", "22.00"), phone = "0123 / 45 67 89"),
        Place("Beispielkasse Zeta Filiale Markt", marktplatz, "3", 51.3143, 9.4912, listOf("FILIALE_HAUSBANK", "GAA_HAUSBANK"),
            weekdays("09.00", "12.30", "14.00", "18.00")),
        Place("Partnerbank Nord", bahnhofstrasse, "5", 51.3160, 9.4881,
            listOf("GAA_CASHPOOL", "AUSSTATTUNG_GELDAUSGABEAUTOMAT", "AUSSTATTUNG_GELDEINZAHLUNGSAUTOMAT"),
            weekdays("08.30", "12.30", "14.00", "18.00", saturday = listOf("09.00", "12.00")), parking = "Parkhaus am Bahnhof"),
        Place("Tankstelle am Markt", marktplatz, "9", 51.3139, 9.4921, listOf("GAA_ANDERE"), daily("00.00", "24.00")),
        Place("Drogeriemarkt Mitte", hauptstrasse, "20", 51.3148, 9.4892, listOf("GAA_BARGELD"), weekdays("08.00", "20.00", saturday = listOf("08.00", "20.00"))),
        Place("Beispielkasse Zeta SB Ring", ringstrasse, "40", 51.3191, 9.4702, listOf("GAA_HAUSBANK", "AUSSTATTUNG_GELDAUSGABEAUTOMAT"),
            daily("05.00", "23.00")),
        Place("Beispielkasse Zeta SB Linde", lindenweg, "2", 50.1101, 8.6802, listOf("GAA_HAUSBANK"), daily("06.00", "22.00")),
        Place("Supermarkt Linde", lindenweg, "7", 50.1098, 8.6806, listOf("GAA_BARGELD"), weekdays("07.00", "21.00", saturday = listOf("07.00", "21.00"))),
    )

    /** Tokens handed out for the autocomplete. */
    val tokens = mutableSetOf<String>()
}

private fun norm(s: String) = s.lowercase(Locale.GERMANY).replace("ß", "ss").replace("str.", "strasse")
private fun words(s: String) = norm(s).split(Regex("[\\s,./-]+")).filter { it.isNotEmpty() }
private val HOUSE_NO = Regex("\\d{1,4}[a-z]?")

class PlacesServer(val places: Places = Places()) {
    private val gson = Gson()
    private var server: HttpServer? = null

    /** Starts on the loopback address; port 0 takes a free port. Returns the bound port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> synchronized(places) { handle(ex) } }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val q = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val (status, body) = when (ex.requestURI.path) {
            "/api_rst/v2/token" -> 200 to gson.toJson(UUID.randomUUID().toString().also { places.tokens += it })
            "/autocomplete" ->
                if (q["token"] !in places.tokens) 401 to gson.toJson(mapOf("Addresses" to emptyList<Any>(), "Count" to 0, "Result" to "TOKEN_INVALID"))
                else 200 to gson.toJson(autocomplete(q["search"].orEmpty(), q["count"]?.toIntOrNull() ?: 10))
            // The JS API answers as a script call; the app cuts the object out of it.
            "/api_js/v2/Search/BranchesInArea" -> 200 to "ym.callback(" + gson.toJson(inArea(q)) + ");"
            "/api_js/v2/Search/BranchesAtAddress" -> 200 to "ym.callback(" + gson.toJson(atAddress(q)) + ");"
            else -> 404 to "{}"
        }
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
        ex.close()
    }

    /** Streets (with the house number typed) and towns whose words start with every word typed. */
    private fun autocomplete(search: String, count: Int): Map<String, Any> {
        val typed = words(search)
        val houseNo = typed.firstOrNull { it.matches(HOUSE_NO) }
        val terms = typed - listOfNotNull(houseNo)
        val found = if (terms.isEmpty()) emptyList() else places.streets.filter { s ->
            val own = words("${s.name} ${s.zip} ${s.city}")
            (houseNo == null || s.name.isNotEmpty()) && terms.all { t -> own.any { it.startsWith(t) } }
        }.sortedBy { s -> if (s.name.isNotEmpty() && words(s.name).any { it.startsWith(terms.first()) }) 0 else 1 }.take(count)
        val addresses = found.mapIndexed { i, s ->
            val street = if (s.name.isEmpty()) null else listOfNotNull(s.name, houseNo).joinToString(" ")
            mapOf("Id" to i + 1, "City" to s.city, "Country" to "DE", "Street" to street, "Zip" to s.zip,
                "XCoord" to s.lng, "YCoord" to s.lat, "Rank" to if (street == null) "CITY" else "STREET",
                "DisplayValue" to (street?.let { "$it, " } ?: "") + "${s.zip} ${s.city}")
        }
        return mapOf("Addresses" to addresses, "Count" to addresses.size, "Result" to "OK")
    }

    private fun branches(q: Map<String, String>) = q["Branches"].orEmpty().split(',').filter { it.isNotBlank() }

    private fun matching(q: Map<String, String>) = branches(q).let { wanted -> places.places.filter { p -> p.codes.any { c -> wanted.any { c.contains(it) } } } }

    private fun inArea(q: Map<String, String>): Map<String, Any?> {
        val x = listOf(q["X1"], q["X2"]).map { it?.toDoubleOrNull() ?: return result(emptyList(), emptyList(), q, null) }
        val y = listOf(q["Y1"], q["Y2"]).map { it?.toDoubleOrNull() ?: return result(emptyList(), emptyList(), q, null) }
        val lat = y.average()
        val lng = x.average()
        val inside = matching(q).filter { it.lng in x.min()..x.max() && it.lat in y.min()..y.max() }
        return result(emptyList(), inside.sortedBy { distance(lat, lng, it.lat, it.lng) }, q, lat to lng)
    }

    /** Finds the street typed (a house number after it is read off), or the town when no street is given. */
    private fun atAddress(q: Map<String, String>): Map<String, Any?> {
        val zip = q["Zip"].orEmpty().trim()
        val city = norm(q["City"].orEmpty().trim())
        val street = norm(q["Street"].orEmpty().trim()).let { s -> s.substringBeforeLast(' ').takeIf { s.substringAfterLast(' ').matches(HOUSE_NO) } ?: s }
        val hit = places.streets.firstOrNull { s ->
            norm(s.name) == street && (zip.isEmpty() || s.zip == zip) && (city.isEmpty() || norm(s.city) == city) && (zip + city + street).isNotEmpty()
        } ?: return result(emptyList(), emptyList(), q, null)
        val near = matching(q).filter { distance(hit.lat, hit.lng, it.lat, it.lng) <= 2000 }.sortedBy { distance(hit.lat, hit.lng, it.lat, it.lng) }
        return result(listOf(mapOf("LocX" to hit.lng, "LocY" to hit.lat)), near, q, hit.lat to hit.lng)
    }

    private fun result(geo: List<Any>, found: List<Place>, q: Map<String, String>, from: Pair<Double, Double>?) = mapOf(
        "GeoItems" to geo,
        "Paging" to mapOf("Page" to 1, "MaxPage" to 1, "Count" to found.size),
        "SearchData" to mapOf("NewSearchOnRectChange" to true, "Branches" to q["Branches"],
            "Location" to from?.let { mapOf("XCoord" to it.second, "YCoord" to it.first) }),
        "AddressItems" to found.map { item(it, from) },
        "IsRequestAuthenticated" to true, "IsAccessApproved" to true, "StatusCode" to 0)

    private fun item(p: Place, from: Pair<Double, Double>?) = mapOf("BasicData" to mapOf(
        "Identifiers" to mapOf("YMID" to p.id),
        "BranchListElements" to p.codes.mapIndexed { i, c -> mapOf("BranchCode" to c, "SortNr" to i) },
        "MemoItems" to listOf(hours(p.hours)),
        "ObjectListItems" to listOfNotNull(p.parking?.let { mapOf("Type" to "FREETEXT", "Category" to "PARKING", "Description" to it) }),
        "Address" to mapOf("CompanyName" to p.name, "Country" to "DE", "Zip" to p.street.zip, "City" to p.street.city,
            "Street" to p.street.name, "HouseNo" to p.houseNo),
        "Contact" to mapOf("Phone" to p.phone),
        "Geo" to mapOf("XCoord" to p.lng, "YCoord" to p.lat, "Distance" to from?.let { distance(it.first, it.second, p.lat, p.lng).toInt() })))

    /** MASK_2: one range a day; MASK_4 (when a day has a lunch break): morning and afternoon. */
    private fun hours(week: List<List<String>>): Map<String, String> {
        val split = week.any { it.size == 4 }
        val memo = mutableMapOf("Type" to "OPENING_HOURS", "OpeningHoursMask" to if (split) "MASK_4" else "MASK_2")
        listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday").zip(week).forEach { (day, t) ->
            val keys = if (split) listOf("MorningFrom", "MorningUntil", "AfternoonFrom", "AfternoonUntil") else listOf("From", "Until")
            keys.zip(t).forEach { (k, v) -> memo["OpeningHours$day$k"] = v }
        }
        return memo
    }
}

/** Starts the stand-in on the port given as first argument (default 8081) and keeps running. */
fun main(args: Array<String>) {
    val port = PlacesServer().start(args.firstOrNull()?.toInt() ?: 8081)
    println("Place search stand-in: http://127.0.0.1:$port (the app's setting bankingapp.yellowMapUrl)")
}
