/*
 * Wraps a map for key lookup with a default value and for reverse lookup by value.
 */
package app.enums

abstract class ReverseLookupMap<K : Any, V : Any>(
    private val map: Map<K, V>,
    private val defaultValue: V?
) {
    /**
     * Linear scan; with duplicate values, the first matching entry in iteration order wins.
     */
    fun findKeyOrDefault(value: V, defaultKey: K?): K? = map.entries.find { it.value == value }?.key ?: defaultKey

    fun getValue(key: K) = map[key] ?: defaultValue
    fun findKey(value: V): K? = findKeyOrDefault(value, null)

    fun getDefaultValue() = defaultValue

    fun getMap() = map
}
