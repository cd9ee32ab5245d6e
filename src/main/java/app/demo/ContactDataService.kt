/*
 * Supplies one fixed set of contact details (postal address, landline, mobile number and email) to
 * the caller through AsyncRunner.
 */
package app.demo

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.feature.kontakt.kontaktdaten.ContactDataApi
import de.prirovik.ihb.bankingapp.json.Kontaktdaten
import de.prirovik.ihb.bankingapp.json.KontaktdatenAdresse

class ContactDataService : ContactDataApi {
    override fun loadKontaktdaten(callback: ResultCallback2<Kontaktdaten>) {
        AsyncRunner.instance.runResult(callback, ContactDataTask())
    }

    private class ContactDataTask : AsyncRunner.ResultProducer<Kontaktdaten, ResultCallback2<Kontaktdaten>> {
        /**
         * A new Kontaktdaten is built on each run, so separate loads do not hand out the same
         * instance.
         */
        override fun create(): Kontaktdaten {
            return Kontaktdaten(
                adresse = KontaktdatenAdresse(
                    vorname = "Martha",
                    nachname = "Muster",
                    strasseHausnummer = "Musterweg 1",
                    plz = "12345",
                    ort = "Musterhausen"
                ),
                telefonnummerFestnetz = "01234 56789",
                telefonnummerMobil = "0172 12345678",
                emailadresse = "martha.muster@demo.example"
            )
        }

        override fun onStart(callback: ResultCallback2<Kontaktdaten>) {
            callback.onCancelled()
        }

        /**
         * Forwards the object built by create; the !! would throw NullPointerException if a null
         * result reached this point.
         */
        override fun onFinish(result: Kontaktdaten?, callback: ResultCallback2<Kontaktdaten>) {
            callback.onSuccess(result!!)
        }
    }
}
