package de.prirovik.ihb.bankingapp.core.framework.navigation_bundler

import android.content.Intent

import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult

import app.gson.createGson

/**
 * Dieses Objekt wird zum De- / Serialisieren von Daten gebraucht die ihren Sender wieder verlassen
 */
object NavigationResultBundler {

    /**
     * serialize and parse look up the result JSON under this extra name.
     */
    private const val KEY_NAME = "result_json"

    private val GSON = createGson()

    /**
     * Lauscht man auf das Ergebnis einer Activity abstrahiert [NavigationResult]
     * Um der Zieleclass der Eingaben des Nutzers zu übergeben muss alles in einem [Intent] geschrieben werden
     *
     * @param navigationResult muss die Objekte enthalten die aus beispielsweise durch Eingaben generiert wurden
     *
     * @return [Intent] mit den dazugehörigen, serialisierten Daten
     *
     * @see parse
     */
    fun serialize(navigationResult: NavigationResult?) = Intent().also {
        // If navigationResult is null, the JSON is the text "null", and parse then returns null.
        it.putExtra(KEY_NAME, GSON.toJson(navigationResult))
    }

    /**
     * @param intent enthält serialisierte Informationen die man ausgeben will
     * @param navigationResultClass hier wird das gewünschte Klasse gespeichert
     *
     * @return [T] deserialisierte Informationen, mit dem Objekt das generiert wurde
     *
     * @see serialize
     */
    fun <T : NavigationResult> parse(intent: Intent, navigationResultClass: Class<T>): T? =
        GSON.fromJson(intent.getStringExtra(KEY_NAME), navigationResultClass)
}
