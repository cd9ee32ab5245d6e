/*
 * Turns an address search result into a list of map outcomes, each pairing an ATM marker with a
 * details record, and also maps ATM features to label resources and filter toggles to branch
 * codes. toAtmList first drops items that carry the Filiale branch code. For each remaining item
 * it reads provider, address, contact, opening hours, memo items, add-on infos, features, parking
 * and barrier-free status through the private extension properties below. These helpers only read
 * the BasicData they are called on and share no state, and only the opening hours step needs a
 * Context for its day entries.
 */
package app.atm.mapping

import android.content.Context
import app.atm.map.HuaweiSearchOutcome
import app.util.stripLineBreaks
import de.prirovik.ihb.bankingapp.core.util.GeoLocation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.AtmFeature
import de.prirovik.ihb.bankingapp.feature.geldautomaten.BranchSearchService
import de.prirovik.ihb.bankingapp.feature.geldautomaten.GeoItem
import de.prirovik.ihb.bankingapp.feature.geldautomaten.BankBranchType
import de.prirovik.ihb.bankingapp.json.yellowmap.AddressItem
import de.prirovik.ihb.bankingapp.json.yellowmap.AddressSearchResult
import de.prirovik.ihb.mobile.app.R

/**
 * Both accessibility features return null, so they never get an equipment label; accessibility is
 * reported through hasBarrierFree instead.
 */
val AtmFeature.equipmentLabelRes: Int? get() = when (this) {
    AtmFeature.Behindertengerecht1,
    AtmFeature.Behindertengerecht2 -> null

    AtmFeature.Geldausgabeautomat ->
        R.string.geldautomaten_details_ausstattung_geldausgabeautomat

    AtmFeature.Geldeinzahlungsautomat ->
        R.string.geldautomaten_details_ausstattung_geldeinzahlungsautomat

    AtmFeature.Geldkartenlesegeraet ->
        R.string.geldautomaten_details_ausstattung_geldkartenlesegeraet

    AtmFeature.Giroscanbox ->
        R.string.geldautomaten_details_ausstattung_giroscanbox

    AtmFeature.Kontoauszugsdrucker ->
        R.string.geldautomaten_details_ausstattung_kontoauszugsdrucker

    AtmFeature.EinzahlungsautomatFuerKindersparkonten ->
        R.string.geldautomaten_details_ausstattung_einzahlungsautomatfuerkindersparkonten

    AtmFeature.Kundenselbstbedienungsterminal ->
        R.string.geldautomaten_details_ausstattung_kundenselbstbedienungsterminal

    AtmFeature.Multifunktionsterminal ->
        R.string.geldautomaten_details_ausstattung_multifunktionsterminal

    AtmFeature.Internetterminal ->
        R.string.geldautomaten_details_ausstattung_internetterminal
}

/**
 * Each enabled toggle adds one branch code, so all toggles off gives an empty set. For example,
 * spardaBank and andere on gives {Hausbank, Andere}.
 */
val AtmSearchFilter.bankTypes
    get() = run {
        val togglesResult = toResult()
        buildSet {
            if (togglesResult.spardaBank) {
                add(BranchSearchService.BranchCode.Hausbank)
            }
            if (togglesResult.cashpool) {
                add(BranchSearchService.BranchCode.CashPool)
            }
            if (togglesResult.andere) {
                add(BranchSearchService.BranchCode.Andere)
            }
            if (togglesResult.spardaBargeld) {
                add(BranchSearchService.BranchCode.Peldatix)
            }
        }
    }

/**
 * Uses exact equality on branch codes, and a missing branch list gives false.
 */
private val AddressItem.BasicData.hasBarrierFree: Boolean
    get() {
        val branchOffices = branchListElements.orEmpty()
        val behindertengerecht1 =
            branchOffices.any { it.branchCode == AtmFeature.Behindertengerecht1.value }
        val behindertengerecht2 =
            branchOffices.any { it.branchCode == AtmFeature.Behindertengerecht2.value }
        return behindertengerecht1 || behindertengerecht2
    }

/**
 * Despite its name this returns the description of the first Parking-category object item. It
 * returns null when there is no list, no such item or no description.
 */
private val AddressItem.BasicData.hasParking: String?
    get() {
        val objectListItems = objectListItems
        val parkings =
            objectListItems?.firstOrNull { it.category == AddressItem.BasicData.ObjectListItem.Category.Parking.value }
        val hasParking = parkings?.description
        return hasParking
    }

private val AddressItem.BasicData.contactInfo: AtmDetails.Contact
    get() {
        val contact = contact
        val url = contact?.url
        // Mobile is used only when phone is null, and every field stays null when there is no
        // contact.
        val phone = contact?.phone ?: contact?.mobile
        return AtmDetails.Contact(url, phone = phone, email = contact?.email)
    }

private val AddressItem.BasicData.details: List<AtmDetails.MemoItem>
    get() {
        // Only Custom4 memo items become detail rows. A null title or text becomes an empty
        // string, and a null memo list gives an empty result.
        val memoItems = memoItems?.filter { it.type == AddressItem.BasicData.MemoItem.Type.Custom4.value }
        val items = memoItems?.map { AtmDetails.MemoItem(it.title ?: "", it.text ?: "") }.orEmpty()
        return items
    }

private val AddressItem.BasicData.addressInfo: AtmDetails.Address
    get() {
        val address = address
        // The five required fields fall back to empty strings, while the two company name add-ons
        // stay nullable.
        return AtmDetails.Address(
            address?.companyName ?: "",
            address?.street ?: "",
            address?.houseNumber ?: "",
            address?.zip ?: "",
            address?.city ?: "",
            address?.companyNameAddon1,
            address?.companyNameAddon2,
        )
    }

/**
 * Keeps only items that are both FreeText type and AddonInfos category, ordered by createDate,
 * with null or blank descriptions dropped. The escaped angle brackets are decoded first so that
 * the <h4> check below sees real tags.
 */
private val AddressItem.BasicData.addonInfos
    get() = objectListItems.orEmpty()
        .asSequence()
        .filter { it.type == AddressItem.BasicData.ObjectListItem.Type.FreeText.value }
        .filter { it.category == AddressItem.BasicData.ObjectListItem.Category.AddonInfos.value }
        .sortedBy { it.createDate }
        .mapNotNull { it.description }
        .filter { it.isNotBlank() }
        .map { rawHtml ->
            val cleanHtml = rawHtml
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("/r", "")
                .trim()
                .stripLineBreaks()
            // A leading <h4> block becomes the title, the rest the text
            when {
                cleanHtml.startsWith("<h4>") -> {
                    // For "<h4>Hinweis</h4> Mehr" the title is "Hinweis" and the text is "Mehr".
                    // If "</h4>" is missing, the title is empty and the text is the whole string,
                    // still including "<h4>".
                    val title = cleanHtml.substringBefore("</h4>", "")
                        .removePrefix("<h4>")
                        .trim()
                    val text = cleanHtml.substringAfter("</h4>").trim()
                    AtmDetails.AddonInfo.TitleText(title = title, htmlText = text)
                }

                else -> AtmDetails.AddonInfo.Text(htmlText = cleanHtml)
            }
        }
        .toList()

/**
 * Each branch code maps to the first AtmFeature with an equal value, and codes with no match are
 * skipped. The set removes repeats, and the accessibility features are kept here too.
 */
private val AddressItem.BasicData.features
    get() = branchListElements.orEmpty()
        .mapNotNull { branch -> AtmFeature.entries.firstOrNull { it.value == branch.branchCode } }
        .toSet()

/**
 * Only the first OpeningHours-type memo item is used. Its mask picks plain weekly hours (Mask2) or
 * split weekly hours (Mask4). No item, or any other mask, gives an empty list.
 */
private fun AddressItem.BasicData.openingHours(context: Context): List<AtmDetails.OpeningHours> = run {
    val memoItems = this.memoItems
    val openingHours = memoItems?.firstOrNull {
        it.type == AddressItem.BasicData.MemoItem.Type.OpeningHours.value
    }
    val weekHoursMask = openingHours?.openingHoursMask
    when (weekHoursMask) {
        AddressItem.BasicData.MemoItem.OpeningHoursMask.Mask2.value -> {
            val weekHours = openingHours.toWeekHours()
            weekHours.toDayEntries(context)
        }

        AddressItem.BasicData.MemoItem.OpeningHoursMask.Mask4.value -> {
            val weekHours = openingHours.toSplitWeekHours()
            weekHours.toSplitDayEntries(context)
        }

        else -> emptyList()
    }
}

private val AddressItem.BasicData.bankType: AtmProvider
    get() {
        val codes = branchListElements.orEmpty()
            .mapNotNull { it.branchCode }
        // These checks use contains, not equality, so a code that only includes a provider value
        // as a substring still counts for that provider.
        val isSparda = codes.any { it.contains(BranchSearchService.BranchCode.Hausbank.value) }
        val isCashPool = codes.any { it.contains(BranchSearchService.BranchCode.CashPool.value) }
        val isAndere = codes.any { it.contains(BranchSearchService.BranchCode.Andere.value) }
        val isBargeld = codes.any { it.contains(BranchSearchService.BranchCode.Peldatix.value) }
        // Order sets precedence when several codes are present: SpardaBank wins over CashPool,
        // CashPool over Peldatix, and Peldatix over Andere. An item with none of them is
        // Unbekannt.
        return when {
            isSparda -> AtmProvider.SpardaBank
            isCashPool -> AtmProvider.CashPool
            isBargeld -> AtmProvider.SpardaBargeld
            isAndere -> AtmProvider.Andere
            else -> AtmProvider.Unbekannt
        }

    }

/**
 * Items without basicData are skipped. Each item that remains yields exactly one AddressFound, in
 * the order of the search result.
 */
fun AddressSearchResult.toAtmList(
    context: Context,
): List<HuaweiSearchOutcome.AddressFound> {
    val basicData = addressItems.orEmpty().mapNotNull { it.basicData }
    // Items carrying the BankBranchType.Filiale code are dropped entirely and produce no marker
    // or details. Everything else passes, including items with no branch list.
    val ignoreSparda = basicData
        .filter { bd -> bd.branchListElements.orEmpty().none { it.branchCode == BankBranchType.Filiale.value } }
    return ignoreSparda.map { bd ->
        val lat = bd.geo.yCoord
        val lng = bd.geo.xCoord
        // The provider is computed once and used by both the marker and the details, so the two
        // always agree on type.
        val provider = bd.bankType
        val basicInfo = bd.addressInfo
        val contactInfo = bd.contactInfo
        val openingHoursList = bd.openingHours(context)
        val details = bd.details
        val addonList = bd.addonInfos
        val features = bd.features
        val parkingInfo = bd.hasParking
        val isBarrierFree = bd.hasBarrierFree
        // The marker carries only provider and position. Everything else goes into the details
        // object built next.
        val marker = AtmMarker(
            provider = provider,
            latitude = lat,
            longitude = lng
        )
        val details1 = AtmDetails(
            type = provider,
            latitude = lat,
            longitude = lng,
            address = basicInfo,
            contact = contactInfo,
            openingHours = openingHoursList,
            memoItems = details,
            addonInfos = addonList,
            features = features,
            parking = parkingInfo,
            barrierFree = isBarrierFree,
        )
        HuaweiSearchOutcome.AddressFound(marker = marker, details = details1)
    }
}

/**
 * locY becomes latitude and locX becomes longitude, matching the mapping in toAtmList.
 */
fun GeoItem.toGeoPoint(): GeoLocation = GeoLocation(latitude = locY, longitude = locX)
