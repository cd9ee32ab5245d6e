package app.validation4

/** Die Standardvalidierung für eine E-Mail-Adresse (leer nicht erlaubt). */
class DefaultEmailValidation : EmailValidation(NotBlankValidation())
