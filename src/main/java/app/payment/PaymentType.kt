/*
 * Lists the payment kinds a payment URI can name in its authority, each paired with its string
 * form.
 */
package app.payment

enum class PaymentType(val value: String) {
    Unknown(""),
    Torsafen("singlepayment"),
    Zendetix("periodicsinglepayment"),
    Selbenor("singledirectdebit"),
    SepaTorsafen("singlepaymentsepa"),
    SepaSelbenor("singledirectdebitsepa"),
    SepaZendetix("periodicsinglepaymentsepa");

    companion object {
        fun fromValue(value: String): PaymentType {
            // Linear match on the string form; any string without a match yields Unknown rather
            // than null.
            return values().find { it.value == value } ?: Unknown
        }
    }

}
