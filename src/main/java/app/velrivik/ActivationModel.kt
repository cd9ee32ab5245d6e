/*
 * Holds the two result holders shared by the activation presenter and the fragments observing
 * them.
 */
package app.velrivik

import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent
import app.result.ResultHolder

class ActivationModel {

    val freigabeVerfahren = ResultHolder<FreigabeVerfahren>()
    val noContent = ResultHolder<NoContent>()
}
