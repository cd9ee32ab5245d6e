package app.enums

import java.util.EnumMap

/**
 * A map of enum constants to their order ids.
 * @param enumToOrderId A map of enum constants to their order ids.
 * @param defaultOrderId The default order id to use if the enum constant does not have an order id.
 */
open class EnumOrderMap<T : Enum<T>>(enumToOrderId: EnumMap<T, Int>, defaultOrderId: Int = 0) : ReverseLookupMap<T, Int>(enumToOrderId, defaultOrderId) {
    /**
     * An unknown order id falls back to the enum whose order id is the default, or null.
     */
    fun getEnumByOrderId(orderId: Int): T? {
        val result = findKey(orderId)

        if (result != null) {
            return result
        }

        if (getDefaultValue() != null) {
            // With the default 0 and no constant mapped to 0, this still returns null.
            return findKey(getDefaultValue()!!)
        }

        return null
    }

    fun getEnumByOrderIdOr(orderId: Int, defaultKey: T) = findKeyOrDefault(orderId, defaultKey)

    /**
     * Throws if the constant is not in the map and no default is set.
     */
    fun getOrderIdOf(enumKey: T): Int = getValue(enumKey)!!
}
