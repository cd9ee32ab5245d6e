/*
 * The regions toBankRegion can return; Unbekannt is its result for any unmatched string.
 */
package app.region

enum class BankRegion {
    Augsburg, BadenWuerttemberg, Berlin, Hamburg, Hannover, Hessen, Muenchen, Muenster, Nuernberg, Ostbayern, SuedWest, WestSpe, WestSpk, WestSpw, WestS08,
    Unbekannt
}
