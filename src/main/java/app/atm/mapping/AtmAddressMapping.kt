/*
 * Turns address search results into ATM map markers and detail records, leaving out any entry
 * tagged as a branch office. toAtmListings drives the flow: for each basicData entry it calls the
 * private helpers, and each helper reads one part of that entry (operator, address, contact,
 * opening hours, memos, addon texts, features, parking, accessibility). The helpers keep no shared
 * state and can run in any order. Two smaller conversions turn a search filter's checked boxes
 * into branch codes and turn a GeoItem into an HmsLocation.
 */
package app.atm.mapping

import android.content.Context
import app.atm.map.SearchOutcome2
import app.util.stripLineBreaks
import de.prirovik.ihb.bankingapp.core.util.HmsLocation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.AtmFeature
import de.prirovik.ihb.bankingapp.feature.geldautomaten.BranchSearchService.BranchCode
import de.prirovik.ihb.bankingapp.feature.geldautomaten.GeoItem
import de.prirovik.ihb.bankingapp.feature.geldautomaten.BankBranchType
import de.prirovik.ihb.bankingapp.json.yellowmap.AddressItem
import de.prirovik.ihb.bankingapp.json.yellowmap.AddressSearchResult

/**
 * Returns true if any branch element carries either accessibility code. A null or empty branch
 * list gives false.
 */
private fun AddressItem.BasicData.hasAccessibleBranch(): Boolean = branchListElements
    .orEmpty()
    .any { it.branchCode in setOf(AtmFeature.Behindertengerecht1.value, AtmFeature.Behindertengerecht2.value) }

/**
 * Keeps only free-text items in the addon category and orders them by createDate. Null or blank
 * descriptions are dropped before any parsing.
 */
private fun AddressItem.BasicData.getAddonInfoTexts(): List<AtmDetails.AddonInfo> = objectListItems
    .orEmpty()
    .asSequence()
    .filter { it.type == AddressItem.BasicData.ObjectListItem.Type.FreeText.value }
    .filter { it.category == AddressItem.BasicData.ObjectListItem.Category.AddonInfos.value }
    .sortedBy { it.createDate }
    .mapNotNull { it.description }
    .filter { it.isNotBlank() }
    // Descriptions may contain escaped html tags
    .map {
        // The escaped angle brackets are restored first, so the h4 check below can see the tag.
        it.replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("/r", "")
            .trim()
            .stripLineBreaks()
    }
    .map {
        // For example, "<h4>Hinweis</h4> Mehr" becomes TitleText("Hinweis", "Mehr"). Without a
        // closing tag, substringBefore falls back to "", so "<h4>Hinweis" becomes TitleText("",
        // "<h4>Hinweis").
        when {
            // Is a title element
            it.startsWith("<h4>") -> {
                AtmDetails.AddonInfo.TitleText(
                    it.substringBefore("</h4>", "")
                        .removePrefix("<h4>")
                        .trim(),
                    it.substringAfter("</h4>").trim(),
                )
            }
            // Is a regular text
            else -> AtmDetails.AddonInfo.Text(it)
        }
    }
    .toList()

/**
 * Missing core address fields become empty strings, but the two company name addons stay nullable.
 */
private fun AddressItem.BasicData.toCompanyAddress(): AtmDetails.Address = AtmDetails.Address(
    address?.companyName ?: "",
    address?.street ?: "",
    address?.houseNumber ?: "",
    address?.zip ?: "",
    address?.city ?: "",
    address?.companyNameAddon1,
    address?.companyNameAddon2,
)

/**
 * Branch codes with no matching AtmFeature are dropped. Repeated codes collapse to a single entry
 * in the set.
 */
private fun AddressItem.BasicData.toBranchFeatures(): Set<AtmFeature> = branchListElements
    .orEmpty()
    .mapNotNull { feature -> AtmFeature.values().find { it.value == feature.branchCode } }
    .toSet()

/**
 * The phone field falls back to the mobile number only when phone is null.
 */
private fun AddressItem.BasicData.toContact(): AtmDetails.Contact = AtmDetails.Contact(
    contact?.url,
    contact?.phone ?: contact?.mobile,
    contact?.email,
)

/**
 * Only memos of type Custom4 are kept, and a null title or text becomes "".
 */
private fun AddressItem.BasicData.toMemos(): List<AtmDetails.MemoItem> = memoItems
    .orEmpty()
    .filter { it.type == AddressItem.BasicData.MemoItem.Type.Custom4.value }
    .map { AtmDetails.MemoItem(it.title ?: "", it.text ?: "") }

/**
 * Only the first opening-hours memo counts. Mask2 produces plain weekly entries and Mask4 produces
 * split-day entries. Any other mask, or no such memo at all, gives an empty list.
 */
private fun AddressItem.BasicData.toOpeningHours(context: Context): List<AtmDetails.OpeningHours> {
    val openingHours = memoItems
        ?.find { it.type == AddressItem.BasicData.MemoItem.Type.OpeningHours.value }
        ?: return emptyList()

    return when (openingHours.openingHoursMask) {
        AddressItem.BasicData.MemoItem.OpeningHoursMask.Mask2.value ->
            openingHours.toWeekHours()
                .toDayEntries(context)
        AddressItem.BasicData.MemoItem.OpeningHoursMask.Mask4.value ->
            openingHours.toSplitWeekHours()
                .toSplitDayEntries(context)
        else -> emptyList()
    }
}

/**
 * Takes the description of the first parking item. The result is null if there is no parking item
 * or it has no description.
 */
private fun AddressItem.BasicData.getParkingDescription() = objectListItems
    ?.find { it.category == AddressItem.BasicData.ObjectListItem.Category.Parking.value }
    ?.description

private fun AddressItem.BasicData.toOperatorType(): AtmProvider {
    // Null branch codes are skipped, and a null list leads to Unbekannt.
    val operators = branchListElements
        ?.mapNotNull { it.branchCode }
        ?: emptyList()

    // Order sets precedence: an entry listing several operator codes takes the first match, so
    // SpardaBank wins over CashPool, Peldatix and Andere. Matching uses contains, so a code only
    // needs to appear inside the branch code string.
    return when {
        operators.any { it.contains(BranchCode.Hausbank.value) } -> AtmProvider.SpardaBank
        operators.any { it.contains(BranchCode.CashPool.value) } -> AtmProvider.CashPool
        operators.any { it.contains(BranchCode.Peldatix.value) } -> AtmProvider.SpardaBargeld
        operators.any { it.contains(BranchCode.Andere.value) } -> AtmProvider.Andere
        else -> AtmProvider.Unbekannt
    }
}

/**
 * Each checked box adds one code, so nothing checked gives an empty set. spardaBargeld maps to
 * Peldatix, the same pairing toOperatorType uses in the other direction.
 */
fun AtmSearchFilter.toAtmOperators(): Set<BranchCode> {
    val checkedItems = this.toResult()

    return setOfNotNull<BranchCode>(
        BranchCode.Hausbank.takeIf { checkedItems.spardaBank },
        BranchCode.CashPool.takeIf { checkedItems.cashpool },
        BranchCode.Andere.takeIf { checkedItems.andere },
        BranchCode.Peldatix.takeIf { checkedItems.spardaBargeld },
    )
}

/**
 * Entries with a null basicData, or with any Filiale branch code, are dropped. The output keeps
 * the order of the input.
 */
fun AddressSearchResult.toAtmListings(context: Context): List<SearchOutcome2.AddressFound> {
    return addressItems
        .orEmpty()
        .mapNotNull { it.basicData }
        .filter { it.branchListElements.orEmpty().none { it.branchCode == BankBranchType.Filiale.value } }
        .map { basicData ->
            val yCoord = basicData.geo.yCoord
            val xCoord = basicData.geo.xCoord

            // All values are read from the basicData entry
            val operators = basicData.toOperatorType()
            val address = basicData.toCompanyAddress()
            val contact = basicData.toContact()
            val openingHours = basicData.toOpeningHours(context)
            val memos = basicData.toMemos()
            val addons = basicData.getAddonInfoTexts()
            val branchFeatures = basicData.toBranchFeatures()
            val parkingLot = basicData.getParkingDescription()
            val isBarrierFree = basicData.hasAccessibleBranch()

            // The marker and the details get the same operator and the same coordinates, always
            // with y before x, so they stay in step.
            SearchOutcome2.AddressFound(
                marker = AtmMarker(
                    operators,
                    yCoord,
                    xCoord,
                ),
                details = AtmDetails(
                    operators,
                    yCoord,
                    xCoord,
                    address,
                    contact,
                    openingHours,
                    memos,
                    addons,
                    branchFeatures,
                    parkingLot,
                    isBarrierFree,
                )
            )
        }
}

/**
 * HmsLocation takes the y value first, then x. Named apart from the Google twin toGeoPoint in
 * AtmMapperKt, which has the same receiver.
 */
fun GeoItem.toHmsGeoPoint(): HmsLocation {
    return HmsLocation(locY, locX)
}
