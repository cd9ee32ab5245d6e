/*
 * Three codes, each made by ErrorCodes.create from group and name: wrong data type, attachment too
 * large, file name too long.
 */
package app.errors2

/**
 * Codes for a single attachment, under "Solnonor.Anhang".
 */
interface AnhangErrors {
    companion object codes {
        val ungueltigerDatentyp = ErrorCodes.create("Solnonor.Anhang", "UngueltigerDatentyp")
        val maxAnhanggroesseUeberschritten = ErrorCodes.create("Solnonor.Anhang", "MaxAnhanggroesseUeberschritten")
        val maxDateinamenslaengeUeberschritten = ErrorCodes.create("Solnonor.Anhang", "MaxDateinamenslaengeUeberschritten")
    }
}
