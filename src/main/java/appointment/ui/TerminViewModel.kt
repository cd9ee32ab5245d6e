package appointment.ui

import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.TerminDetails
import app.result.ResultHolder

/**
 * Dieses ViewModel speichert den Termin und das Ergebnis der Stornierung.
 */
class TerminViewModel {
  /**
   * Ein Termin, der angezeigt werden soll.
   */
  val termin : ResultHolder<TerminDetails> = ResultHolder()

  /**
   * Holds the cancellation result; a result here makes the fragment show the cancel warning.
   */
  val noContent : ResultHolder<NoContent> = ResultHolder()
}
