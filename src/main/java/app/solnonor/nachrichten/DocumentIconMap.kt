/*
 * Builds a ReverseLookupMap from MimeIconTable.icons and the unknown-document drawable.
 */
package app.solnonor.nachrichten

import app.enums.ReverseLookupMap
import de.prirovik.ihb.mobile.app.R

class DocumentIconMap : ReverseLookupMap<String, Int>(MimeIconTable.icons, R.drawable.ic_documenttype_unknown)
