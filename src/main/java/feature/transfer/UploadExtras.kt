/*
 * Passes extraction data through an Intent as a JSON string extra, written and read under one
 * shared key with createGson.
 */
package feature.transfer

import android.content.Intent
import app.gson.createGson
import com.github.salomonbrys.kotson.fromJson
import de.prirovik.ihb.bankingapp.json.FotoueberweisungUeberweisungsinformationen

fun getExtractions(intent: Intent): FotoueberweisungUeberweisungsinformationen? {
    val extra = intent.getStringExtra("extra::upload::extractions")
    // No extra under the key means none was put, so null is returned without parsing.
    if (extra == null) {
        return null
    } else {
        val gson = createGson()
        return gson.fromJson(extra)
    }
}

fun putExtractions(intent: Intent, data: FotoueberweisungUeberweisungsinformationen) {
    intent.putExtra("extra::upload::extractions", createGson().toJson(data))
}
