/*
 * A two-valued status with no behaviour: ordinal 0 is Standard and ordinal 1 is Geaendert.
 */
package app.region

enum class ChangeStatus {
    Standard,
    Geaendert
}
