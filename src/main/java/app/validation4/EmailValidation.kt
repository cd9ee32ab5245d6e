package app.validation4

import app.mapping.StringValueMapper

/**
 * Eine Validation zum Prüfen einer E-Mail-Adresse.
 *
 * Es ist sinnvoll, mindestens eine [NotBlankValidation] als Basis mit zu übergeben.
 */
open class EmailValidation(validation: StringValueMapper = AcceptAllValidation()) :
        CompositeValidation(validation,
                            RegexValidation(".+@.+\\..+"),
                            MaxLengthValidation(254))
