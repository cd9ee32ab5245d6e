package app.account.menu

import app.dialogs.HeaderListBottomSheetData
import app.dialogs.HeaderListBottomSheetData.Header2
import app.dialogs.HeaderListBottomSheetData.Item
import app.konto.display.BankAccountDisplay
import app.login.features.KontoFeatures
import app.resources.UiResources
import de.prirovik.ihb.mobile.app.R

/**
 * Builds the bottom-sheet menu for one account. The header shows the account title and its IBAN
 * text; the copy entry is always present, while the share entry appears only for giro accounts.
 */
fun buildAccountMenu(
    konto: BankAccountDisplay,
    onShare: () -> Unit,
    onCopy: () -> Unit
): HeaderListBottomSheetData {
    return HeaderListBottomSheetData(
        header = Header2(
            icon = UiResources.icon(R.mipmap.ic_launcher_round),
            title = UiResources.text(konto.title),
            subtitle = UiResources.text(konto.iban.displayText())
        ),
        listItems = listOfNotNull(
            Item(
                icon = UiResources.tintedIcon(
                    iconRes = R.drawable.ic_share,
                    tintRes = R.color.grey_300
                ),
                text = UiResources.string(R.string.konto_share_title),
                menuSelection = onShare
            ).takeIf {
                // When this is false, takeIf yields null and listOfNotNull drops the share item,
                // leaving copy as the only entry.
                KontoFeatures(konto.konto).isGiroKonto()
            },
            Item(
                icon = UiResources.tintedIcon(
                    iconRes = R.drawable.ic_content_copy,
                    tintRes = R.color.grey_300
                ),
                text = UiResources.string(R.string.kontodetails_menu_ibancopy),
                menuSelection = onCopy
            )
        )
    )
}
