// Stand-in for the bank's server, for tests and runs: approval of orders (NoOp, Secure App, TAN card) and Secure App management.
// The TAN generator is a device, so the stand-in has a plain rule for it: for a start code it gives the start code's
// last six digits in reverse order (start code 87123456, TAN 654321).
package bankstub

import kotlin.random.Random

/** The stand-in TAN generator's rule (see the top of this file). */
fun tanGenerator(startcode: String) = startcode.takeLast(6).reversed()

/**
 * The flicker code of a start code as the app's FlickerData plays it: two frames per half-byte, five bars each ("1"
 * high), the first bar the clock (high, then low), the other four the half-byte's bits from the lowest. The half-bytes:
 * the sync pattern 0FFF, the number of digits, the start code's digits and their XOR as a check.
 */
fun flickerdaten(startcode: String): List<String> {
    val digits = startcode.map { it.digitToInt() }
    val halfBytes = listOf(0, 15, 15, 15, digits.size / 16, digits.size % 16) + digits + digits.fold(0) { a, d -> a xor d }
    return halfBytes.flatMap { h ->
        val bits = (0..3).joinToString("") { if (h shr it and 1 == 1) "1" else "0" }
        listOf("1$bits", "0$bits")
    }
}

private fun secureAppStatus(k: Customer) = when {
    k.secureApp == null -> "NICHT_FREIGESCHALTET"
    k.secureApp!!.geraete.none { !it.gesperrt } -> "SECUREAPP_KEIN_ENTSPERRTES_GERAET"
    else -> "VERWENDBAR"
}

private fun cydevanStatus(k: Customer) = when {
    k.tanKarte == null -> "NICHT_VERFUEGBAR"
    k.tanKarte!!.gesperrt -> "CYDEVAN_KARTE_GESPERRT"
    else -> "VERWENDBAR"
}

/** The approval methods offered for an order: NoOp unless the customer's is switched off, chipTAN with a TAN card. */
fun freigabe(k: Customer) = mapOf("cydevanStatus" to cydevanStatus(k), "secureAppStatus" to secureAppStatus(k), "noOpStatus" to if (k.noOp) "VERWENDBAR" else "NICHT_VERFUEGBAR")

/** Keeps the order for approval (replacing an earlier unapproved one) and answers with the approval methods. */
fun Call.order(text: String, target: String? = null, iban: String? = null, action: () -> Unit): Any {
    session!!.pending = Pending(text, target, iban, action)
    return freigabe(customer)
}

/** The order waiting for approval; a customer blocked since the login is refused. */
private fun Call.pending(): Pending {
    if (customer.gesperrt) fail(403, "USER_ACCOUNT_DISABLED", "Der Online-Zugang ist gesperrt")
    return session!!.pending ?: fail(412, "MISSING_TRANSACTION", "Kein Auftrag zur Freigabe vorhanden")
}

private fun Call.freigeben(): Any {
    val p = pending()
    session!!.pending = null
    p.action()
    return mapOf("freigabezeitpunkt" to now())
}

private fun Call.secureApp() = customer.secureApp ?: fail(400, "SECUREAPP_ANMELDUNG_FEHLT", "Keine Anmeldung zur Secure App")
private fun Call.geraet() = secureApp().geraete.find { it.id == p("id") } ?: fail(404, "NOT_FOUND", "Gerät unbekannt")
private fun Call.tanKarte(): TanCard {
    val karte = customer.tanKarte ?: fail(412, "CYDEVAN_CARD_DISABLED", "Keine TAN-Karte vorhanden")
    if (karte.gesperrt) fail(412, "CYDEVAN_CARD_DISABLED", "Die TAN-Karte ist gesperrt")
    return karte
}

/** The start code of an order: 87 and six digits of its text, the payee's IBAN and the bank's order number. */
private fun Call.startcode(p: Pending) =
    "87" + Math.floorMod((p.text + p.iban + bank.nextId("")).hashCode(), 1_000_000).toString().padStart(6, '0')

private fun aktivierungscode() = (1..4).joinToString("-") { Random.nextInt(1000, 10000).toString() }

internal fun BankServer.approvalRoutes() {
    on("POST", "/transaktionsfreigaben/noop/actions/initialisieren", Access.LOGIN) { c ->
        c.pending()
        mapOf("ausnahmegrund" to null)
    }
    on("POST", "/transaktionsfreigaben/noop/actions/abschliessen", Access.LOGIN) { c -> c.freigeben() }

    on("POST", "/transaktionsfreigaben/secureApp/actions/initialisieren", Access.LOGIN) { c ->
        val p = c.pending()
        val g = c.customer.secureApp?.geraete?.find { it.id == c.json.str("geraet") } ?: fail(404, "DEVICE_NOT_FOUND", "Gerät unbekannt")
        if (g.gesperrt) fail(412, "DEVICE_DISABLED", "Gerät gesperrt")
        p.geraet = g.id
        mapOf("transaktionsTimeout" to 300)
    }
    // The stand-in has no device to wait for: a started Secure App approval counts as confirmed at the first poll,
    // unless its device was locked meanwhile (a locked device refuses the order).
    on("GET", "/transaktionsfreigaben/secureApp/status", Access.LOGIN) { c ->
        val p = c.pending()
        if (p.geraet == null) fail(412, "MISSING_TRANSACTION", "Secure-App-Freigabe nicht gestartet")
        if (c.customer.secureApp?.geraete.orEmpty().none { it.id == p.geraet && !it.gesperrt }) {
            c.session!!.pending = null
            fail(412, "TRANSACTION_REFUSED", "Freigabe abgelehnt")
        }
        c.freigeben()
    }
    on("POST", "/transaktionsfreigaben/secureApp/actions/abbrechen", Access.LOGIN) { c ->
        c.pending()
        c.session!!.pending = null
        Unit
    }
    on("POST", "/transaktionsfreigaben/cydevan/actions/initialisieren", Access.LOGIN) { c ->
        val p = c.pending()
        c.tanKarte()
        val startcode = p.startcode ?: c.startcode(p).also { p.startcode = it }
        val iban = p.iban
        mapOf("flickerdaten" to flickerdaten(startcode), "startcode" to startcode,
            "ibanAusgesternt" to iban?.let { (it.dropLast(10).replace(Regex("\\d"), "*") + it.takeLast(10)).chunked(4).joinToString(" ") },
            "ibanAusgesternteZiffern" to iban?.takeLast(10))
    }
    // Wrong TANs count against the card; the last one before the lock and the one that locks it get their own codes.
    on("POST", "/transaktionsfreigaben/cydevan/actions/abschliessen", Access.LOGIN) { c ->
        val p = c.pending()
        val karte = c.tanKarte()
        val startcode = p.startcode ?: fail(412, "MISSING_TRANSACTION", "chipTAN-Freigabe nicht gestartet")
        if (c.json.str("tan") != tanGenerator(startcode)) {
            karte.fehlversuche++
            if (karte.fehlversuche >= MAX_FEHLVERSUCHE) {
                karte.gesperrt = true
                fail(412, "CYDEVAN_CARD_DISABLED", "Die TAN-Karte ist gesperrt")
            }
            if (karte.fehlversuche == MAX_FEHLVERSUCHE - 1) {
                fail(400, "FEHLEINGABE_NAECHSTE_FALSCHE_TANEINGABE_FUEHRT_ZU_SPERRE", "Die nächste falsche TAN sperrt die Karte")
            }
            fail(400, "INVALID_TAN", "TAN ungültig")
        }
        karte.fehlversuche = 0
        c.freigeben()
    }
    on("POST", "/transaktionsueberwachung/actions/generateId") { mapOf("id" to newId()) }

    on("GET", "/freigabeverfahren/secureApp") { c -> mapOf("benutzerkennung" to c.secureApp().benutzerkennung) }
    on("POST", "/freigabeverfahren/secureApp/actions/freischalten") { c ->
        val k = c.customer
        if (k.secureApp != null) fail(400, "SECUREAPP_ANMELDUNG_VORHANDEN", "Bereits zur Secure App angemeldet")
        c.order("Secure App freischalten") { k.secureApp = SecureApp("SA" + k.kundennummer, aktivierungscode()) }
    }
    on("POST", "/freigabeverfahren/secureApp/actions/freischaltenFuerErsteinstieg", Access.LOGIN) { c ->
        val k = c.customer
        if (!k.ersteinstieg) fail(400, "KEIN_ERSTEINSTIEG", "Kein Ersteinstieg")
        if (k.secureApp != null) fail(400, "FREISCHALTUNG_BEREITS_VORHANDEN", "Bereits freigeschaltet")
        k.secureApp = SecureApp("SA" + k.kundennummer, aktivierungscode())
        Unit
    }
    on("DELETE", "/freigabeverfahren/secureApp") { c ->
        c.secureApp()
        c.customer.secureApp = null
        Unit
    }
    on("POST", "/freigabeverfahren/secureApp/aktivierungscodes") { c ->
        val sa = c.secureApp()
        c.order("Aktivierungscode anfordern") { sa.aktivierungscode = aktivierungscode() }
    }
    on("POST", "/freigabeverfahren/secureApp/aktivierungscodesOhneFreigabeverfahren") { c ->
        val sa = c.customer.secureApp ?: fail(400, "BAD_REQUEST", "Keine Anmeldung zur Secure App")
        sa.aktivierungscode = aktivierungscode()
        Unit
    }
    on("GET", "/freigabeverfahren/secureApp/geraete", Access.LOGIN) { c ->
        mapOf("geraete" to c.secureApp().geraete.map { mapOf("id" to it.id, "name" to it.name, "gesperrt" to it.gesperrt) })
    }
    on("POST", "/freigabeverfahren/secureApp/geraete/{id}/actions/sperren") { c ->
        val g = c.geraet()
        if (g.gesperrt) fail(400, "SECUREAPP_GERAET_GESPERRT", "Gerät ist bereits gesperrt")
        g.gesperrt = true
        Unit
    }
    on("DELETE", "/freigabeverfahren/secureApp/geraete/{id}") { c ->
        c.secureApp().geraete.remove(c.geraet())
        Unit
    }
}
