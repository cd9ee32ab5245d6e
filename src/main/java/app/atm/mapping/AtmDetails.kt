/*
 * Holds everything the ATM detail sheet shows, while AtmMarker keeps only the provider and
 * coordinates for the pin. As data classes compare every field, two details with the same list
 * entries in a different order are unequal, while features, being a Set, ignores order.
 */
package app.atm.mapping

import de.prirovik.ihb.bankingapp.feature.geldautomaten.AtmFeature

/**
 * Only address, opening hours and equipment are required; contact details and parking are
 * nullable. Empty lists mean nothing to show, and barrierFree is a plain flag.
 */
data class AtmDetails(val type: AtmProvider,
                                val latitude: Double,
                                val longitude: Double,
                                val address: Address,
                                val contact: Contact,
                                val openingHours: List<OpeningHours>,
                                val memoItems: List<MemoItem>,
                                val addonInfos: List<AddonInfo>,
                                val features: Set<AtmFeature>,
                                val parking: String?,
                                val barrierFree: Boolean) {

  /**
   * addon1 and addon2 are the only nullable lines of an address; name, street, house number, zip
   * and city are non-null.
   */
  data class Address(val name: String,
                     val street: String,
                     val houseNumber: String,
                     val zip: String,
                     val city: String,
                     val addon1: String?,
                     val addon2: String?)

  /**
   * Each channel may be null on its own.
   */
  data class Contact(val website: String?,
                     val phone: String?,
                     val email: String?)

  /**
   * One named block of opening hours as free text; the list keeps the order in which it was given.
   */
  data class OpeningHours(val name: String,
                           val text: String)

  data class MemoItem(val title: String,
                      val text: String)

  /**
   * Sealed, so a when over AddonInfo must cover both Text and TitleText. A new variant breaks
   * every exhaustive when that renders these entries.
   */
  sealed class AddonInfo {
    /**
     * htmlText holds markup, not plain text, so it must be rendered as HTML.
     */
    data class Text(val htmlText: String) : AddonInfo()
    data class TitleText(val title: String, val htmlText: String) : AddonInfo()
  }
}
