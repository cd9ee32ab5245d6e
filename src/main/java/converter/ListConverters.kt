/*
 * Room type converters that store a string list as Gson JSON text and read it back.
 */
package converter

import androidx.room.TypeConverter
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class ListConverters {
    @TypeConverter
    fun toStringList(value: String): List<String> {
        val gson = Gson()
        // Kotson's reified fromJson supplies the List<String> element type to Gson.
        return gson.fromJson(value)
    }

    @TypeConverter
    fun toJson2(list: List<String>): String {
        return Gson().toJson(list)
    }
}
