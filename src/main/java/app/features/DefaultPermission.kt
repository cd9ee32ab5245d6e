package app.features

/**
 * Eine Freigabe, die standardmäßig erteilt ist.
 */
open class DefaultPermission {
    /**
     * Standardmäßig immer erteilt; ableitende Klassen können dies überschreiben.
     */
    open val isAllowed get() = true
}
