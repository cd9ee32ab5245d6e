/*
 * Checks incoming push payloads, as JSONObjects, for the fields each notification kind needs, and
 * returns the same object when it is valid or null when it is not. Each per-field helper returns a
 * list of ValidationError. The validate functions concatenate these lists so every field is
 * checked instead of stopping at the first failure, and validOrNull turns an empty list into the
 * object.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import org.json.JSONObject

private fun describeErrors(validationErrors: List<ValidationError>, contextStr: String) {
    for (error in validationErrors) {
        // The message is built but not emitted anywhere.
        "$contextStr: $error"
    }
}

private fun validOrNull(
    validationErrors: List<ValidationError>,
    pushNotification: JSONObject,
    contextStr: String
): JSONObject? {
    if (validationErrors.isEmpty()) {
        return pushNotification
    } else {
        describeErrors(validationErrors, contextStr)
        return null
    }
}

/**
 * Anything that is not a JSONObject, null included, is rejected before any field is read; the only
 * field required is a string type.
 */
fun validatePushNotification(pushNotification: Any?): JSONObject? {
    if (pushNotification !is JSONObject) return null
    val errors = requiredStringErrors("type", pushNotification)
    return validOrNull(errors, pushNotification, "Push notification")
}

fun validateUmsatzNotification(pushNotification: JSONObject): JSONObject? {
    val errors = requiredStringErrors("kontonummer", pushNotification) +
        requiredNumberErrors("betrag", pushNotification) +
        requiredNumberErrors("kontostand", pushNotification) +
        optionalStringErrors("nameGegenkonto", pushNotification)

    return validOrNull(errors, pushNotification, "Umsatz notification")
}

fun validateKontostandNotification(pushNotification: JSONObject): JSONObject? {
    val errors =
        requiredStringErrors("kontonummer", pushNotification) +
        requiredNumberErrors("grenzbetrag", pushNotification) +
        requiredNumberErrors("kontostand", pushNotification)

    return validOrNull(errors, pushNotification, "Kontostand notification")
}

fun validateGenericNotification(pushNotification: JSONObject): JSONObject? {
    val errors = requiredStringErrors("title", pushNotification) +
        requiredStringErrors("text", pushNotification)

    return validOrNull(errors, pushNotification, "Generic notification")
}

fun requiredFieldErrors(fieldName: String, obj: JSONObject): List<ValidationError> {
    return if (obj.has(fieldName)) listOf() else listOf(MissingFieldError(fieldName))
}

/**
 * The type check runs only after the presence check succeeds, so a missing field yields a single
 * MissingFieldError and never both errors.
 */
fun requiredStringErrors(fieldName: String, obj: JSONObject): List<ValidationError> {
    var errors = requiredFieldErrors(fieldName, obj)
    if (errors.isEmpty()) {
        if (obj.get(fieldName) !is String) errors = listOf(InvalidStringError(fieldName))
    }
    return errors
}

/**
 * An absent field passes, but a present one must be a string, so a numeric nameGegenkonto fails.
 */
fun optionalStringErrors(fieldName: String, obj: JSONObject): List<ValidationError> {
    return if (obj.has(fieldName)) {
        requiredStringErrors(fieldName, obj)
    } else {
        emptyList()
    }
}

fun requiredNumberErrors(fieldName: String, obj: JSONObject): List<ValidationError> {
    var errors = requiredFieldErrors(fieldName, obj)
    if (errors.isEmpty()) {
        // optDouble yields NaN when the value cannot be converted to a double, and that NaN marks
        // the field invalid.
        val number = obj.optDouble(fieldName)
        if (number.isNaN()) errors = listOf(InvalidNumberError(fieldName))
    }
    return errors
}
