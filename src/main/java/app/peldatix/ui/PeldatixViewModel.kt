/*
 * Holds the single result holder that the presenter fills and the fragment reads, exposed
 * read-only through result.
 */
package app.peldatix.ui

import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.feature.peldatix.ZulaessigeSpardaAppKontenFuerPeldatix

class PeldatixViewModel  {
    private val resultHolder = ResultHolder<ZulaessigeSpardaAppKontenFuerPeldatix>()

    val result: ResultHolder<ZulaessigeSpardaAppKontenFuerPeldatix>
        get() = resultHolder
}
