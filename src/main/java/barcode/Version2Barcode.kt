/*
 * Version 2 codes are read exactly like version 1 and inherit every field parser unchanged.
 */
package barcode

class Version2Barcode(barcode: String) : Version1Barcode(barcode)
