package de.prirovik.ihb.bankingapp.feature.benachrichtigung

/**
 * A required field is absent from the push notification.
 */
data class MissingFieldError(val fieldName: String) : ValidationError

/**
 * The field is present but holds no string.
 */
data class InvalidStringError(val fieldName: String) : ValidationError

/**
 * The field is present but holds nothing that reads as a number.
 */
data class InvalidNumberError(val fieldName: String) : ValidationError
