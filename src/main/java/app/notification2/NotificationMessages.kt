/*
 * Builds the localized title and body texts for account notifications: balance below a threshold,
 * debits and credits. Each body builder switches on NotificationMode to decide whether the amount,
 * the counterparty and the balance appear. Modes that include the balance append a separate
 * balance sentence to the main text. All values arrive as ready-formatted strings and are only
 * inserted into resource templates. Every `when` is an exhaustive expression over the enum, so
 * adding a NotificationMode constant stops compilation until each builder gets a branch for it.
 */
package app.notification2

import android.content.Context

import de.prirovik.ihb.mobile.app.R

/**
 * Holds only companion functions, so an instance carries no state.
 */
class NotificationMessages {
	companion object {
		fun buildAccountTitle(context: Context, kontoStr: String): String {
			return context.getString(R.string.benachrichtigungen_konto_titel, kontoStr)
		}

		/**
		 * This builder takes no counterparty, so modes that include it use only their amount part.
		 * BETRAG_AND_EMPFAENGER gives the same text as BETRAG_ONLY, and EMPFAENGER_ONLY gives the
		 * discreet text. For example, EMPFAENGER_AND_KONTOSTAND with kontostand "120,00" yields
		 * the discreet sentence followed by the balance sentence filled with "120,00".
		 */
		fun buildBalanceBelowThresholdMessage(context: Context, mode: NotificationMode, betrag: String, kontostand: String) = when (mode) {
			NotificationMode.BETRAG_AND_EMPFAENGER ->
				context.getString(R.string.benachrichtigungen_konto_saldo_unterschritten_betrag, betrag)
			NotificationMode.BETRAG_ONLY ->
				context.getString(R.string.benachrichtigungen_konto_saldo_unterschritten_betrag, betrag)
			NotificationMode.EMPFAENGER_ONLY ->
				context.getString(R.string.benachrichtigungen_konto_saldo_unterschritten_diskret)
			NotificationMode.KONTOSTAND_ONLY ->
				context.getString(R.string.benachrichtigungen_konto_saldo_unterschritten_diskret) +
						context.getString(R.string.benachrichtigungen_kontostand, kontostand)
			NotificationMode.BETRAG_AND_EMPFAENGER_AND_KONTOSTAND ->
				context.getString(R.string.benachrichtigungen_konto_saldo_unterschritten_betrag, betrag) +
						context.getString(R.string.benachrichtigungen_kontostand, kontostand)
			NotificationMode.BETRAG_AND_KONTOSTAND ->
				context.getString(R.string.benachrichtigungen_konto_saldo_unterschritten_betrag, betrag) +
						context.getString(R.string.benachrichtigungen_kontostand, kontostand)
			NotificationMode.EMPFAENGER_AND_KONTOSTAND ->
				context.getString(R.string.benachrichtigungen_konto_saldo_unterschritten_diskret) +
						context.getString(R.string.benachrichtigungen_kontostand, kontostand)
			NotificationMode.DISKRET ->
				context.getString(R.string.benachrichtigungen_konto_saldo_unterschritten_diskret)
		}

		/**
		 * Debit texts follow a fixed pattern: the amount and counterparty flags pick the base
		 * resource, and KONTOSTAND adds the balance sentence. The combined resource receives
		 * empfaenger as its first format argument and betrag as its second, so its placeholders
		 * must expect that order.
		 */
		fun buildTransactionDebitMessage(context: Context, mode: NotificationMode, betrag: String, empfaenger: String, kontostand: String) = when (mode) {
			NotificationMode.BETRAG_AND_EMPFAENGER ->
				context.getString(R.string.benachrichtigungen_umsatz_abbuchung_empfaengerundbetrag, empfaenger, betrag)
			NotificationMode.BETRAG_ONLY ->
				context.getString(R.string.benachrichtigungen_umsatz_abbuchung_betrag, betrag)
			NotificationMode.EMPFAENGER_ONLY ->
				context.getString(R.string.benachrichtigungen_umsatz_abbuchung_empfaenger, empfaenger)
			NotificationMode.KONTOSTAND_ONLY ->
				context.getString(R.string.benachrichtigungen_umsatz_abbuchung_diskret) +
						context.getString(R.string.benachrichtigungen_kontostand, kontostand)
			NotificationMode.BETRAG_AND_EMPFAENGER_AND_KONTOSTAND ->
				context.getString(R.string.benachrichtigungen_umsatz_abbuchung_empfaengerundbetrag, empfaenger, betrag) +
						context.getString(R.string.benachrichtigungen_kontostand, kontostand)
			NotificationMode.BETRAG_AND_KONTOSTAND ->
				context.getString(R.string.benachrichtigungen_umsatz_abbuchung_betrag, betrag) +
						context.getString(R.string.benachrichtigungen_kontostand, kontostand)
			NotificationMode.EMPFAENGER_AND_KONTOSTAND ->
				context.getString(R.string.benachrichtigungen_umsatz_abbuchung_empfaenger, empfaenger) +
						context.getString(R.string.benachrichtigungen_kontostand, kontostand)
			NotificationMode.DISKRET ->
				context.getString(R.string.benachrichtigungen_umsatz_abbuchung_diskret)
		}

		/**
		 * Mirrors the debit builder branch for branch, using the gutschrift resources. Any change
		 * to the debit mapping likely needs the same change here to keep both directions
		 * consistent.
		 */
		fun buildTransactionCreditMessage(context: Context, mode: NotificationMode, betrag: String, empfaenger: String, kontostand: String) = when (mode) {
			NotificationMode.BETRAG_AND_EMPFAENGER ->
				context.getString(R.string.benachrichtigungen_umsatz_gutschrift_empfaengerundbetrag, empfaenger, betrag)
			NotificationMode.BETRAG_ONLY ->
				context.getString(R.string.benachrichtigungen_umsatz_gutschrift_betrag, betrag)
			NotificationMode.EMPFAENGER_ONLY ->
				context.getString(R.string.benachrichtigungen_umsatz_gutschrift_empfaenger, empfaenger)
			NotificationMode.KONTOSTAND_ONLY ->
				context.getString(R.string.benachrichtigungen_umsatz_gutschrift_diskret) +
						context.getString(R.string.benachrichtigungen_kontostand, kontostand)
			NotificationMode.BETRAG_AND_EMPFAENGER_AND_KONTOSTAND ->
				context.getString(R.string.benachrichtigungen_umsatz_gutschrift_empfaengerundbetrag, empfaenger, betrag) +
						context.getString(R.string.benachrichtigungen_kontostand, kontostand)
			NotificationMode.BETRAG_AND_KONTOSTAND ->
				context.getString(R.string.benachrichtigungen_umsatz_gutschrift_betrag, betrag) +
						context.getString(R.string.benachrichtigungen_kontostand, kontostand)
			NotificationMode.EMPFAENGER_AND_KONTOSTAND ->
				context.getString(R.string.benachrichtigungen_umsatz_gutschrift_empfaenger, empfaenger) +
						context.getString(R.string.benachrichtigungen_kontostand, kontostand)
			NotificationMode.DISKRET ->
				context.getString(R.string.benachrichtigungen_umsatz_gutschrift_diskret)
		}
	}
}
