package app.transactions.list

/** A header item in the Umsatzliste. */
class HeaderItem : ListItem(TYPE_HEADER)
