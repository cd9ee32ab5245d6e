// Stand-in for the bank's server, for tests and runs: login, session, token, user (PIN, block), configuration, hints, legal texts, campaigns.
package bankstub

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** A redirect to the new app: WEICH lets the customer go on, HART does not. */
class Teo(val ausleitung: String, val titel: String, val beschreibung: String, val link: String)

private fun Call.loginInstitut(): Institut {
    if (session != null) fail(400, "AUFRUF_MIT_SESSION_NICHT_ERLAUBT", "Anmeldung mit bestehender Sitzung nicht erlaubt")
    return bank.institut(json.str("institut")) ?: fail(412, "INSTITUT_NOT_AVAILABLE", "Institut nicht verfügbar")
}

/** Opens a session; a first login needs no approval (204), any other login waits for approval (200 FreigabeVerfahren). */
private fun Call.openSession(kunde: Customer): Reply {
    if (kunde.gesperrt) fail(403, "ONLINE_ZUGANG_GESPERRT", "Der Online-Zugang ist gesperrt")
    val s = Session(newId(), kunde, kunde.fehlversuche)
    kunde.fehlversuche = 0
    bank.sessions[s.id] = s
    val cookie = mapOf("Set-Cookie" to "$COOKIE=${s.id}; Path=/banking-app-backend; HttpOnly")
    if (kunde.ersteinstieg) {
        s.freigegeben = true
        return Reply(204, headers = cookie)
    }
    s.pending = Pending("Anmeldung", null) { s.freigegeben = true }
    return json(200, freigabe(kunde)).copy(headers = cookie)
}

private fun Bank.konfiguration(i: Institut) = mapOf(
    "peldatixAktiv" to true, "fotoueberweisungAktiv" to true, "kontaktTelefonnummer" to "0800 100${i.id}",
    "solnonorAktiv" to true, "pushBenachrichtigungenAktiv" to true, "secureAppAktiv" to true,
    "secureAppAktivierungscodeOhneFreigabeverfahren" to true, "terminvereinbarungAktiv" to true) + konfigurationAbweichend

private fun Bank.hinweiseFuer(institut: String?) =
    hinweise.filter { it.institut == null || it.institut == institut }.map { mapOf("titel" to it.titel, "beschreibung" to it.beschreibung) }

/** New PINs: six digits, not the old one, not one digit repeated, not a plain ascending or descending row. */
private fun checkNewPin(alt: String, neu: String) {
    if (!Regex("\\d{6}").matches(neu)) invalid("Die PIN muss aus sechs Ziffern bestehen")
    val steps = neu.zipWithNext { a, b -> b - a }.toSet()
    if (neu == alt || steps == setOf(0) || steps == setOf(1) || steps == setOf(-1))
        fail(400, "COMBINATION_NOT_ALLOWED", "Diese PIN ist nicht erlaubt")
}

/** Banner links of the data are relative to this server; the answer names them on the host the app called. */
private fun Call.bannerUrl(link: String) = if (link.startsWith("/")) "http://" + headers.getFirst("Host") + PREFIX + link else link

private fun Call.legal(code: String, text: (Institut) -> Any): Any {
    val i = bank.institut(query["institut"]) ?: fail(404, code, "Für dieses Institut nicht vorhanden")
    return text(i)
}

internal fun BankServer.sessionRoutes() {
    on("POST", "/sessions/actions/loginMitOnlinePin", Access.OPEN) { c ->
        val inst = c.loginInstitut()
        val kunde = bank.customers.find { it.institut == inst && it.kundennummer == c.json.str("kundennummer") }
            ?: fail(403, "WRONG_CREDENTIALS", "Kundennummer oder PIN falsch")
        if (!kunde.gesperrt && kunde.pin != c.json.str("pin")) {
            kunde.fehlversuche++
            when {
                kunde.fehlversuche >= MAX_FEHLVERSUCHE -> bank.sperren(kunde)
                kunde.fehlversuche == MAX_FEHLVERSUCHE - 1 ->
                    fail(403, "FEHLEINGABE_NAECHSTE_FALSCHE_PINEINGABE_FUEHRT_ZU_SPERRE", "Eine weitere falsche PIN sperrt den Zugang")
                else -> fail(403, "WRONG_CREDENTIALS", "Kundennummer oder PIN falsch")
            }
        }
        c.openSession(kunde)
    }
    on("POST", "/sessions/actions/loginMitToken", Access.OPEN) { c ->
        val inst = c.loginInstitut()
        val t = bank.tokens.find { it.token == c.json.str("token") && it.customer.institut == inst }
            ?: fail(403, "WRONG_CREDENTIALS", "Anmeldedaten ungültig")
        c.openSession(t.customer)
    }
    on("POST", "/sessions/actions/logout", Access.OPEN) { c ->
        c.session?.let { bank.sessions.remove(it.id) }
        Unit
    }
    on("GET", "/sessions/logininformationen", Access.LOGIN) { c ->
        val k = c.customer
        val fehl = c.session!!.fehlversucheVorher
        mapOf("sessionTimeout" to SESSION_MINUTES, "serviceHinweise" to bank.hinweiseFuer(k.institut.id),
            "hinweise" to if (fehl > 0) listOf(mapOf("id" to "LETZTE_X_ANMELDUNGEN_FEHLGESCHLAGEN", "parameter" to "$fehl")) else listOf(),
            "konfiguration" to bank.konfiguration(k.institut),
            "sitzungstyp" to if (!k.ersteinstieg) "STANDARD" else if (k.verfahrenswahl) "ERSTEINSTIEG_MIT_VERFAHRENSWAHL"
                else "ERSTEINSTIEG_OHNE_VERFAHRENSWAHL",
            "isTokenAbgelaufen" to false, "weicheZuTeo" to k.teo?.let {
                mapOf("hinweis" to mapOf("titel" to it.titel, "beschreibung" to it.beschreibung, "link" to it.link),
                    "ausleitung" to it.ausleitung, "date" to today()) })
    }
    on("POST", "/sessions/actions/refresh", Access.LOGIN) { mapOf("sessionTimeout" to SESSION_MINUTES) }

    on("POST", "/token/actions/generieren") { c ->
        val installation = c.json.need("installationsId")
        bank.tokens.removeIf { it.customer === c.customer && it.installationsId == installation }
        val t = Token(newId(), c.customer, installation, c.json.str("name") ?: "")
        bank.tokens += t
        mapOf("token" to t.token)
    }
    on("POST", "/token/actions/loeschenOhneSession", Access.OPEN) { c ->
        if (c.session != null) fail(400, "AUFRUF_MIT_SESSION_NICHT_ERLAUBT", "Aufruf mit Sitzung nicht erlaubt")
        val t = bank.tokens.find { it.token == c.json.str("token") && it.customer.institut.id == c.json.str("institut") }
            ?: fail(403, "WRONG_CREDENTIALS", "Token unbekannt")
        bank.tokens.remove(t)
        Unit
    }

    on("GET", "/appKonfiguration", Access.OPEN) { c ->
        bank.konfiguration(bank.institut(c.query["institut"]) ?: fail(404, "KONFIGURATION_NOT_FOUND", "Keine Konfiguration für dieses Institut"))
    }
    on("GET", "/hinweise", Access.OPEN) { c -> mapOf("hinweise" to bank.hinweiseFuer(c.query["institut"])) }
    on("GET", "/", Access.OPEN) { mapOf("version" to "bankstub 1.0") }
    on("GET", "/rechtlicheInformationen/agb", Access.OPEN) { c ->
        c.legal("AGB_NOT_FOUND") { mapOf("agb" to "https://www.example.org/institute/${it.blz}/agb.pdf") }
    }
    on("GET", "/rechtlicheInformationen/datenschutz", Access.OPEN) { c ->
        c.legal("DATENSCHUTZHINWEISE_NOT_FOUND") { mapOf("datenschutz" to "Datenschutzhinweise der ${it.name}\n\nVerantwortlich ist die ${it.name}, BIC ${it.bic}.") }
    }
    on("GET", "/rechtlicheInformationen/impressum", Access.OPEN) { c ->
        c.legal("IMPRESSUM_NOT_FOUND") { mapOf("impressum" to "${it.name}\nMarktplatz 1\n12345 Musterstadt\nBIC ${it.bic}") }
    }
    on("GET", "/kampagnen") { c ->
        val heute = today()
        mapOf("kampagnen" to bank.kampagnen.filter {
            (it.institute == null || c.customer.institut.id in it.institute) && !heute.isBefore(it.von) && !heute.isAfter(it.bis)
        }.map {
            mapOf("linkBanner" to c.bannerUrl(it.linkBanner), "linkDetails" to it.linkDetails, "details" to it.titel?.let { titel ->
                mapOf("titel" to titel, "beschreibung" to it.beschreibung, "imgPath" to null,
                    "callToActionElemente" to it.aktionen.map { (typ, wert) -> mapOf("typ" to typ, "wert" to wert) })
            })
        })
    }

    // The banner images of the campaigns, drawn in one colour per campaign.
    on("GET", "/kampagnen/{bild}", Access.OPEN) { c ->
        val k = bank.kampagnen.indexOfFirst { it.linkBanner == "/kampagnen/" + c.p("bild") }
        if (k < 0) fail(404, "NOT_FOUND", "Kein Bild")
        val img = BufferedImage(600, 150, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color(0x2060A0 + 0x301000 * k); fillRect(0, 0, 600, 150) }
        Reply(200, ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray(), "image/png")
    }

    on("POST", "/benutzer/actions/sperren") { c -> bank.sperren(c.customer) }
    on("POST", "/benutzer/actions/aendereOnlinePin") { c ->
        val k = c.customer
        if (c.json.str("pinAlt") != k.pin) invalid("Die bisherige PIN ist falsch")
        val neu = c.json.need("pinNeu")
        checkNewPin(k.pin, neu)
        c.order("Online-PIN ändern") { k.pin = neu }
    }
    on("POST", "/benutzer/actions/aendereErsteinstiegsPin", Access.LOGIN) { c ->
        val k = c.customer
        if (!k.ersteinstieg) fail(400, "KEIN_ERSTEINSTIEG", "Kein Ersteinstieg")
        if (c.json.str("pinAlt") != k.pin) invalid("Die Ersteinstiegs-PIN ist falsch")
        val neu = c.json.need("pinNeu")
        checkNewPin(k.pin, neu)
        k.pin = neu
        k.ersteinstieg = false
        Unit
    }
    on("GET", "/kontaktdaten") { c ->
        val k = c.customer
        mapOf("adresse" to mapOf("vorname" to k.vorname, "nachname" to k.nachname, "strasseHausnummer" to k.strasse,
            "plz" to k.plz, "ort" to k.ort), "telefonnummerFestnetz" to k.telefon, "telefonnummerMobil" to k.mobil,
            "emailadresse" to k.email)
    }
}
