/*
 * Five levels, declared in the order LockDelayLevelIndex numbers them 0–4.
 */
package autolock

enum class LockDelayLevel {
    Sofort,
    Warte30Sekunden,
    Warte60Sekunden,
    Warte90Sekunden,
    Warte120Sekunden
}
