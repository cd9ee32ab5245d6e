// Stand-in for the bank's server, for tests and runs: cash code (Peldatix) with its special conditions, push settings, photo transfer.
package bankstub

import java.math.BigDecimal
import java.util.Locale

/** Version (a date-time, as the app reads it) of the special conditions for the cash code; accepting echoes it back. */
private const val BEDINGUNGEN_STAND = "2024-04-01T00:00:00"
private val LIMIT = mapOf("EINZAHLUNG" to eur("1000.00"), "AUSZAHLUNG" to eur("500.00"))
private val MINDESTBETRAG = eur("10.00")
private val TAGESLIMIT = eur("1000.00")
private const val GUELTIG_MINUTEN = 30L
private const val MAX_FOTO = 10 * 1024 * 1024

/** Fee of a cash code: 1 % of the amount, at least 1.00 and at most 5.00. */
private fun gebuehr(betrag: BigDecimal) = eur(betrag.movePointLeft(2).max(eur("1.00")).min(eur("5.00")))

private fun german(v: BigDecimal) = String.format(Locale.GERMANY, "%.2f", v)

/** A 13-digit EAN barcode for the cash desk. */
private fun barcode(nr: String): String {
    val digits = ("20" + nr.filter { it.isDigit() }.padStart(10, '0')).takeLast(12)
    val sum = digits.mapIndexed { i, ch -> (ch - '0') * if (i % 2 == 0) 1 else 3 }.sum()
    return digits + (10 - sum % 10) % 10
}

private fun Call.bargeldkonten() = customer.konten.filter { it.typ == "GiroKonto" }

private fun Call.aktiverCode() = customer.bargeldcodes.find { it.aktiv() }

private fun Call.pushToken(): MutableMap<Customer, PushSettings> = bank.push.getOrPut(p("pushToken")) { mutableMapOf() }

/** Reads an IBAN, an amount in German notation ("123,32") and a BIC from the bytes of a document, where they are written as text. */
private fun Bank.erkennen(doc: ByteArray): Map<String, Any?> {
    val text = String(doc, Charsets.ISO_8859_1)
    val iban = Regex("[A-Z]{2}\\d{2}(?: ?[A-Z0-9]{4}){3,7}(?: ?[A-Z0-9]{1,3})?").findAll(text).map { it.value.normIban() }.firstOrNull { ibanValid(it) }
    val betrag = Regex("(\\d{1,6},\\d{2}) ?(?:EUR|€)").find(text)?.groupValues?.get(1)
    return mapOf("empfaenger" to null, "betrag" to betrag, "iban" to iban, "bic" to iban?.let { bankByIban(it)?.bic },
        "verwendungszweck" to listOf<String>())
}

/** The cash desk takes a shown code: books the amount and the fee on its account; the code is then used up. */
fun Bank.einloesen(barcode: String) {
    val k = customers.flatMap { it.bargeldcodes }.find { it.barcode == barcode && it.aktiv() } ?: fail(404, "VORMERKUNG_NICHT_GEFUNDEN", "Kein gültiger Barcode")
    val a = account(k.iban)!!
    book(a, if (k.art == "AUSZAHLUNG") k.betrag.negate() else k.betrag, "Bargeld per Barcode", listOf(k.art.lowercase().replaceFirstChar { it.uppercase() }))
    book(a, k.gebuehr.negate(), "Bargeld per Barcode", listOf("Gebühr"))
    k.eingeloest = true
}

internal fun BankServer.cashRoutes() {
    on("GET", "/qualalix/peldatix", Access.OPEN) { c ->
        val i = bank.institut(c.query["institut"]) ?: fail(404, "QUALALIX_NOT_FOUND", "Keine Sonderbedingungen für dieses Institut")
        mapOf("bedingungen" to "Sonderbedingungen für Bargeld per Barcode der ${i.name}\n\n1. Der Barcode gilt $GUELTIG_MINUTEN Minuten ...",
            "date" to BEDINGUNGEN_STAND)
    }
    on("POST", "/qualalix/peldatix/actions/akzeptieren") { c ->
        val date = c.json.str("date")
        if (date != null && date != BEDINGUNGEN_STAND) invalid("Die Sonderbedingungen vom $date gelten nicht mehr")
        c.customer.bedingungenAkzeptiert = BEDINGUNGEN_STAND
        Unit
    }
    on("GET", "/peldatix/konfiguration") { c ->
        val konten = c.bargeldkonten().map { konto(it) }
        mapOf("transaktionslimitEinzahlung" to LIMIT["EINZAHLUNG"], "transaktionslimitAuszahlung" to LIMIT["AUSZAHLUNG"],
            "zulaessigeEinzahlungskonten" to konten, "zulaessigeAuszahlungskonten" to konten)
    }
    on("POST", "/peldatix/vormerkung/actions/initialisieren") { c ->
        if (c.customer.bedingungenAkzeptiert != BEDINGUNGEN_STAND) fail(400, "BAD_REQUEST", "Die Sonderbedingungen sind nicht akzeptiert")
        if (c.aktiverCode() != null) fail(400, "VORMERKUNG_BEREITS_VORHANDEN", "Es gibt bereits einen gültigen Barcode")
        val iban = c.json.need("iban").normIban()
        val a = c.bargeldkonten().find { it.iban == iban } ?: fail(400, "BAD_REQUEST", "Konto nicht zulässig")
        val art = c.json.need("transaktionsArt")
        val limit = LIMIT[art] ?: invalid("Transaktionsart ungültig")
        val betrag = c.json.amount("betrag")
        if (betrag < MINDESTBETRAG) fail(400, "MINDESTBETRAG_UNTERSCHRITTEN", "Mindestbetrag ${german(MINDESTBETRAG)} EUR")
        if (betrag > limit) fail(400, "TRANSAKTIONSLIMIT_UEBERSCHRITTEN", "Limit überschritten", mapOf("limit" to german(limit)))
        val fee = gebuehr(betrag)
        if (art == "AUSZAHLUNG" && betrag + fee > a.verfuegbar) fail(400, "DISPOLIMIT_UEBERSCHREITUNG", "Verfügbarer Betrag überschritten")
        c.session!!.bargeld = CashInit(iban, betrag, art, fee)
        mapOf("betrag" to fee)
    }
    on("POST", "/peldatix/vormerkung") { c ->
        val init = c.session!!.bargeld ?: fail(400, "VORMERKUNG_NICHT_INITIALISIERT", "Kein Barcode vorbereitet")
        if (c.aktiverCode() != null) fail(400, "VORMERKUNG_BEREITS_VORHANDEN", "Es gibt bereits einen gültigen Barcode")
        val heute = c.customer.bargeldcodes.filter { !it.storniert && it.art == init.art && it.erstellt.toLocalDate() == today() }
        if (heute.fold(init.betrag) { s, k -> s + k.betrag } > TAGESLIMIT) fail(400, "TAGESLIMIT_UEBERSCHREITUNG", "Tageslimit überschritten")
        val a = c.customer.konten.first { it.iban == init.iban }
        if (init.art == "AUSZAHLUNG" && init.betrag + init.gebuehr > a.verfuegbar) fail(400, "DISPOLIMIT_UEBERSCHREITUNG", "Verfügbarer Betrag überschritten")
        c.order("Barcode erstellen") {
            val jetzt = now()
            c.customer.bargeldcodes += CashCode(init.iban, barcode(bank.nextId("")), jetzt, jetzt.plusMinutes(GUELTIG_MINUTEN),
                init.betrag, init.gebuehr, init.art)
            c.session!!.bargeld = null
        }
    }
    on("GET", "/peldatix/vormerkung") { c ->
        val k = c.aktiverCode() ?: fail(404, "VORMERKUNG_NICHT_GEFUNDEN", "Kein gültiger Barcode")
        mapOf("iban" to k.iban, "barcode" to k.barcode, "erstelltAm" to k.erstellt, "gueltigBis" to k.gueltigBis,
            "betrag" to k.betrag, "gebuehr" to k.gebuehr, "transaktionsArt" to k.art)
    }
    on("DELETE", "/peldatix/vormerkung") { c ->
        val k = c.aktiverCode() ?: fail(404, "VORMERKUNG_NICHT_GEFUNDEN", "Kein gültiger Barcode")
        k.storniert = true
        Unit
    }

    on("POST", "/pushBenachrichtigungen/{pushToken}/actions/aktivieren") { c ->
        val j = c.json
        fun grenze(name: String) = j.str(name)?.toIntOrNull()
        c.pushToken()[c.customer] = PushSettings(j.need("verschluesselungskey"), grenze("betragsgrenzeUmsatzHaben"),
            grenze("betragsgrenzeUmsatzSoll"), grenze("betragsgrenzeKontostand"))
        Unit
    }
    on("GET", "/pushBenachrichtigungen/{pushToken}") { c ->
        val s = bank.push[c.p("pushToken")]?.get(c.customer)
        mapOf("isAktiv" to (s != null), "verschluesselungskey" to s?.key, "betragsgrenzeUmsatzHaben" to s?.haben,
            "betragsgrenzeUmsatzSoll" to s?.soll, "betragsgrenzeKontostand" to s?.kontostand)
    }
    on("POST", "/pushBenachrichtigungen/{pushToken}/actions/deaktivierenFuerAktuellenBenutzer") { c ->
        bank.push[c.p("pushToken")]?.remove(c.customer)
        Unit
    }
    // The two device-wide calls come from the push service of the device, without a session.
    on("POST", "/pushBenachrichtigungen/{pushToken}/actions/aktualisierenFuerAlleBenutzer", Access.OPEN) { c ->
        val alt = bank.push.remove(c.p("pushToken"))?.takeIf { it.isNotEmpty() } ?: fail(404, "NOT_FOUND", "Push-Token unbekannt")
        val key = c.json.need("neuerVerschluesselungskey")
        bank.push[c.json.need("neuerPushToken")] = alt.mapValuesTo(mutableMapOf()) { (_, s) -> PushSettings(key, s.haben, s.soll, s.kontostand) }
        Unit
    }
    on("POST", "/pushBenachrichtigungen/{pushToken}/actions/deaktivierenFuerAlleBenutzer", Access.OPEN) { c ->
        if (bank.push.remove(c.p("pushToken")).isNullOrEmpty()) fail(400, "PUSH_DEAKTIVIERT", "Push-Benachrichtigungen sind bereits deaktiviert")
        Unit
    }

    on("POST", "/fotoueberweisung/dokumente") { c ->
        val b = c.body
        if (b.size > MAX_FOTO) fail(400, "MAXIMALE_DATEIGROESSE_UEBERSCHRITTEN", "Datei zu groß")
        val jpeg = b.size > 2 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte()
        val png = b.size > 4 && String(b, 1, 3, Charsets.ISO_8859_1) == "PNG"
        val pdf = b.size > 4 && String(b, 0, 4, Charsets.ISO_8859_1) == "%PDF"
        if (!jpeg && !png && !pdf) fail(400, "UNGUELTIGES_DATEIFORMAT", "Nur JPEG, PNG oder PDF")
        val id = bank.nextId("F")
        bank.fotos[id] = c.customer to b
        mapOf("id" to id)
    }
    on("GET", "/fotoueberweisung/dokumente/{id}/ueberweisungsinformationen") { c ->
        val (kunde, doc) = bank.fotos[c.p("id")] ?: fail(404, "NOT_FOUND", "Dokument unbekannt")
        if (kunde !== c.customer) fail(404, "NOT_FOUND", "Dokument unbekannt")
        bank.erkennen(doc)
    }
}
