// Stand-in for the bank's server, for tests and runs: the in-memory state every answer is computed from, and its seed.
package bankstub

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

val ZONE: ZoneId = ZoneId.of("Europe/Berlin")
fun today(): LocalDate = LocalDate.now(ZONE)
fun now(): LocalDateTime = LocalDateTime.now(ZONE).withNano(0)
fun eur(v: BigDecimal): BigDecimal = v.setScale(2, RoundingMode.HALF_UP)
fun eur(v: String) = eur(BigDecimal(v))

const val SESSION_MINUTES = 10L
const val MAX_FEHLVERSUCHE = 3
/** How far back GET .../umsaetze reaches; the Welredex search reaches further. */
const val UMSATZ_TAGE = 180L
/** A direct debit can be returned within this many days. */
const val RUECKGABE_TAGE = 56L

/** An institute of the app's list (own = true, one can log in there) or another bank known to the IBAN lookup. */
class Institut(val id: String, val name: String, val bic: String, val blz: String, val own: Boolean = true)

class Tx(val id: String, val betrag: BigDecimal, val empfaenger: String, val datum: LocalDate, val text: List<String>,
         val lastschrift: Boolean = false, var vorgemerkt: Boolean = false, var zurueckgegeben: Boolean = false) {
    fun rueckgabefaehig() = lastschrift && !zurueckgegeben && !vorgemerkt && betrag.signum() < 0 &&
            !datum.isBefore(today().minusDays(RUECKGABE_TAGE))
    fun typ() = when {
        vorgemerkt -> "NichtGebuchterUmsatz"
        rueckgabefaehig() -> "RueckgabefaehigeSelbenor"
        else -> "Umsatz"
    }
}

/** A transfer not yet executed (execution date in the future). */
class Transfer(val id: String, val empfaenger: String, val iban: String, val bic: String, val betrag: BigDecimal,
               val zweck: List<String>, val datum: LocalDate)

class StandingOrder(val id: String, val empfaenger: String, val iban: String, val bic: String, val betrag: BigDecimal,
                    val zweck: List<String>, val periode: String, val erste: LocalDate, var naechste: LocalDate,
                    val letzte: LocalDate?)

class Account(val owner: Customer, val typ: String, val kontonummer: String, val bezeichnung: String, val kontoart: String,
              var saldo: BigDecimal, val dispo: BigDecimal, val umbuchungMoeglich: Boolean, val eroeffnetAm: LocalDate) {
    val iban = iban(owner.institut.blz, kontonummer)
    val umsaetze = mutableListOf<Tx>()
    val transfers = mutableListOf<Transfer>()
    val dauerauftraege = mutableListOf<StandingOrder>()
    val verfuegbar get() = saldo + dispo
}

class Recipient(val id: String, val name: String, val iban: String, val bic: String, val zweck: List<String>,
                val vertrauenswuerdig: Boolean)

class Attachment(val id: String, val dateiname: String, val mimeType: String, val bytes: ByteArray, val status: String)

class Message(val id: String, var art: String, var betreff: String, var text: String, var erstellt: LocalDateTime,
              var gelesen: Boolean, val anhaenge: MutableList<Attachment> = mutableListOf(), var geloescht: Boolean = false)

class Device(val id: String, val name: String, var gesperrt: Boolean)
/** A chipTAN card for the TAN generator; MAX_FEHLVERSUCHE wrong TANs in a row lock it. */
class TanCard(var gesperrt: Boolean = false) {
    var fehlversuche = 0
}
class SecureApp(val benutzerkennung: String, var aktivierungscode: String?, val geraete: MutableList<Device> = mutableListOf())

class CashCode(val iban: String, val barcode: String, val erstellt: LocalDateTime, val gueltigBis: LocalDateTime,
               val betrag: BigDecimal, val gebuehr: BigDecimal, val art: String, var storniert: Boolean = false) {
    var eingeloest = false
    fun aktiv() = !storniert && !eingeloest && gueltigBis.isAfter(now())
}

class Customer(val institut: Institut, val kundennummer: String, var pin: String, val vorname: String, val nachname: String,
               val strasse: String, val plz: String, val ort: String, val geburtsdatum: LocalDate, val telefon: String,
               val mobil: String, val email: String) {
    var gesperrt = false
    var ersteinstieg = false
    /** A first login that also has the customer choose the approval method (the app shows its onboarding first). */
    var verfahrenswahl = false
    /** The redirect to the new app the login information names (weicheZuTeo), null for none. */
    var teo: Teo? = null
    var fehlversuche = 0
    val konten = mutableListOf<Account>()
    val empfaenger = mutableListOf<Recipient>()
    val nachrichten = mutableListOf<Message>()
    val anhangCache = mutableListOf<Attachment>()
    var secureApp: SecureApp? = null
    /** The customer's chipTAN card (approval with the TAN generator), null for none. */
    var tanKarte: TanCard? = null
    /** Whether orders may be approved without a method (NoOp); without it they need the Secure App. */
    var noOp = true
    /** Date of the special conditions (Qualalix) the customer accepted, null if none. */
    var bedingungenAkzeptiert: String? = null
    val bargeldcodes = mutableListOf<CashCode>()
    val name get() = "$vorname $nachname"
}

class Token(val token: String, val customer: Customer, val installationsId: String, val name: String)

/** An order waiting for approval (with the payee's IBAN, if it has one); the action runs when the approval completes. */
class Pending(val text: String, val target: String?, val iban: String? = null, val action: () -> Unit) {
    var geraet: String? = null
    /** The chipTAN start code, once the chipTAN approval has started. */
    var startcode: String? = null
}

class Filter(val von: LocalDate?, val bis: LocalDate?, val art: String, val min: BigDecimal?, val max: BigDecimal?,
             val such: List<String>)

class CashInit(val iban: String, val betrag: BigDecimal, val art: String, val gebuehr: BigDecimal)

class Session(val id: String, val customer: Customer, val fehlversucheVorher: Int) {
    var freigegeben = false
    var lastSeen: LocalDateTime = now()
    var pending: Pending? = null
    val welredex = mutableMapOf<String, Filter>()
    val freieTermine = mutableMapOf<String, Slot>()
    var bargeld: CashInit? = null
}

class Topic(val id: String, val bezeichnung: String, val dauer: Int, val baufinanzierung: Boolean, val unterlagen: List<String>)
class Branch(val id: String, val name: String, val strasse: String, val plz: String, val ort: String, val laenge: Double,
             val breite: Double, val zeiten: Map<DayOfWeek, List<Pair<LocalTime, LocalTime>>>)
class Advisor(val id: String, val anrede: String, val vorname: String, val nachname: String, val nummer: String,
              val filiale: Branch, val themen: Set<String>)
class Slot(val thema: Topic, val filiale: Branch, val start: LocalDateTime, val ende: LocalDateTime, val berater: List<Advisor>)
class Appointment(val id: String, val customer: Customer, val thema: Topic, val berater: Advisor, val start: LocalDateTime,
                  val ende: LocalDateTime, var abgesagt: Boolean = false, val baufinanzierung: Any? = null)

class Campaign(val institute: Set<String>?, val von: LocalDate, val bis: LocalDate, val linkBanner: String, val linkDetails: String?,
               val titel: String?, val beschreibung: String?, val aktionen: List<Pair<String, String>>)
class Hint(val institut: String?, val titel: String, val beschreibung: String)
class PushSettings(val key: String, val haben: Int?, val soll: Int?, val kontostand: Int?)

fun mod97(s: String): Int {
    var r = 0
    for (ch in s) {
        val v = if (ch.isDigit()) ch - '0' else ch - 'A' + 10
        r = if (v >= 10) (r * 100 + v) % 97 else (r * 10 + v) % 97
    }
    return r
}

fun iban(blz: String, konto: String): String {
    val bban = blz + konto.padStart(10, '0')
    return "DE" + (98 - mod97(bban + "DE00")).toString().padStart(2, '0') + bban
}

fun String.normIban() = replace(" ", "").uppercase()
fun ibanValid(s: String) = Regex("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}").matches(s) && mod97(s.substring(4) + s.substring(0, 4)) == 1

class Bank {
    /** The institutes of the app's list (institute/BankDirectory) with a bank code (BLZ) of this stand-in, and two other banks. */
    val institute = listOf(
        Institut("0301", "Demo-Testinstitut", "GENODEF1S00", "90301000"),
        Institut("7999", "cydeVan-Testinstitut", "GENODEF1S00", "97999000"),
        Institut("7209", "Beispielkasse Alpha", "GENODEF1S03", "97209000"),
        Institut("6009", "Beispielkasse Beta", "GENODEF1S02", "96009000"),
        Institut("1209", "Beispielkasse Gamma", "GENODEF1S10", "91209000"),
        Institut("2069", "Beispielkasse Delta", "GENODEF1S11", "92069000"),
        Institut("2509", "Beispielkasse Epsilon", "GENODEF1S09", "92509000"),
        Institut("5009", "Beispielkasse Zeta", "GENODEF1S12", "95009000"),
        Institut("7009", "Beispielkasse Eta", "GENODEF1S04", "97009000"),
        Institut("7609", "Beispielkasse Theta", "GENODEF1S06", "97609000"),
        Institut("7509", "Beispielkasse Iota", "GENODEF1S05", "97509000"),
        Institut("5509", "Beispielkasse Kappa", "GENODEF1S01", "95509000"),
        Institut("3606", "Beispielkasse Lambda", "GENODED1SPE", "93606000"),
        Institut("3706", "Beispielkasse Lambda", "GENODED1SPK", "93706000"),
        Institut("3306", "Beispielkasse Lambda", "GENODED1SPW", "93306000"),
        Institut("4006", "Beispielkasse Lambda", "GENODEF1S08", "94006000"),
        Institut("MBN", "Musterbank Nord", "MUSNDEHHXXX", "20070000", own = false),
        Institut("BBS", "Beispielbank Süd", "BSPSDEMMXXX", "70070000", own = false),
    )
    val customers = mutableListOf<Customer>()
    val sessions = mutableMapOf<String, Session>()
    val tokens = mutableListOf<Token>()
    val push = mutableMapOf<String, MutableMap<Customer, PushSettings>>()
    val fotos = mutableMapOf<String, Pair<Customer, ByteArray>>()
    val themen = mutableListOf<Topic>()
    val filialen = mutableListOf<Branch>()
    val berater = mutableListOf<Advisor>()
    val termine = mutableListOf<Appointment>()
    val kampagnen = mutableListOf<Campaign>()
    val hinweise = mutableListOf<Hint>()
    /** Settings of the app configuration that differ from the defaults (e.g. "terminvereinbarungAktiv" to false). */
    val konfigurationAbweichend = mutableMapOf<String, Any>()
    private var counter = 1000

    fun nextId(prefix: String) = prefix + (++counter)
    fun institut(id: String?) = institute.find { it.own && it.id == id }
    fun bankByIban(iban: String) = if (iban.startsWith("DE") && iban.length == 22) institute.find { it.blz == iban.substring(4, 12) } else null
    fun bankName(iban: String) = bankByIban(iban)?.name ?: ""
    fun account(iban: String) = customers.flatMap { it.konten }.find { it.iban == iban }

    fun book(a: Account, betrag: BigDecimal, empfaenger: String, text: List<String>, datum: LocalDate = today(),
             lastschrift: Boolean = false, vorgemerkt: Boolean = false): Tx {
        val tx = Tx(nextId("U"), eur(betrag), empfaenger, datum, text.filter { it.isNotBlank() }, lastschrift, vorgemerkt)
        a.umsaetze.add(tx)
        if (!vorgemerkt) a.saldo = eur(a.saldo + tx.betrag)
        return tx
    }

    /** A transfer: booked now (and credited when the target is an account of this bank) or kept until its date. */
    fun execute(a: Account, t: Transfer) {
        if (t.datum.isAfter(today())) { a.transfers.add(t); return }
        book(a, t.betrag.negate(), t.empfaenger, t.zweck)
        account(t.iban)?.let { book(it, t.betrag, a.owner.name, t.zweck) }
    }

    fun session(id: String?): Session? {
        val s = sessions[id ?: return null] ?: return null
        if (Duration.between(s.lastSeen, now()).toMinutes() >= SESSION_MINUTES) {
            sessions.remove(s.id)
            return null
        }
        s.lastSeen = now()
        return s
    }

    fun sperren(k: Customer) {
        k.gesperrt = true
        sessions.values.removeIf { it.customer === k }
    }

    /** Runs what has fallen due since the last call: pending card payments, scheduled transfers, standing orders. */
    fun tick() {
        val heute = today()
        for (a in customers.flatMap { it.konten }) {
            a.umsaetze.filter { it.vorgemerkt && it.datum.isBefore(heute) }.forEach {
                it.vorgemerkt = false
                a.saldo = eur(a.saldo + it.betrag)
            }
            a.transfers.filter { !it.datum.isAfter(heute) }.forEach {
                a.transfers.remove(it)
                execute(a, it)
            }
            for (d in a.dauerauftraege.toList()) {
                while (!d.naechste.isAfter(heute) && (d.letzte == null || !d.naechste.isAfter(d.letzte))) {
                    execute(a, Transfer(d.id, d.empfaenger, d.iban, d.bic, d.betrag, d.zweck, heute))
                    d.naechste = d.naechste.plusMonths(d.periode.toLong())
                }
                if (d.letzte != null && d.naechste.isAfter(d.letzte)) a.dauerauftraege.remove(d)
            }
        }
    }

    init {
        seed()
    }

    private fun seed() {
        val heute = today()
        val zeta = institut("5009")!!
        val kunde = Customer(zeta, "7012345", "135790", "Erika", "Beispiel", "Lindenweg 4", "12345", "Musterstadt",
            LocalDate.of(1980, 5, 17), "030 1234567", "0170 1234567", "erika.beispiel@example.org")
        customers.add(kunde)
        val giro = Account(kunde, "GiroKonto", "1234567", "Girokonto", "Girokonto privat", eur("1500.00"), eur("1000.00"),
            true, heute.minusYears(3))
        val spar = Account(kunde, "SparKonto", "1234568", "Sparkonto", "Sparkonto flexibel", eur("5000.00"), eur("0.00"),
            true, heute.minusYears(2))
        kunde.konten += listOf(giro, spar)
        val nord = institute.first { it.id == "MBN" }
        val hausverwaltung = iban(nord.blz, "4455667788")
        val verein = iban(institut("6009")!!.blz, "9988776")
        val strom = iban(institute.first { it.id == "BBS" }.blz, "1122334455")
        for ((tage, betrag, empfaenger, text, lastschrift) in listOf(
            Seed(300, "2300.00", "Muster GmbH", "Gehalt", false),
            Seed(200, "-300.00", "Möbelhaus Beispiel", "Rechnung 4711", false),
            Seed(75, "-120.00", "Versicherung Muster AG", "Beitrag Hausrat", true),
            Seed(45, "-850.00", "Hausverwaltung Beispiel", "Miete", false),
            Seed(40, "2350.00", "Muster GmbH", "Gehalt", false),
            Seed(35, "-12.99", "Streamingdienst Beispiel", "Monatsabo", true),
            Seed(15, "-850.00", "Hausverwaltung Beispiel", "Miete", false),
            Seed(10, "2350.00", "Muster GmbH", "Gehalt", false),
            Seed(3, "-54.99", "Stadtwerke Musterstadt", "Abschlag Strom", true),
        )) book(giro, eur(betrag), empfaenger, listOf(text), heute.minusDays(tage), lastschrift)
        book(giro, eur("-23.40"), "Bäckerei Sonnenschein", listOf("Kartenzahlung"), heute, vorgemerkt = true)
        for ((tage, betrag, text) in listOf(Triple(400L, "500.00", "Einzahlung"), Triple(60L, "200.00", "Umbuchung"),
                Triple(30L, "200.00", "Umbuchung"), Triple(1L, "1.85", "Zinsen"))) {
            book(spar, eur(betrag), kunde.name, listOf(text), heute.minusDays(tage))
        }
        giro.transfers.add(Transfer(nextId("T"), "Sportverein Muster e.V.", verein, "GENODEF1S02", eur("60.00"),
            listOf("Jahresbeitrag"), heute.plusDays(5)))
        giro.dauerauftraege.add(StandingOrder(nextId("D"), "Hausverwaltung Beispiel", hausverwaltung, nord.bic, eur("850.00"),
            listOf("Miete"), "1", heute.minusMonths(6).withDayOfMonth(1), heute.plusMonths(1).withDayOfMonth(1), null))
        kunde.empfaenger += listOf(
            Recipient(nextId("E"), "Hausverwaltung Beispiel", hausverwaltung, nord.bic, listOf("Miete"), true),
            Recipient(nextId("E"), "Sportverein Muster e.V.", verein, "GENODEF1S02", listOf("Mitgliedsbeitrag"), false),
            Recipient(nextId("E"), "Stadtwerke Musterstadt", strom, "BSPSDEMMXXX", listOf(), false))
        kunde.secureApp = SecureApp("SA" + kunde.kundennummer, null, mutableListOf(
            Device(nextId("G"), "Testtelefon", false), Device(nextId("G"), "Alttablet", true)))
        val pdf = "%PDF-1.4\n% Musterbank Kontoinformation\n%%EOF\n".toByteArray()
        kunde.nachrichten += listOf(
            Message(nextId("K"), "ANTWORT", "Willkommen", "Willkommen im Online-Banking.", now().minusDays(20), true),
            Message(nextId("K"), "ANFRAGE", "Karten", "Wann kommt meine neue Karte?", now().minusDays(4), true),
            Message(nextId("K"), "ANTWORT", "Karten", "Ihre Karte wurde gestern versandt. Details im Anhang.",
                now().minusDays(3), false, mutableListOf(Attachment(nextId("A"), "Kartenversand.pdf", "application/pdf", pdf,
                    "KEIN_VIRUS_GEFUNDEN"))),
            Message(nextId("K"), "ENTWURF", "Konto", "Bitte senden Sie mir ", now().minusDays(1), true))
        seedTermine(kunde)
        kampagnen += Campaign(null, heute.minusDays(10), heute.plusDays(30), "/kampagnen/vorsorge.png", null,
            "Vorsorge-Wochen", "Lassen Sie sich zur Altersvorsorge beraten.",
            listOf("termin_vereinbaren" to themen.first { it.id == "ALT" }.bezeichnung, "nachricht_schreiben" to "Allgemeine Anfrage", "anrufen" to "0800 1000000"))
        kampagnen += Campaign(null, heute.minusDays(60), heute.minusDays(1), "/kampagnen/sommer.png",
            "https://example.org/sommer", null, null, listOf())
        hinweise += Hint("5009", "Wartungsarbeiten", "In der Nacht auf Sonntag ist das Online-Banking von 2 bis 4 Uhr nicht erreichbar.")
    }

    private data class Seed(val tage: Long, val betrag: String, val empfaenger: String, val text: String, val lastschrift: Boolean)

    private fun seedTermine(kunde: Customer) {
        val woche = mapOf(DayOfWeek.THURSDAY to listOf(LocalTime.of(9, 0) to LocalTime.of(12, 30), LocalTime.of(14, 0) to LocalTime.of(18, 0)))
        val zeiten = listOf(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY)
            .associateWith { woche[it] ?: listOf(LocalTime.of(9, 0) to LocalTime.of(12, 30), LocalTime.of(14, 0) to LocalTime.of(17, 0)) }
        themen += listOf(
            Topic("BAU", "Baufinanzierung", 60, true, listOf("Gehaltsnachweise der letzten drei Monate", "Exposé der Immobilie")),
            Topic("ALT", "Altersvorsorge", 45, false, listOf("Renteninformation")),
            Topic("KON", "Kontoeröffnung", 30, false, listOf("Personalausweis")))
        val mitte = Branch("F1", "Filiale Musterstadt-Mitte", "Marktplatz 1", "12345", "Musterstadt", 13.40, 52.52, zeiten)
        val nord = Branch("F2", "Filiale Musterstadt-Nord", "Nordring 20", "12347", "Musterstadt", 13.38, 52.56, zeiten)
        filialen += listOf(mitte, nord)
        berater += listOf(
            Advisor("B1", "Frau", "Anna", "Berger", "101", mitte, setOf("BAU", "ALT")),
            Advisor("B2", "Herr", "Jonas", "Keller", "102", mitte, setOf("ALT", "KON")),
            Advisor("B3", "Frau", "Lena", "Wolf", "201", nord, setOf("BAU", "KON")))
        var tag = today().plusDays(7)
        while (tag.dayOfWeek == DayOfWeek.SATURDAY || tag.dayOfWeek == DayOfWeek.SUNDAY) tag = tag.plusDays(1)
        val start = tag.atTime(10, 0)
        termine += Appointment(nextId("M"), kunde, themen[1], berater[0], start, start.plusMinutes(45))
    }
}
