// Stand-in for the bank's server, for tests and runs: customer messages (inbox, drafts, attachments with virus scan) and the contact form.
package bankstub

import com.google.gson.JsonObject

private val THEMEN = listOf("Allgemeine Anfrage", "Karten", "Konto", "Kredit", "Wertpapiere")
private const val SMS_AKTIV = false
private const val EMAIL_AKTIV = true
private const val MAX_DATEI = 5 * 1024 * 1024
private const val MAX_NACHRICHT = 10 * 1024 * 1024
private val TYPEN = mapOf("pdf" to "application/pdf", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "txt" to "text/plain")
/** The standard anti-virus test signature: an upload that contains it counts as infected. */
private const val TESTVIRUS = "EICAR-STANDARD-ANTIVIRUS-TEST-FILE"

private fun nachricht(m: Message) = mapOf(
    "id" to mapOf("kommunikationsId" to m.id, "nachrichtenart" to m.art), "betreff" to m.betreff, "text" to m.text,
    "erstelldatum" to m.erstellt, "loeschdatum" to null, "gelesen" to m.gelesen,
    "anhangInformationen" to m.anhaenge.map { mapOf("id" to it.id, "dateiname" to it.dateiname, "mimeType" to it.mimeType, "groesseInBytes" to it.bytes.size) })

private fun checkBetreff(betreff: String) {
    if (betreff !in THEMEN) fail(400, "BETREFF_IST_KEIN_THEMA", "Der Betreff ist kein zulässiges Thema")
}

/** Attachments to add: the clean ones of the virus-scan cache; an infected one refuses the message. */
private fun Call.cacheAnhaenge(vorhanden: List<Attachment> = listOf()): List<Attachment> {
    val cache = customer.anhangCache
    if (cache.any { it.status != "KEIN_VIRUS_GEFUNDEN" }) fail(400, "ANHAENGE_NICHT_VIRENFREI", "Ein Anhang ist nicht virenfrei")
    if ((vorhanden + cache).sumOf { it.bytes.size } > MAX_NACHRICHT) fail(400, "MAX_ANHANGGROESSE_UEBERSCHRITTEN", "Anhänge zu groß")
    return cache.toList()
}

private fun checkBenachrichtigung(b: JsonObject?) {
    if (b == null) return
    val sms = !b.str("mobilnummer").isNullOrBlank() && !SMS_AKTIV
    val email = !b.str("emailadresse").isNullOrBlank() && !EMAIL_AKTIV
    when {
        sms && email -> fail(400, "SMS_UND_EMAIL_BENACHRICHTIGUNG_DEAKTIVIERT", "SMS- und E-Mail-Benachrichtigung deaktiviert")
        sms -> fail(400, "SMS_BENACHRICHTIGUNG_DEAKTIVIERT", "SMS-Benachrichtigung deaktiviert")
        email -> fail(400, "EMAIL_BENACHRICHTIGUNG_DEAKTIVIERT", "E-Mail-Benachrichtigung deaktiviert")
    }
}

private fun JsonObject.obj(name: String) = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

private fun Call.message(id: String, art: String? = null) =
    customer.nachrichten.find { it.id == id && !it.geloescht && (art == null || it.art == art) } ?: fail(404, "NOT_FOUND", "Nachricht unbekannt")

/** Applies a KukoEntwurfsnachricht to a draft: subject, text, the kept attachments and those of the cache. */
private fun Call.updateEntwurf(m: Message, e: JsonObject): () -> Unit {
    val betreff = e.need("betreff")
    checkBetreff(betreff)
    val behalten = e.get("bereitsGespeicherteAnhaenge")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
    val alte = m.anhaenge.filter { it.id in behalten }
    val neue = cacheAnhaenge(alte)
    val text = e.str("text") ?: ""
    return {
        m.betreff = betreff
        m.text = text
        m.anhaenge.retainAll(alte)
        m.anhaenge += neue
        customer.anhangCache.removeAll(neue)
    }
}

internal fun BankServer.messageRoutes() {
    val base = "/kontakt/solnonor"
    on("GET", "$base/konfiguration") { mapOf("smsBenachrichtigungAktiv" to SMS_AKTIV, "emailBenachrichtigungAktiv" to EMAIL_AKTIV, "themen" to THEMEN) }
    on("GET", "$base/nachrichten") { c -> mapOf("nachrichtDetails" to c.customer.nachrichten.filter { !it.geloescht }.sortedByDescending { it.erstellt }.map { nachricht(it) }) }
    on("GET", "$base/nachrichten/ungelesen") { c -> mapOf("anzahl" to c.customer.nachrichten.count { it.art == "ANTWORT" && !it.gelesen && !it.geloescht }) }
    on("POST", "$base/nachrichten/actions/alsGelesenMarkieren") { c ->
        c.message(c.json.need("kommunikationsId"), c.json.str("nachrichtenart")).gelesen = true
    }
    on("POST", "$base/nachrichten/actions/alsGeloeschtMarkieren") { c ->
        c.message(c.json.need("kommunikationsId"), c.json.str("nachrichtenart")).geloescht = true
    }
    on("POST", "$base/nachrichten") { c ->
        val n = c.json.obj("nachricht") ?: invalid("Nachricht fehlt")
        val betreff = n.need("betreff")
        checkBetreff(betreff)
        val text = n.need("text")
        val anhaenge = c.cacheAnhaenge()
        checkBenachrichtigung(c.json.obj("benachrichtigungskonfiguration"))
        c.order("Nachricht senden") {
            c.customer.nachrichten += Message(bank.nextId("K"), "ANFRAGE", betreff, text, now(), true, anhaenge.toMutableList())
            c.customer.anhangCache.removeAll(anhaenge)
        }
    }
    on("POST", "$base/nachrichten/{id}/benachrichtigung") { c ->
        c.message(c.p("id"))
        checkBenachrichtigung(c.json)
    }
    on("POST", "$base/entwuerfe") { c ->
        val betreff = c.json.need("betreff")
        checkBetreff(betreff)
        val anhaenge = c.cacheAnhaenge()
        c.customer.nachrichten += Message(bank.nextId("K"), "ENTWURF", betreff, c.json.str("text") ?: "", now(), true, anhaenge.toMutableList())
        c.customer.anhangCache.removeAll(anhaenge)
        Unit
    }
    on("PUT", "$base/entwuerfe/{kommunikationsId}") { c -> c.updateEntwurf(c.message(c.p("kommunikationsId"), "ENTWURF"), c.json)() }
    on("POST", "$base/entwuerfe/{kommunikationsId}") { c ->
        val m = c.message(c.p("kommunikationsId"), "ENTWURF")
        val update = c.updateEntwurf(m, c.json.obj("entwurf") ?: invalid("Entwurf fehlt"))
        checkBenachrichtigung(c.json.obj("benachrichtigungskonfiguration"))
        c.order("Entwurf senden") {
            update()
            m.art = "ANFRAGE"
            m.erstellt = now()
        }
    }
    on("POST", "$base/anhaengeCache") { c ->
        val name = c.headers.getFirst("Dateiname") ?: invalid("Dateiname fehlt")
        val typ = TYPEN[name.substringAfterLast('.', "").lowercase()] ?: fail(400, "UNGUELTIGER_DATEITYP", "Dateityp nicht erlaubt")
        if (name.length > 100) fail(400, "MAX_DATEINAMENSLAENGE_UEBERSCHRITTEN", "Dateiname zu lang")
        if (c.body.size > MAX_DATEI) fail(400, "MAX_ANHANGGROESSE_UEBERSCHRITTEN", "Datei zu groß")
        val status = if (String(c.body, Charsets.ISO_8859_1).contains(TESTVIRUS)) "VIRUS_GEFUNDEN" else "KEIN_VIRUS_GEFUNDEN"
        val a = Attachment(bank.nextId("A"), name, typ, c.body, status)
        c.customer.anhangCache += a
        mapOf("id" to a.id)
    }
    on("GET", "$base/anhaengeCache") { c ->
        mapOf("anhaenge" to c.customer.anhangCache.map { mapOf("id" to it.id, "dateiname" to it.dateiname, "status" to it.status) })
    }
    on("DELETE", "$base/anhaengeCache") { c -> c.customer.anhangCache.clear() }
    on("DELETE", "$base/anhaengeCache/{id}") { c ->
        if (!c.customer.anhangCache.removeIf { it.id == c.p("id") }) fail(404, "NOT_FOUND", "Anhang unbekannt")
        Unit
    }
    on("GET", "$base/anhaenge/{id}") { c ->
        val a = c.customer.nachrichten.filter { !it.geloescht }.flatMap { it.anhaenge }.find { it.id == c.p("id") }
            ?: fail(404, "NOT_FOUND", "Anhang unbekannt")
        Reply(200, a.bytes, a.mimeType, mapOf("Content-Disposition" to "attachment; filename=\"${a.dateiname}\""))
    }

    // Contact form and appointment request: they arrive in the customer's messages as requests.
    on("POST", "/kontakt/nachricht") { c ->
        val betreff = c.json.need("betreff")
        val text = c.json.need("nachricht")
        if (!c.json.need("emailadresse").contains('@')) invalid("E-Mail-Adresse ungültig")
        c.order("Kontaktformular") { c.customer.nachrichten += Message(bank.nextId("K"), "ANFRAGE", betreff, text, now(), true) }
    }
    on("POST", "/kontakt/termine/actions/anfragePerNachricht") { c ->
        val j = c.json
        val wann = listOfNotNull(j.str("tag"), j.str("zeitAb")?.let { "ab $it" }, j.str("zeitBis")?.let { "bis $it" }).joinToString(" ")
        val text = j.need("nachricht") + "\n\nTelefon: " + j.need("telefonnummer") + (if (wann.isEmpty()) "" else "\nWunschtermin: $wann")
        c.customer.nachrichten += Message(bank.nextId("K"), "ANFRAGE", "Terminanfrage: " + j.need("betreff"), text, now(), true)
        Unit
    }
}
