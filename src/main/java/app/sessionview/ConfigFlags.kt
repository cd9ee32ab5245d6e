/*
 * Presents a Konfiguration through English-named accessors for its contact phone number and
 * feature switches. Each call reads the wrapped object at that moment and keeps no copy.
 */
package app.sessionview

import de.prirovik.ihb.bankingapp.json.Konfiguration

class ConfigFlags
constructor(private val konfiguration: Konfiguration) {
	fun getContactPhoneNumber() = konfiguration.kontaktTelefonnummer
	// A null number is treated as an empty string, so both null and "" report false.
	fun hasContactPhoneNumber() = (konfiguration.kontaktTelefonnummer ?: "").isNotEmpty()


	fun isPhotoTransferEnabled() = konfiguration.fotoueberweisungAktiv
	fun isCustomerCommunicationEnabled() = konfiguration.solnonorAktiv
	fun isPushNotificationsEnabled() = konfiguration.pushBenachrichtigungenAktiv
	fun isSecureAppEnabled() = konfiguration.secureAppAktiv
	fun isCashPaymentEnabled() = konfiguration.peldatixAktiv
	fun isAppointmentBookingEnabled() = konfiguration.terminvereinbarungAktiv
}
