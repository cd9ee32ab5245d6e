/*
 * Enum-keyed reverse lookup map with no default value.
 */
package app.enums

import java.util.EnumMap

abstract class EnumValueMap<K : Enum<K>, V : Any>(enumToValue: EnumMap<K, V>) : ReverseLookupMap<K, V>(enumToValue, null)
