package registration

/**
 * The name the user gives the bank connection at registration.
 */
data class BankName(val value: String)
