/*
 * Holds the topic result that TopicPresenter fills and ConsultationFragment observes.
 */
package consultation2

import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.Beratungsthema

internal class TopicModel {
    val topics: ResultHolder<List<Beratungsthema>> = ResultHolder()
}
