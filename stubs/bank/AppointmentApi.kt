// Stand-in for the bank's server, for tests and runs: appointments (topics, branches, advisers, free slots, booking, list, cancel).
package bankstub

import java.time.LocalDateTime

private const val MAX_SUCHTAGE = 31L
private const val MAX_TREFFER = 60

private fun filiale(f: Branch) = mapOf("id" to f.id, "name" to f.name,
    "adresse" to mapOf("strasseMitHausnummer" to f.strasse, "postleitzahl" to f.plz, "ort" to f.ort,
        "geokoordinaten" to mapOf("laengengrad" to f.laenge, "breitengrad" to f.breite), "land" to "Deutschland"),
    "wochenOeffnungszeiten" to listOf("montag", "dienstag", "mittwoch", "donnerstag", "freitag", "samstag", "sonntag")
        .mapIndexed { i, tag -> tag to f.zeiten[java.time.DayOfWeek.of(i + 1)].orEmpty().map { (von, bis) -> mapOf("von" to von, "bis" to bis) } }.toMap())

private fun berater(b: Advisor) = mapOf("id" to b.id, "kompletterName" to "${b.vorname} ${b.nachname}")

private fun ort(b: Advisor) = mapOf("kompletteAdresse" to "${b.filiale.name}, ${b.filiale.strasse}, ${b.filiale.plz} ${b.filiale.ort}",
    "filiale" to filiale(b.filiale))

private fun Bank.frei(b: Advisor, start: LocalDateTime, ende: LocalDateTime) =
    termine.none { !it.abgesagt && it.berater === b && it.start.isBefore(ende) && start.isBefore(it.ende) }

private fun Call.thema() = bank.themen.find { it.id == p("beratungsthema") }
    ?: fail(400, "BERATUNGSTHEMA_NICHT_GEFUNDEN", "Beratungsthema unbekannt")

private fun Call.termin() = bank.termine.find { it.id == p("id") && it.customer === customer }
    ?: fail(400, "TERMIN_NICHT_GEFUNDEN", "Termin unbekannt")

internal fun BankServer.appointmentRoutes() {
    on("GET", "/kontakt/terminsuche/beratungsthemen") {
        mapOf("beratungsthemen" to bank.themen.map {
            mapOf("id" to it.id, "dauer" to it.dauer, "bezeichnung" to it.bezeichnung, "istBaufinanzierung" to it.baufinanzierung)
        })
    }
    on("GET", "/kontakt/terminsuche/beratungsthemen/{beratungsthema}/filialen") { c ->
        val t = c.thema()
        mapOf("filialen" to bank.filialen.filter { f -> bank.berater.any { it.filiale === f && t.id in it.themen } }.map { filiale(it) })
    }
    on("GET", "/kontakt/terminsuche/beratungsthemen/{beratungsthema}/filialen/{filiale}/berater") { c ->
        val t = c.thema()
        val f = bank.filialen.find { it.id == c.p("filiale") } ?: fail(400, "FILIALE_NICHT_GEFUNDEN", "Filiale unbekannt")
        mapOf("berater" to bank.berater.filter { it.filiale === f && t.id in it.themen }.map { berater(it) })
    }
    // Free slots: each opening interval of each day in the range, cut into slots of the topic's length,
    // with the advisers who have no appointment overlapping the slot.
    on("POST", "/kontakt/terminsuche") { c ->
        val j = c.json
        val t = bank.themen.find { it.id == j.str("beratungsthema") } ?: fail(400, "BERATUNGSTHEMA_NICHT_GEFUNDEN", "Beratungsthema unbekannt")
        val f = bank.filialen.find { it.id == j.str("filiale") } ?: fail(400, "FILIALE_NICHT_GEFUNDEN", "Filiale unbekannt")
        val passend = bank.berater.filter { it.filiale === f && t.id in it.themen }
        val gewuenscht = j.get("berater")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
        val berater = if (gewuenscht.isEmpty()) passend else gewuenscht.map { id ->
            passend.find { it.id == id } ?: fail(400, "BERATER_NICHT_GEFUNDEN", "Berater unbekannt: $id")
        }
        val von = maxOf(j.date("fruehestesSuchdatum"), today())
        val bis = minOf(j.date("spaetestesSuchdatum"), von.plusDays(MAX_SUCHTAGE))
        val jetzt = now()
        val slots = mutableListOf<Slot>()
        var tag = von
        while (!tag.isAfter(bis) && slots.size < MAX_TREFFER) {
            for ((auf, zu) in f.zeiten[tag.dayOfWeek].orEmpty()) {
                var start = tag.atTime(auf)
                while (!start.plusMinutes(t.dauer.toLong()).isAfter(tag.atTime(zu)) && slots.size < MAX_TREFFER) {
                    val ende = start.plusMinutes(t.dauer.toLong())
                    val frei = berater.filter { bank.frei(it, start, ende) }
                    if (start.isAfter(jetzt) && frei.isNotEmpty()) slots += Slot(t, f, start, ende, frei)
                    start = ende
                }
            }
            tag = tag.plusDays(1)
        }
        // The app searches week by week (several weeks at once): the slots of every search stay bookable in the session.
        val s = c.session!!
        mapOf("freieTermine" to slots.map { slot ->
            val id = bank.nextId("S")
            s.freieTermine[id] = slot
            mapOf("id" to id, "start" to slot.start, "ende" to slot.ende, "verfuegbareBerater" to slot.berater.map { berater(it) })
        })
    }
    on("POST", "/kontakt/termine") { c ->
        val s = c.session!!
        if (s.freieTermine.isEmpty()) fail(400, "FREIE_TERMINE_NICHT_GESUCHT", "Es wurden keine freien Termine gesucht")
        val slot = s.freieTermine[c.json.str("freierTermin")] ?: fail(400, "FREIER_TERMIN_NICHT_GEFUNDEN", "Freier Termin unbekannt")
        val wunsch = c.json.str("berater")
        val b = slot.berater.filter { wunsch == null || it.id == wunsch }.firstOrNull { bank.frei(it, slot.start, slot.ende) }
            ?: fail(400, "TERMIN_NICHT_VERFUEGBAR", "Der Termin ist nicht mehr verfügbar")
        val bau = c.json.get("baufinanzierungsZusatzdaten")?.takeIf { it.isJsonObject && slot.thema.baufinanzierung }
        val termin = Appointment(bank.nextId("M"), c.customer, slot.thema, b, slot.start, slot.ende, baufinanzierung = bau)
        bank.termine += termin
        mapOf("terminId" to termin.id)
    }
    on("GET", "/kontakt/termine") { c ->
        val von = c.query["fruehestesTermindatum"]?.let { parseDate(it) }
        val bis = c.query["spaetestesTermindatum"]?.let { parseDate(it) }
        mapOf("termine" to bank.termine.filter { t ->
            t.customer === c.customer && (von == null || !t.start.toLocalDate().isBefore(von)) && (bis == null || !t.start.toLocalDate().isAfter(bis))
        }.map {
            mapOf("id" to it.id, "beratungsthemaBezeichnung" to it.thema.bezeichnung,
                "berater" to mapOf("vorname" to it.berater.vorname, "nachname" to it.berater.nachname, "beraterNummer" to it.berater.nummer),
                "ort" to ort(it.berater), "start" to it.start, "ende" to it.ende, "abgesagt" to it.abgesagt)
        })
    }
    on("GET", "/kontakt/termine/{id}") { c ->
        val t = c.termin()
        val b = t.berater
        mapOf("id" to t.id, "beratungsthemaBezeichnung" to t.thema.bezeichnung,
            "beraterDetails" to mapOf("id" to b.id, "anrede" to b.anrede, "vorname" to b.vorname, "nachname" to b.nachname, "beraterNummer" to b.nummer),
            "ort" to ort(b), "start" to t.start, "ende" to t.ende, "abgesagt" to t.abgesagt,
            "mitzubringendeUnterlagen" to t.thema.unterlagen, "baufinanzierungsZusatzdaten" to t.baufinanzierung)
    }
    on("DELETE", "/kontakt/termine/{id}") { c ->
        val t = c.termin()
        if (t.abgesagt) fail(400, "TERMIN_NICHT_GEFUNDEN", "Termin bereits abgesagt")
        t.abgesagt = true
        Unit
    }
}
