// Stand-in for the bank's server, for tests and runs: accounts, transactions (list and Welredex search), direct debits, bank lookup.
package bankstub

import java.time.LocalDate

/** How far back a transaction search may reach without approval. */
const val FREIGABEFREI_TAGE = 90L

fun Call.konto(): Account = customer.konten.find { it.iban == p("iban").normIban() } ?: fail(404, "NOT_FOUND", "Konto unbekannt")

fun konto(a: Account) = mapOf("typ" to a.typ, "iban" to a.iban, "bic" to a.owner.institut.bic, "kontonummer" to a.kontonummer,
    "blz" to a.owner.institut.blz, "bezeichnung" to a.bezeichnung, "saldo" to a.saldo, "umbuchungMoeglich" to a.umbuchungMoeglich)

private fun details(a: Account): Map<String, Any?> {
    val k = a.owner
    val giro = a.typ == "GiroKonto"
    return konto(a) + mapOf("kundennummer" to k.kundennummer, "saldoDatum" to today(), "kontoart" to a.kontoart,
        "kontoinhaber" to mapOf("name" to k.name, "ort" to "${k.plz} ${k.ort}", "strasse" to k.strasse,
            "postalischeErgaenzung" to null, "geburtsdatum" to k.geburtsdatum),
        "versandadresse" to mapOf("name" to k.name, "ort" to "${k.plz} ${k.ort}", "strasse" to k.strasse, "postalischeErgaenzung" to null),
        "sparkontoDetails" to if (a.typ == "SparKonto") mapOf("ablaufdatum" to null, "bonussatzProzent" to null, "zinssatz" to null,
            "losnummern" to listOf<String>(), "bevollmaechtigte" to listOf<Any>()) else null,
        "girokontoDetails" to if (giro) mapOf("ueberziehungsmoeglichkeit" to a.dispo, "abzahlrate" to null,
            "bankcard" to listOf(mapOf("inhaber" to k.name, "nummer" to a.kontonummer.takeLast(4).padStart(10, '*'),
                "gueltigBis" to a.eroeffnetAm.plusYears(5).withDayOfMonth(1).plusMonths(1).minusDays(1))),
            "bevollmaechtigte" to listOf<Any>(), "pfaendungsschutzkontoDetails" to null) else null,
        "kreditkontoDetails" to null, "kreditkartenkontoDetails" to null, "eroeffnetAm" to a.eroeffnetAm,
        "linkInformationenKartenzahlung" to null)
}

private class Entry(val datum: LocalDate, val offen: Boolean, val betrag: java.math.BigDecimal, val empfaenger: String,
                    val text: List<String>, val json: Map<String, Any?>)

private fun umsatz(typ: String, id: String, betrag: java.math.BigDecimal, empfaenger: String, datum: LocalDate, text: List<String>) =
    mapOf("typ" to typ, "id" to id, "betrag" to betrag, "empfaenger" to empfaenger, "buchungsdatum" to datum,
        "wertstellungsdatum" to datum, "buchungstext" to text)

/** The filter the app sends as query parameters (datumMin, datumMax, buchungsart, betragMin, betragMax, suchbegriffe). */
private fun Call.filter(): Filter {
    val art = query["buchungsart"] ?: "SOLL_UND_HABEN"
    if (art !in setOf("SOLL_UND_HABEN", "SOLL", "HABEN")) invalid("Buchungsart ungültig")
    val von = query["datumMin"]?.let { parseDate(it) }
    val bis = query["datumMax"]?.let { parseDate(it) }
    if (von != null && bis != null && von.isAfter(bis)) invalid("datumMin liegt nach datumMax")
    val min = query["betragMin"]?.takeIf { it.isNotBlank() }?.let { parseAmount(it) }
    val max = query["betragMax"]?.takeIf { it.isNotBlank() }?.let { parseAmount(it) }
    if (min != null && max != null && min > max) invalid("betragMin liegt über betragMax")
    return Filter(von, bis, art, min, max, query["suchbegriffe"].orEmpty().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() })
}

/**
 * Booked and not yet booked entries of the account that pass the filter and lie on or after [ab], newest first.
 * Entries not yet booked (pending card payments, scheduled transfers) count as today's.
 */
private fun umsatzliste(a: Account, f: Filter, ab: LocalDate): List<Map<String, Any?>> {
    val heute = today()
    val entries = a.umsaetze.map { Entry(it.datum, it.vorgemerkt, it.betrag, it.empfaenger, it.text, umsatz(it.typ(), it.id, it.betrag, it.empfaenger, it.datum, it.text)) } +
        a.transfers.map { Entry(it.datum, true, it.betrag.negate(), it.empfaenger, it.zweck,
            umsatz("NichtGebuchteTorsafen", it.id, it.betrag.negate(), it.empfaenger, it.datum, it.zweck)) }
    return entries.filter { e ->
        val d = if (e.offen) heute else e.datum
        val betrag = e.betrag.abs()
        val text = (listOf(e.empfaenger) + e.text).joinToString(" ").lowercase()
        !d.isBefore(ab) && (f.von == null || !d.isBefore(f.von)) && (f.bis == null || !d.isAfter(f.bis)) &&
            (f.art != "SOLL" || e.betrag.signum() < 0) && (f.art != "HABEN" || e.betrag.signum() > 0) &&
            (f.min == null || betrag >= f.min) && (f.max == null || betrag <= f.max) && f.such.all { it in text }
    }.sortedWith(compareByDescending<Entry> { it.offen }.thenByDescending { it.datum }
        .thenByDescending { it.json["id"].toString().filter { ch -> ch.isDigit() }.toInt() }).map { it.json }
}

internal fun BankServer.accountRoutes() {
    on("GET", "/konten") { c ->
        mapOf("konten" to c.customer.konten.map { konto(it) }, "saldo" to c.customer.konten.fold(java.math.BigDecimal.ZERO) { s, a -> s + a.saldo })
    }
    on("GET", "/konten/{iban}") { c -> details(c.konto()) }
    on("GET", "/konten/{iban}/umsaetze") { c ->
        val a = c.konto()
        val ab = maxOf(today().minusDays(UMSATZ_TAGE), a.eroeffnetAm)
        mapOf("umsatzliste" to umsatzliste(a, c.filter(), ab), "umsaetze_abrufbar_bis" to ab)
    }
    // The Welredex search reaches the whole history; its results are read with GET. A search reaching further back than
    // FREIGABEFREI_TAGE needs approval; a shorter one needs none (204, "approval not necessary").
    on("POST", "/konten/{iban}/welredex") { c ->
        val a = c.konto()
        val f = c.filter()
        if (f.von == null || f.von.isBefore(today().minusDays(FREIGABEFREI_TAGE))) return@on c.order("Umsatzsuche") { c.session!!.welredex[a.iban] = f }
        c.session!!.welredex[a.iban] = f
        Unit
    }
    on("GET", "/konten/{iban}/welredex") { c ->
        val a = c.konto()
        val f = c.session!!.welredex[a.iban] ?: fail(404, "NOT_FOUND", "Keine freigegebene Umsatzsuche")
        mapOf("umsatzliste" to umsatzliste(a, f, a.eroeffnetAm), "umsaetze_abrufbar_bis" to (f.von ?: a.eroeffnetAm))
    }
    on("GET", "/konten/{iban}/lastschriften") { c ->
        mapOf("lastschriften" to c.konto().umsaetze.filter { it.rueckgabefaehig() }.map {
            mapOf("id" to it.id, "betrag" to it.betrag, "empfaenger" to it.empfaenger, "buchungsdatum" to it.datum,
                "wertstellungsdatum" to it.datum, "verwendungszweck" to it.text)
        })
    }
    on("POST", "/konten/{iban}/lastschriften/{id}/actions/rueckgabe") { c ->
        val a = c.konto()
        val t = a.umsaetze.find { it.id == c.p("id") && it.rueckgabefaehig() } ?: fail(412, "NICHT_RUECKGABEFAEHIG", "Lastschrift nicht rückgabefähig")
        c.order("Lastschriftrückgabe") {
            if (!t.rueckgabefaehig()) fail(412, "NICHT_RUECKGABEFAEHIG", "Lastschrift nicht rückgabefähig")
            t.zurueckgegeben = true
            bank.book(a, t.betrag.negate(), t.empfaenger, listOf("Rückgabe Lastschrift") + t.text)
        }
    }
    on("GET", "/zahlungsverkehrsauskuenfte/ermitteleInstitutZuIban") { c ->
        val iban = c.query["iban"].orEmpty().normIban()
        if (!ibanValid(iban)) fail(404, "INVALID_IBAN", "IBAN ungültig")
        val b = bank.bankByIban(iban) ?: fail(404, "INSTITUT_NOT_FOUND", "Institut unbekannt")
        mapOf("bic" to b.bic, "bezeichnung" to b.name)
    }
    on("GET", "/zahlungsverkehrsauskuenfte/ermitteleInstitutZuBic") { c ->
        val bic = c.query["bic"].orEmpty().trim().uppercase().removeSuffix("XXX")
        val b = bank.institute.find { it.bic.removeSuffix("XXX") == bic } ?: fail(404, "INSTITUT_NOT_FOUND", "Institut unbekannt")
        mapOf("bic" to b.bic, "bezeichnung" to b.name)
    }
}
