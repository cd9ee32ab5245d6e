// Stand-in for the bank's server, for tests and runs: transfers (immediate and scheduled), internal transfers, standing orders, recipient templates.
package bankstub

import java.math.BigDecimal

/** Highest amount of a single order. */
private val AUFTRAGSLIMIT = eur("10000.00")

/** From this amount on a transfer is too risky for NoOp: it needs the Secure App. */
private val NOOP_RISIKOGRENZE = eur("1000.00")

private fun Call.checkIban(raw: String): String = raw.normIban().also { if (!ibanValid(it)) invalid("IBAN ungültig: $raw") }

private fun checkBetrag(a: Account, betrag: BigDecimal): BigDecimal {
    if (betrag.signum() <= 0) invalid("Der Betrag muss größer als 0 sein")
    if (betrag > AUFTRAGSLIMIT || betrag > a.verfuegbar) fail(400, "LIMIT_EXCEEDED", "Betrag übersteigt das verfügbare Limit")
    return betrag
}

private fun Bank.bicFor(iban: String, given: String?) = given?.trim()?.uppercase()?.takeIf { it.isNotEmpty() } ?: bankByIban(iban)?.bic ?: ""

private fun Call.transferInput(a: Account, id: String): Transfer {
    if (a.typ != "GiroKonto") fail(400, "WRONG_TYPE", "Von diesem Konto sind keine Überweisungen möglich")
    val j = json
    val empfaenger = j.need("empfaenger")
    val iban = checkIban(j.need("iban"))
    val betrag = checkBetrag(a, j.amount("betrag"))
    val datum = j.date("ausfuehrungsdatum")
    if (datum.isBefore(today()) || datum.isAfter(today().plusYears(1))) invalid("Ausführungsdatum ungültig")
    return Transfer(id, empfaenger, iban, bank.bicFor(iban, j.str("bic")), betrag, j.lines("verwendungszweck", 4), datum)
}

private fun Call.transfer(a: Account) = a.transfers.find { it.id == p("id") } ?: fail(404, "NOT_FOUND", "Überweisung unbekannt")

private fun Call.zielkonten(a: Account): List<Account> {
    if (!a.umbuchungMoeglich) fail(400, "UMBUCHUNG_VON_KONTO_NICHT_MOEGLICH", "Von diesem Konto ist keine Umbuchung möglich")
    return customer.konten.filter { it !== a && it.umbuchungMoeglich }
}

/** A standing order from the body; [naechsteFeld] is datumErsteAusfuehrung (create) or datumNaechsteAusfuehrung (change). */
private fun Call.standingOrderInput(a: Account, id: String, naechsteFeld: String, erste: java.time.LocalDate?): StandingOrder {
    if (a.typ != "GiroKonto") fail(400, "WRONG_TYPE", "Für dieses Konto sind keine Daueraufträge möglich")
    val j = json
    val empfaenger = j.need("empfaenger")
    val iban = checkIban(j.need("iban"))
    val betrag = j.amount("betrag")
    if (betrag.signum() <= 0 || betrag > AUFTRAGSLIMIT) invalid("Betrag ungültig")
    val periode = j.need("ausfuehrungsperiode")
    if (periode !in setOf("1", "2", "3", "6", "12")) invalid("Ausführungsperiode ungültig")
    val naechste = j.date(naechsteFeld)
    if (!naechste.isAfter(today())) invalid("Die nächste Ausführung muss in der Zukunft liegen")
    val letzte = j.dateOrNull("datumLetzteAusfuehrung")
    if (letzte != null && letzte.isBefore(naechste)) invalid("Die letzte Ausführung liegt vor der nächsten")
    return StandingOrder(id, empfaenger, iban, bank.bicFor(iban, j.str("bic")), betrag, j.lines("verwendungszweck", 2), periode,
        erste ?: naechste, naechste, letzte)
}

private fun Call.dauerauftrag(a: Account): StandingOrder {
    val d = a.dauerauftraege.find { it.id == p("id") } ?: fail(404, "NOT_FOUND", "Dauerauftrag unbekannt")
    if (bank.sessions.values.any { it !== session && it.pending?.target == d.id })
        fail(400, "ZENDETIX_IN_BEARBEITUNG", "Der Dauerauftrag wird gerade bearbeitet")
    return d
}

private fun Call.recipientInput(id: String): Recipient {
    val j = json
    val iban = checkIban(j.need("iban"))
    return Recipient(id, j.need("name"), iban, bank.bicFor(iban, j.str("bic")), j.lines("verwendungszweck", 4), j.bool("vertrauenswuerdig"))
}

private fun Bank.empfaenger(r: Recipient) = mapOf("id" to r.id, "name" to r.name, "iban" to r.iban, "bic" to r.bic,
    "institut" to bankName(r.iban), "vertrauenswuerdig" to r.vertrauenswuerdig)

internal fun BankServer.orderRoutes() {
    on("GET", "/konten/{iban}/ueberweisungen") { c ->
        mapOf("ueberweisungen" to c.konto().transfers.map {
            mapOf("id" to it.id, "empfaenger" to it.empfaenger, "betrag" to it.betrag, "iban" to it.iban,
                "ausfuehrungsdatum" to it.datum, "terminueberweisung" to true)
        })
    }
    on("GET", "/konten/{iban}/ueberweisungen/{id}") { c ->
        val t = c.transfer(c.konto())
        mapOf("id" to t.id, "empfaenger" to t.empfaenger, "betrag" to t.betrag, "iban" to t.iban, "bic" to t.bic,
            "institut" to bank.bankName(t.iban), "verwendungszweck" to t.zweck, "ausfuehrungsdatum" to t.datum, "terminueberweisung" to true)
    }
    on("POST", "/konten/{iban}/ueberweisungen") { c ->
        val a = c.konto()
        val t = c.transferInput(a, bank.nextId("T"))
        val freigabe = c.order("Überweisung", iban = t.iban) {
            if (!t.datum.isAfter(today()) && t.betrag > a.verfuegbar) fail(400, "LIMIT_EXCEEDED", "Betrag übersteigt das verfügbare Limit")
            bank.execute(a, t)
        }
        freigabe as Map<*, *>
        if (t.betrag < NOOP_RISIKOGRENZE || freigabe["noOpStatus"] != "VERWENDBAR") freigabe
        else freigabe + ("noOpStatus" to "NOOP_WEGEN_RISIKO_NICHT_ZUGELASSEN")
    }
    on("PUT", "/konten/{iban}/ueberweisungen/{id}") { c ->
        val a = c.konto()
        val alt = a.transfers.find { it.id == c.p("id") } ?: fail(412, "KEINE_TERMINUEBERWEISUNG", "Keine offene Terminüberweisung")
        val t = c.transferInput(a, alt.id)
        c.order("Terminüberweisung ändern", alt.id, t.iban) {
            a.transfers.remove(alt)
            bank.execute(a, t)
        }
    }
    on("DELETE", "/konten/{iban}/ueberweisungen/{id}") { c ->
        val a = c.konto()
        val t = c.transfer(a)
        c.order("Terminüberweisung löschen", t.id) { a.transfers.remove(t) }
    }

    on("GET", "/konten/{iban}/umbuchungszielkonten") { c ->
        mapOf("konten" to c.zielkonten(c.konto()).map {
            mapOf("empfaenger" to it.owner.name, "iban" to it.iban, "bic" to it.owner.institut.bic, "institut" to it.owner.institut.name,
                "bezeichnung" to it.bezeichnung)
        })
    }
    on("POST", "/konten/{iban}/umbuchungen") { c ->
        val a = c.konto()
        val ziel = c.zielkonten(a).find { it.iban == c.json.need("iban").normIban() }
            ?: fail(400, "UNGUELTIGES_ZIELKONTO", "Auf dieses Konto ist keine Umbuchung möglich")
        val betrag = checkBetrag(a, c.json.amount("betrag"))
        val zweck = c.json.lines("verwendungszweck", 2).ifEmpty { listOf("Umbuchung") }
        c.order("Umbuchung") {
            if (betrag > a.verfuegbar) fail(400, "LIMIT_EXCEEDED", "Betrag übersteigt das verfügbare Limit")
            bank.book(a, betrag.negate(), a.owner.name, zweck)
            bank.book(ziel, betrag, a.owner.name, zweck)
        }
    }

    on("GET", "/konten/{iban}/dauerauftraege") { c ->
        mapOf("dauerauftraege" to c.konto().dauerauftraege.map {
            mapOf("id" to it.id, "empfaenger" to it.empfaenger, "betrag" to it.betrag, "iban" to it.iban,
                "ausfuehrungsperiode" to it.periode, "datumNaechsteAusfuehrung" to it.naechste)
        })
    }
    on("GET", "/konten/{iban}/dauerauftraege/{id}") { c ->
        val d = c.konto().dauerauftraege.find { it.id == c.p("id") } ?: fail(404, "NOT_FOUND", "Dauerauftrag unbekannt")
        mapOf("id" to d.id, "empfaenger" to d.empfaenger, "betrag" to d.betrag, "iban" to d.iban, "bic" to d.bic,
            "institut" to bank.bankName(d.iban), "verwendungszweck" to d.zweck, "ausfuehrungsperiode" to d.periode,
            "datumErsteAusfuehrung" to d.erste, "datumNaechsteAusfuehrung" to d.naechste, "datumLetzteAusfuehrung" to d.letzte)
    }
    on("POST", "/konten/{iban}/dauerauftraege") { c ->
        val a = c.konto()
        val d = c.standingOrderInput(a, bank.nextId("D"), "datumErsteAusfuehrung", null)
        c.order("Dauerauftrag anlegen") { a.dauerauftraege.add(d) }
    }
    on("PUT", "/konten/{iban}/dauerauftraege/{id}") { c ->
        val a = c.konto()
        val alt = c.dauerauftrag(a)
        val d = c.standingOrderInput(a, alt.id, "datumNaechsteAusfuehrung", alt.erste)
        c.order("Dauerauftrag ändern", alt.id) {
            if (!a.dauerauftraege.remove(alt)) fail(404, "NOT_FOUND", "Dauerauftrag unbekannt")
            a.dauerauftraege.add(d)
        }
    }
    on("DELETE", "/konten/{iban}/dauerauftraege/{id}") { c ->
        val a = c.konto()
        val d = c.dauerauftrag(a)
        c.order("Dauerauftrag löschen", d.id) { a.dauerauftraege.remove(d) }
    }

    on("GET", "/empfaenger") { c -> mapOf("empfaenger" to c.customer.empfaenger.map { bank.empfaenger(it) }) }
    on("GET", "/empfaenger/{id}") { c ->
        val r = c.customer.empfaenger.find { it.id == c.p("id") } ?: fail(404, "NOT_FOUND", "Vorlage unbekannt")
        bank.empfaenger(r) + mapOf("verwendungszweck" to r.zweck)
    }
    on("POST", "/empfaenger") { c ->
        val r = c.recipientInput(bank.nextId("E"))
        c.order("Vorlage anlegen") { c.customer.empfaenger.add(r) }
    }
    on("PUT", "/empfaenger/{id}") { c ->
        val list = c.customer.empfaenger
        val alt = list.find { it.id == c.p("id") } ?: fail(404, "NOT_FOUND", "Vorlage unbekannt")
        val r = c.recipientInput(alt.id)
        c.order("Vorlage ändern") {
            if (!list.remove(alt)) fail(404, "NOT_FOUND", "Vorlage unbekannt")
            list.add(r)
        }
    }
    on("DELETE", "/empfaenger/{id}") { c ->
        if (!c.customer.empfaenger.removeIf { it.id == c.p("id") }) fail(404, "NOT_FOUND", "Vorlage unbekannt")
        Unit
    }
}
