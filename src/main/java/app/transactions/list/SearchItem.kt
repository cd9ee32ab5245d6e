package app.transactions.list

import app.date.CalendarDate

/** A header item showing what search was executed in the Umsatzliste. */
class SearchItem(
    private val dateStart: CalendarDate,
    private val dateEnd: CalendarDate,
    private val suchbegriffe: String?,
    private val treffer: Int) : ListItem(TYPE_SEARCH) {

    /**
     * Returns HTML with bold tags, so the text must be shown as HTML, not plain text.
     */
    fun getDateRange() = "<b>${dateStart.formatGerman()} - ${dateEnd.formatGerman()}</b>"

    /**
     * Null or empty search terms give an empty string, so no quotes are shown.
     */
    fun getSearchText() =
        if (suchbegriffe == null || suchbegriffe.isEmpty()) "" else "<b>\"$suchbegriffe\"</b>"

    fun getHitCountText() = treffer.toString()
}
