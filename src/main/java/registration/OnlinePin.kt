package registration

/**
 * The online-banking PIN entered at registration.
 */
data class OnlinePin(val value: String)
