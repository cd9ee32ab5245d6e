package app.validation4

import app.mapping.StringValueMapper
import app.validation2.ValidationError
import app.validation2.ValidationErrors
import java.util.regex.Pattern

/**
 * Eine Validation, die nur eine übergebene Regex als Bedingung hat. Leere Strings und `null` werden als gültig
 * angesehen.
 *
 * @param pattern Der übergebene, zu erfüllende reguläre Ausdruck.
 * @param validError [ValidationError], der zurückgegeben wird, wenn die Eingabe nicht dem Muster entspricht.
 */
open class RegexValidation(private val pattern: Pattern, private val validError: ValidationError) : StringValueMapper
{
    /**
     * Konstruktor mit String-Pattern, das hier kompiliert wird.
     * @param patternString Der reguläre Ausdruck. Muss auf den gesamten String matchen, um gültig zu sein.
     * @param validError Der Fehlercode, der bei nicht-passendem String zurückgegeben wird.
     */
    constructor(patternString: String, validError: ValidationError = defaultError) : this(Pattern.compile(patternString), validError)

    // Null and "" always succeed, so a required field needs an extra NotBlankValidation.
    override fun toEntity(value: String?) = when {
            !value.isNullOrEmpty() -> when {
                    when (value) {
                        // Cannot be reached after the emptiness check; it only satisfies the
                        // nullable type.
                        null -> true
                        else -> pattern.matcher(value).matches()
                    } -> ValidationErrors.success
                    else -> validError
                }
            else -> ValidationErrors.success
        }

    companion object
    {
        /** Der Standard-Fehlercode für eine [RegexValidation]. */
        val defaultError: ValidationError = ValidationErrors.pattern
    }
}
