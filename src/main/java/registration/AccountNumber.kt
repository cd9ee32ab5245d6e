package registration

/**
 * The customer number (Kundennummer) used to log in.
 */
data class AccountNumber(val value: String)
