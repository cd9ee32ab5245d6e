/*
 * Turns each BankRegion into the fixed text label stored under the Institut key by the settings
 * mapper.
 */
package app.prefs

import app.region.BankRegion

fun regionName(region: BankRegion): String = when (region) {
    BankRegion.Augsburg -> "Augsburg"
    // Labels are written out rather than taken from the enum name: BadenWuerttemberg gives BW, and
    // WestSpe gives WestSPE.
    BankRegion.BadenWuerttemberg -> "BW"
    BankRegion.Berlin -> "Berlin"
    BankRegion.Hamburg -> "Hamburg"
    BankRegion.Hannover -> "Hannover"
    BankRegion.Hessen -> "Hessen"
    BankRegion.Muenchen -> "Muenchen"
    BankRegion.Muenster -> "Muenster"
    BankRegion.Nuernberg -> "Nuernberg"
    BankRegion.Ostbayern -> "Ostbayern"
    BankRegion.SuedWest -> "SW"
    BankRegion.WestSpe -> "WestSPE"
    BankRegion.WestSpk -> "WestSPK"
    BankRegion.WestSpw -> "WestSPW"
    BankRegion.WestS08 -> "WestS08"
    BankRegion.Unbekannt -> "Unbekannt"
}
