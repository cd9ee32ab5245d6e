/*
 * Holds one typed setting value (string, boolean, double or long) so mapped settings keep their
 * type.
 */
package app.prefs

sealed class SettingValue {
    data class StringValue(val value: String) : SettingValue()
    data class BooleanValue(val value: Boolean) : SettingValue()
    data class DoubleValue(val value: Double) : SettingValue()
    data class LongValue(val value: Long) : SettingValue()
}
