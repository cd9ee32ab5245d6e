/*
 * Maps string IDs to Android string resources and turns them into a titled message with a flag
 * that marks security notices. The init block fills the map once, when the registry is
 * constructed. getHinweis looks an ID up and resolves the entry against the Context the registry
 * holds. An unknown ID falls back to a shared default entry. Plain entries put the parameter into
 * the message only when it is non-empty, while plural entries switch to a second message resource
 * for any non-empty parameter other than "1".
 */
package app.hinweis

import android.content.Context
import androidx.annotation.StringRes
import de.prirovik.ihb.mobile.app.R

class HinweisRegistry(private val context: Context) {

    /**
     * Keyed by the IDs passed to register and registerPlural; registering the same ID twice
     * overwrites the earlier entry. Only init writes to the map in the shown code.
     */
    private val hinweise = LinkedHashMap<String, HinweisEntry>()

    /**
     * Value handed to callers; isSicherheitsHinweis is copied from the resolving entry's flag, so
     * it depends on the ID and not on the parameter.
     */
    data class Hinweis(val title: String, val message: String, val isSicherheitsHinweis: Boolean)

    /**
     * Open so PluralHinweisEntry can override resolve. titleRes and the flag are protected for
     * that subclass, while messageRes stays private and is reached only through super.resolve.
     */
    open class HinweisEntry(
            @StringRes protected val titleRes: Int,
            @StringRes private val messageRes: Int,
            protected val sicherheitsHinweis: Boolean
    ) {

        open fun resolve(context: Context, parameter: String?): Hinweis {
            val resources = context.resources
            // A null parameter and an empty one both take the else branch, which calls getString
            // without format arguments; any other value is passed as the single format argument.
            return if (parameter != null && parameter.isNotEmpty()) {
                val title = resources.getString(titleRes)
                val message = resources.getString(messageRes, parameter)
                Hinweis(title, message, sicherheitsHinweis)
            } else {
                val title = resources.getString(titleRes)
                val message = resources.getString(messageRes)
                Hinweis(title, message, sicherheitsHinweis)
            }
        }
    }

    class PluralHinweisEntry(
            @StringRes titleRes: Int,
            @StringRes messageOneRes: Int,
            @StringRes private val messageOtherRes: Int,
            sicherheitsHinweis: Boolean
    ) : HinweisEntry(titleRes, messageOneRes, sicherheitsHinweis) {

        override fun resolve(context: Context, parameter: String?): Hinweis {
            // The comparison is on the string itself. For example, "3" formats messageOtherRes
            // with "3", while "1", "" and null go to super.resolve and use messageOneRes. A value
            // such as "01" also counts as other.
            return if (parameter != null && parameter.isNotEmpty() && parameter != "1") {
                val resources = context.resources
                val title = resources.getString(titleRes)
                val message = resources.getString(messageOtherRes, parameter)
                Hinweis(title, message, sicherheitsHinweis)
            } else {
                super.resolve(context, parameter)
            }
        }
    }

    /**
     * The entries are grouped into ordinary notices (flag false) and security notices (flag true).
     * Every entry shares one of two title resources.
     */
    init {

        // Hinweise
        register("CYDEVAN_KARTE_LAEUFT_BALD_AB_NEUE_VORHANDEN", R.string.hinweis_title_hinweis,
                R.string.hinweis_cydevan_karte_laeuftbaldab_neuevorhanden, false)
        register("CYDEVAN_KARTE_LAEUFT_BALD_AB_KEINE_NEUE_VORHANDEN", R.string.hinweis_title_hinweis,
                R.string.hinweis_cydevan_karte_laeuftbaldab_keineneuevorhanden, false)
        register("CYDEVAN_KARTE_ABGELAUFEN_NEUE_VORHANDEN", R.string.hinweis_title_hinweis,
                R.string.hinweis_cydevan_karte_abgelaufen_neuevorhanden, false)
        register("CYDEVAN_KARTE_ABGELAUFEN_KEINE_NEUE_VORHANDEN", R.string.hinweis_title_hinweis,
                R.string.hinweis_cydevan_karte_abgelaufen_keineneuevorhanden, false)
        register("CYDEVAN_KARTE_NEUE_VORHANDEN", R.string.hinweis_title_hinweis,
                R.string.hinweis_cydevan_karte_neuevorhanden, false)
        register("CYDEVAN_KARTE_NICHT_SYNCHRON", R.string.hinweis_title_hinweis,
                R.string.hinweis_cydevan_karte_nichtsynchron, false)

        // Sicherheitshinweise

        register("LETZTE_MTAN_VERFALLEN", R.string.hinweis_title_sicherheitshinweis,
                R.string.hinweis_verfallen_letztemtan, true)
        register("LETZTE_CYDEVAN_VERFALLEN", R.string.hinweis_title_sicherheitshinweis,
                R.string.hinweis_verfallen_letztechiptan, true)
        register("LETZTE_SECUREAPP_TRANSAKTION_VERFALLEN", R.string.hinweis_title_sicherheitshinweis,
                R.string.hinweis_verfallen_letztesecureapptransaktion, true)

        registerPlural("LETZTE_X_ANMELDUNGEN_FEHLGESCHLAGEN", R.string.hinweis_title_sicherheitshinweis,
                R.string.hinweis_fehlgeschlagen_letzteanmeldungen_one,
                R.string.hinweis_fehlgeschlagen_letzteanmeldungen_other, true)
        registerPlural("LETZTE_X_TANEINGABEN_FEHLERHAFT", R.string.hinweis_title_sicherheitshinweis,
                R.string.hinweis_fehlerhaft_letztetaneingaben_one, R.string.hinweis_fehlerhaft_letztetaneingaben_other, true)


    }

    /**
     * An unknown ID never throws: defaultHinweis is resolved with the same parameter, so the
     * caller gets a message marked as a security notice.
     */
    fun getHinweis(id: String, parameter: String?): Hinweis {
        val entry = hinweise[id]
        return (entry ?: defaultHinweis).resolve(context, parameter)
    }

    private fun registerPlural(
            id: String, @StringRes titleRes: Int, @StringRes messageOneRes: Int,
            @StringRes messageOtherRes: Int, sicherheitsHinweis: Boolean
    ) {
        hinweise[id] = PluralHinweisEntry(titleRes, messageOneRes, messageOtherRes, sicherheitsHinweis)
    }

    private fun register(
            id: String,
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
            sicherheitsHinweis: Boolean
    ) {
        hinweise[id] = HinweisEntry(titleRes, messageRes, sicherheitsHinweis)
    }

    /**
     * Default, if no entry exists for this ID.
     */
    companion object {
        /**
         * Shared by all registries. The entry holds only resource IDs and is resolved on each call
         * with the caller's registry context.
         */
        private val defaultHinweis =
                HinweisEntry(R.string.hinweis_title_sicherheitshinweis, R.string.hinweis_unbekannt, true)
    }
}
