package app.transactions.list

/** Placeholder item in the Umsatzliste. */
class PlaceholderItem : ListItem(TYPE_PLACEHOLDER)
