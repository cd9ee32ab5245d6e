package de.prirovik.ihb.bankingapp.core.framework.navigation_bundler

import android.os.Bundle

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation

import app.gson.createGson

/**
 * Mit diesem Objekt werden Navigation-Objekte De- / serialisiert.
 * Öffnet man mit Intents ein Fragment, kann man hiermit Daten an das Ziel-Fragment senden
 * Achtung: Versucht man Daten an das Ziel-Fragment zu senden, muss der receiver dieses
 * Objekt aufrufen, um die Daten auf zu parsen
 */
object FragmentNavigationBundler {

    /**
     * The same key is used on both sides; a bundle built elsewhere without it gives parse no JSON
     * to read.
     */
    private const val KEY_NAME = "fragment_json"

    private val GSON = createGson()

    /**
     * Serialisiert das Navigation-Objekt in ein [Bundle]
     *
     * @param fragmentNavigation zum Serialisieren des Navigation-Objektes
     *
     * @return Serialisierte Bundle, welches z.B. an ein Fragment gesendet werden kann
     *
     * @see parse
     */
    fun serialize(fragmentNavigation: FragmentNavigation): Bundle = Bundle().apply {
        // Transient fields such as fragmentClass are not part of this string, so the receiver must
        // know the concrete class to pass to parse.
        putString(KEY_NAME, GSON.toJson(fragmentNavigation))
    }

    /**
     * Diese Methode parst ein Navigations-Objekt aus dem Bundle, da das Ziel-Fragment dieses
     * selbst parsen muss, um die darin enthaltenen Daten nutzen zu können
     * Diese Methode ist der Umkehrschritt von serialize
     *
     * @param bundle von dem dieses Navigation-Objekt geparst wird
     * @param navigationClass zum Parsen des Navigation-Objektes
     *
     * @return Geparstes Navigation-Objekt, welches die Daten des Nutzers unverändert bereit hält
     *
     * @see serialize
     */
    fun <T : FragmentNavigation> parse(bundle: Bundle, navigationClass: Class<T>): T =
        GSON.fromJson(bundle.getString(KEY_NAME), navigationClass)
}
