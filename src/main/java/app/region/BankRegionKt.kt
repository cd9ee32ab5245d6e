/*
 * Maps a string to a BankRegion by exact match against fixed codes; anything else yields
 * Unbekannt, including an empty string or a code with surrounding spaces, such as " 2069".
 */
package app.region

fun String.toBankRegion(): BankRegion = when (this) {
    "2069" -> BankRegion.Hamburg
    "1209" -> BankRegion.Berlin
    "2509" -> BankRegion.Hannover
    "3306" -> BankRegion.WestSpw
    "4006" -> BankRegion.WestS08
    "3706" -> BankRegion.WestSpk
    "3606" -> BankRegion.WestSpe
    "5009" -> BankRegion.Hessen
    "5509" -> BankRegion.SuedWest
    "6009" -> BankRegion.BadenWuerttemberg
    "7009" -> BankRegion.Muenchen
    "7209" -> BankRegion.Augsburg
    "7509" -> BankRegion.Ostbayern
    "7609" -> BankRegion.Nuernberg
    else -> BankRegion.Unbekannt
}
