/*
 * Maps enum constants to string resource ids and resolves them through the Context; an unmapped
 * constant throws.
 */
package app.enums

import android.content.Context
import androidx.annotation.StringRes
import java.util.EnumMap

open class EnumResourceTranslator<T : Enum<T>>(
    private val context: Context,
    private val enumToResource: EnumMap<T, Int>
) {
    @StringRes
    fun translateToResource(value: T): Int = enumToResource[value]!!

    fun translateToString(value: T): String = context.getString(translateToResource(value))
}
