package app.validation4

import app.validation2.ValidationError
import java.util.regex.Pattern

/**
 * Eine Validation, die nur mit normalen Ziffern [0-9] übereinstimmt; Leerstrings werden als gültig angesehen.
 *
 * @param validError [ValidationError], der zurückgegeben wird, wenn die Eingabe nicht dem Muster entspricht.
 */
class DigitsOnlyValidation(validError: ValidationError = RegexValidation.defaultError) :
        RegexValidation(Pattern.compile("^[0-9]+$"), validError)
