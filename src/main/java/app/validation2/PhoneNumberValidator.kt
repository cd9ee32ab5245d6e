/*
 * Runs a leading check, a phone-number pattern and a length cap of 32 as one composite validation.
 */
package app.validation2

import app.mapping.StringValueMapper
import app.validation4.AcceptAllValidation
import app.validation4.CompositeValidation
import app.validation4.MaxLengthValidation
import app.validation4.RegexValidation

open class PhoneNumberValidator : CompositeValidation {
    /**
     * The pattern allows an optional "+digits" prefix and an optional "(digits)" group, then a
     * body of at least four characters that starts and ends with a digit. Separators between them
     * may be hyphen, space, slash or dot. For example, "+12 (30) 123-456" splits into "+12 ",
     * "(30) " and "123-456".
     */
    constructor(validation: StringValueMapper = AcceptAllValidation()) : super(
        validation,
        RegexValidation(
            "(\\+[0-9]+[\\- /\\.]*)?" +
                    "(\\([0-9]+\\)[\\- /\\.]*)?" +
                    "([0-9][0-9\\- /\\.][0-9\\- /\\.]+[0-9])"
        ),
        MaxLengthValidation(32)
    )
}
