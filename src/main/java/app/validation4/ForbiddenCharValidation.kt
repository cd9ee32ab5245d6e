package app.validation4

import app.mapping.StringValueMapper

/**
 * Prüft einen String auf "verbotene" Zeichen, also alle Zeichen außer Buchstaben a-z und A-Z, Ziffern, Leerzeichen
 * und den Sonderzeichen / - . , + ? : ( ) '.
 */
class ForbiddenCharValidation : StringValueMapper
{
    /** Checker für verbotene Zeichen. */
    private val checker = PatternMatchValidation("((?![a-zA-Z0-9/\\-.,+ ?:\\(\\)']).)")
    /** Gibt einen ValidationError mit den gefundenen verbotenen Zeichen zurück. */
    override fun toEntity(value: String?) = checker.toEntity(value)
}
