package de.prirovik.ihb.bankingapp.core.framework.navigation_bundler

import android.content.Context
import android.content.Intent

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

import app.gson.createGson

/**
 * Dieses Objekt dient zur De- / Serialisiert von [Intent]s, um ein [ActivityNavigation] an die gewünschte Activity zu senden
 * Zusätlich wird mit [parse] das zu übergebene [Intent] geparsed.
 */
object ActivityNavigationBundler {

    /**
     * Must match between serialize and parse, because the JSON is looked up by this extra name.
     */
    private const val KEY_NAME = "activity_json"

    private val GSON = createGson()

    /**
     * Diese Methode erzeugt ein [Intent], welches ein Navigation repräsentiert
     *
     * @param context von dem dieses [Intent] ausgeführt wird, also von wo aus [Activity.startActivity] aufgerufen wurde
     * @param activityNavigation Navigation-Objekt, welches die Ziel-Activity beschreibt,
     * das Ziel-Objekt wird geholt durch [ActivityNavigation.activityClass]
     *
     * @see parse
     */
    fun serialize(context: Context, activityNavigation: ActivityNavigation) =
        Intent(context, activityNavigation.activityClass).also { intent ->
            intent.flags = activityNavigation.intentFlags

            // The whole navigation object is sent as one JSON string, so only fields Gson can
            // write, and that are not transient, reach the target activity.
            intent.putExtra(KEY_NAME, GSON.toJson(activityNavigation))
        }

    /**
     * Diese Methode parst ein Navigations-Objekt aus dem Intent, da die Activity das Navigations-Objekt selbst parsen muss
     * Diese Methode ist der Umkehrschritt von serialize
     *
     * @param intent von dem dieses Navigation-Objekt geparst wird
     * @param navigationClass zum Parsen des Navigation-Objektes
     *
     * @see serialize
     */
    fun <T : ActivityNavigation> parse(intent: Intent, navigationClass: Class<T>): T =
        GSON.fromJson(intent.getStringExtra(KEY_NAME), navigationClass)
}
