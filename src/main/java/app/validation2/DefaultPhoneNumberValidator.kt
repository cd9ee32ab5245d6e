/*
 * Phone number check whose first step rejects blank input instead of accepting everything.
 */
package app.validation2

import app.validation4.NotBlankValidation

class DefaultPhoneNumberValidator : PhoneNumberValidator(NotBlankValidation())
