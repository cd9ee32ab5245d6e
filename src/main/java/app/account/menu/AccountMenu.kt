/*
 * Builds the data for an account's bottom-sheet menu. The header shows the launcher icon, the
 * account title and the formatted IBAN. Below it are a grey-tinted share item and a grey-tinted
 * copy-IBAN item. The caller's callbacks are passed through unchanged as the click handlers.
 */
package app.account.menu

import app.dialogs.HeaderListBottomSheetData
import app.dialogs.HeaderListBottomSheetData.Header
import app.dialogs.HeaderListBottomSheetData.Item
import app.konto.display.BankAccountDisplay
import app.login.features.KontoFeatures
import app.ui.model.ImageSource
import app.ui.model.TextSource
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.mobile.app.R

/**
 * Returns one to two items in a fixed order, share then copy. The copy item is always present, and
 * the share item only appears for giro accounts.
 */
fun buildAccountMenu(
    konto: BankAccountDisplay,
    onShare: () -> Unit,
    onCopy: () -> Unit
): HeaderListBottomSheetData {
    return HeaderListBottomSheetData(
        header = Header(
            icon = ImageSource.Resource(R.mipmap.ic_launcher_round),
            title = TextSource.Plain(konto.title),
            subtitle = TextSource.Plain(konto.iban.formatted)
        ),
        items = listOfNotNull(
            Item(
                icon = ImageSource.Tinted(
                    resId = R.drawable.ic_share,
                    colorRes = R.color.grey_300
                ),
                text = TextSource.Plain(App.CONTEXT.getString(R.string.konto_share_title)),
                onClick = onShare
            ).takeIf {
                // When this check is false, takeIf yields null and listOfNotNull drops the share
                // entry. A non-giro account therefore gets a menu with only the copy item.
                KontoFeatures(konto.konto).isGiroKonto()
            },
            Item(
                icon = ImageSource.Tinted(
                    resId = R.drawable.ic_content_copy,
                    colorRes = R.color.grey_300
                ),
                text = TextSource.Plain(App.CONTEXT.getString(R.string.kontodetails_menu_ibancopy)),
                onClick = onCopy
            )
        )
    )
}
