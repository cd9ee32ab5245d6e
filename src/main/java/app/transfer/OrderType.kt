/*
 * Kinds of order a transfer form can hold, including none.
 */
package app.transfer

enum class OrderType {
    None,
    Add,
    Update,
    Delete
}
