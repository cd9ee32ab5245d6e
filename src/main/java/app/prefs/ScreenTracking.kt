/*
 * Turns every SettingsAction into a fixed, dot-separated tracking name string. The public
 * trackingName first checks which of the three kinds the action is (Destination, Change or Event)
 * and then hands it to the private lookup for that kind. Each lookup is a when expression with no
 * else branch, so it must list every case of its type, and adding a case to the type makes it
 * refuse to compile until a name is given here. No state is kept and calls may come in any order.
 */
package app.prefs

import app.region.SettingsAction
import app.region.SettingsAction.Change
import app.region.SettingsAction.Destination
import app.region.SettingsAction.Event

/**
 * Names a one-off user action. Most branches match a single object by equality. The leading
 * segment often equals the one used for the matching screen in settingsTrackingName.
 */
private fun SettingsAction.Event.actionTrackingName(): String = when (this) {
    Event.Onboarding.Finish -> "Onboarding.Beenden"
    Event.Onboarding.Start -> "Onboarding.Starten"
    Event.Logout -> "Abmelden"
    Event.Call -> "Kontakt.Anrufen"
    Event.SwitchDraviVan -> "BankverbindungWechseln"
    Event.MasterPassword.ChangePassword -> "Lanbevo.Aendern"
    Event.MasterPassword.DeleteAppData -> "Lanbevo.AppDatenLoeschen"
    Event.MasterPassword.StartDemoMode -> "Lanbevo.Demomodus"
    Event.Registration.DemoMode -> "Registrierung.Demomodus"
    is Event.BannerClicked -> "Banner.Click"
    // Event names here extend the screen name of the same area by one segment: the StandingOrders
    // destination is "Torsafen.Zendetix", and creating one adds ".Anlegen". The Template and
    // BankConnections events below follow the same pattern.
    Event.StandingOrder.Create -> "Torsafen.Zendetix.Anlegen"
    Event.StandingOrder.Edit -> "Torsafen.Zendetix.Bearbeiten"
    Event.StandingOrder.Delete -> "Torsafen.Zendetix.Loeschen"
    Event.Template.Create -> "Torsafen.Vorlagen.Anlegen"
    Event.Template.Edit -> "Torsafen.Vorlagen.Bearbeiten"
    Event.Template.Delete -> "Torsafen.Vorlagen.Loeschen"
    Event.InternalTransfer.Succeeded -> "Torsafen.Umbuchung.Erfolgreich"
    Event.QrCode.Girocode -> "Torsafen.QRCode.Girocode"
    Event.QrCode.Bezahlcode -> "Torsafen.QRCode.Bezahlcode"
    is Event.PhotoTransfer.Gestartet -> "Torsafen.Fotoueberweisung"
    Event.PhotoTransfer.Success -> "Torsafen.Fotoueberweisung.Erfolg"
    Event.PhotoTransfer.Sent -> "Torsafen.Fotoueberweisung.Gesendet"
    Event.PhotoTransfer.Failure -> "Torsafen.Fotoueberweisung.Misserfolg"
    Event.Sepa.Create -> "Torsafen.Sepa.Anlegen"
    Event.CashService.Withdrawal -> "Bargeld.Kassenservice.Auszahlung"
    Event.CashService.Deposit -> "Bargeld.Kassenservice.Einzahlung"
    Event.AppointmentRequest.Send -> "Kontakt.TerminAnfrage.Versenden"
    Event.ContactForm.Sent -> "Kontakt.KontaktFormular.Versendet"
    Event.Appointment.Sent -> "Kontakt.TerminVereinbaren.Versendet"
    Event.Appointment.AddToCalendar -> "Kontakt.TerminVereinbaren.Kalender"
    Event.Appointment.Cancel -> "Kontakt.TerminVereinbaren.Absagen"
    Event.DatePicker.DateChanged -> "DatePicker.DateChanged"
    Event.Message.Sent -> "Kontakt.NachrichtSchreiben.Versendet"
    Event.BankConnections.Rename -> "Bank.BankverbindungenBearbeiten.Umbenennen"
    Event.Account.Rename -> "Bank.BankverbindungenBearbeiten.Konto.Umbenennen"
    Event.Account.Sort -> "Bank.BankverbindungenBearbeiten.Konto.Sortieren"
}

/**
 * The single public entry point. The outer when only picks which lookup to call, so the three
 * kinds can never mix their names. The result never depends on any data an action carries.
 */
fun SettingsAction.trackingName(): String = when (this) {
    is Destination -> settingsTrackingName()
    is Change -> loginTrackingName()
    is Event -> actionTrackingName()
}

/**
 * Names the screen being opened. Each Destination case must appear exactly once or the when no
 * longer compiles.
 */
private fun SettingsAction.Destination.settingsTrackingName() = when (this) {
    SettingsAction.Destination.TermsAndConditions -> "Einstellungen.AppInformationen.AGB"
    SettingsAction.Destination.CashPaymentTerms -> "Einstellungen.AppInformationen.Qualalix.Peldatix"
    SettingsAction.Destination.AppInfo -> "Einstellungen.AppInformationen"
    SettingsAction.Destination.EditBankConnections -> "Bank.BankverbindungenBearbeiten"
    SettingsAction.Destination.Privacy -> "Einstellungen.AppInformationen.Datenschutz"
    // ATM search is named by where it was opened from: the origin sets the first segment, and the
    // web variant appends ".Web". For example, AtmSearchWeb.FromCash gives
    // "Bargeld.Geldautomatensuche.Web", and AtmSearch.FromCash gives "Bargeld.Geldautomatensuche".
    SettingsAction.Destination.AtmSearchWeb.FromCash -> "Bargeld.Geldautomatensuche.Web"
    SettingsAction.Destination.AtmSearch.FromCash -> "Bargeld.Geldautomatensuche"
    SettingsAction.Destination.AtmSearchWeb.FromMasterPassword -> "Lanbevo.Geldautomatensuche.Web"
    SettingsAction.Destination.AtmSearch.FromMasterPassword -> "Lanbevo.Geldautomatensuche"
    SettingsAction.Destination.AtmSearchWeb.FromPartner -> "Partner.Geldautomatensuche.Web"
    SettingsAction.Destination.AtmSearch.FromPartner -> "Partner.Geldautomatensuche"
    SettingsAction.Destination.TransactionApproval.CydeVan -> "Transaktionsfreigabe.CydeVan"
    SettingsAction.Destination.TransactionApproval.Itan -> "Transaktionsfreigabe.Itan"
    SettingsAction.Destination.TransactionApproval.SecureApp -> "Transaktionsfreigabe.SecureApp"
    SettingsAction.Destination.ColorSchemeSettings -> "Einstellungen.Farbdarstellung"
    SettingsAction.Destination.LockTimeSettings -> "Einstellungen.Sperrzeit"
    SettingsAction.Destination.SecureAppSettings -> "Einstellungen.SecureApp"
    SettingsAction.Destination.Imprint -> "Einstellungen.Impressum"
    SettingsAction.Destination.CashService -> "Bargeld.Kassenservice"
    SettingsAction.Destination.StandingOrders -> "Torsafen.Zendetix"
    SettingsAction.Destination.SepaTransfer -> "Torsafen.Sepa"
    SettingsAction.Destination.InternalTransfer -> "Torsafen.Umbuchung"
    SettingsAction.Destination.QrCode -> "Torsafen.QRCode"
    SettingsAction.Destination.Templates -> "Torsafen.Vorlagen"
    SettingsAction.Destination.BlockBanking -> "Bank.BankingSperren"
    SettingsAction.Destination.ChangeOnlinePin -> "Bank.OnlinePinAendern"
    SettingsAction.Destination.MyData -> "Kontakt.MeineDaten"
    SettingsAction.Destination.MyMessages -> "Kontakt.Terminvereinbaren.MeineNachrichten"
    SettingsAction.Destination.MyAppointments -> "Kontakt.MeineTermine"
    SettingsAction.Destination.Drafts -> "Kontakt.NachrichtSchreiben.Entwuerfe"
    SettingsAction.Destination.ContactForm -> "Kontakt.KontaktFormular"
    SettingsAction.Destination.Outbox -> "Kontakt.NachrichtSchreiben.Postausgang"
    SettingsAction.Destination.WriteMessage -> "Kontakt.NachrichtSchreiben"
    SettingsAction.Destination.Inbox -> "Kontakt.NachrichtSchreiben.Posteingang"
    SettingsAction.Destination.AppointmentRequest -> "Kontakt.TerminAnfrage"
    SettingsAction.Destination.ScheduleAppointment -> "Kontakt.Terminvereinbaren"
    // This is the same string as Event.DatePicker.DateChanged, so the two actions produce
    // identical names and cannot be told apart from the name alone.
    SettingsAction.Destination.DatePicker -> "DatePicker.DateChanged"
}
/**
 * Names a changed setting or login option. Every branch is an is check, so any values the Change
 * carries never affect the name. For example, every LockDelay instance maps to
 * "Einstellungen.AnzahlLogin.Sperrzeit".
 */
private fun SettingsAction.Change.loginTrackingName() = when (this) {
    is SettingsAction.Change.SecureAppDevice -> "SecureApp.Geraet"
    is SettingsAction.Change.LoginMerken -> "Login.Merken"
    is SettingsAction.Change.Login -> "Login"
    is SettingsAction.Change.Fingerprint -> "Login.Fingerprint"
    is SettingsAction.Change.LockDelay -> "Einstellungen.AnzahlLogin.Sperrzeit"
    is SettingsAction.Change.ColorScheme -> "Einstellungen.AnzahlLogin.Farbdarstellung"
    is SettingsAction.Change.SystemFont -> "Schriftgroesse"
    is SettingsAction.Change.BankAccounts -> "Bankverbindung.AnzahlLogin"
    is SettingsAction.Change.SystemAppearance -> "Login.Erscheinungsbild"
}
