/*
 * Defines a closed set of immutable action values in three branches: Destination for navigation
 * targets, Event for things that happened, and Change for setting updates that carry a new value.
 * Cases without data are singleton objects. Cases with data are data classes whose single field is
 * a small wrapper type, so equality and hashing follow the wrapped value. Because every level is
 * sealed, a `when` over any branch can be exhaustive without an else branch. Adding a case then
 * makes every such `when` fail to compile until it handles the new case.
 */
package app.region

/**
 * A `when` over SettingsAction can match just the three direct branches, Destination, Event and
 * Change, and still be exhaustive.
 */
sealed class SettingsAction {

    /**
     * Destination groups navigation targets; AtmSearchWeb, AtmSearch and TransactionApproval
     * are nested so a `when` can match a whole group with one `is` check.
     */
    sealed class Destination : SettingsAction() {

        object TermsAndConditions : Destination()

        object CashPaymentTerms : Destination()

        object AppInfo : Destination()

        object EditBankConnections : Destination()

        object Privacy : Destination()

        object ColorSchemeSettings : Destination()

        object LockTimeSettings : Destination()

        object SecureAppSettings : Destination()

        object Imprint : Destination()

        object CashService : Destination()

        object StandingOrders : Destination()

        object SepaTransfer : Destination()

        object InternalTransfer : Destination()

        object QrCode : Destination()

        object Templates : Destination()

        object BlockBanking : Destination()

        object ChangeOnlinePin : Destination()

        object MyData : Destination()

        object MyMessages : Destination()

        object MyAppointments : Destination()

        object Drafts : Destination()

        object ContactForm : Destination()
        object Outbox : Destination()

        object WriteMessage : Destination()

        object Inbox : Destination()

        object AppointmentRequest : Destination()

        object ScheduleAppointment : Destination()

        object DatePicker : Destination()

        /**
         * AtmSearchWeb and AtmSearch declare members with the same names, but they are distinct
         * types. For example, Destination.AtmSearchWeb.FromCash is never equal to
         * Destination.AtmSearch.FromCash, so references must be qualified with the group name.
         */
        sealed class AtmSearchWeb : Destination() {
            object FromCash : AtmSearchWeb()
            object FromMasterPassword : AtmSearchWeb()
            object FromPartner : AtmSearchWeb()
        }

        sealed class AtmSearch : Destination() {
            object FromCash : AtmSearch()
            object FromMasterPassword : AtmSearch()
            object FromPartner : AtmSearch()
            
        }

        sealed class TransactionApproval : Destination() {
            object CydeVan : TransactionApproval()

            object Itan : TransactionApproval()
            object SecureApp : TransactionApproval()
        }


    }

    /**
     * Several Event groups reuse names from Destination, such as QrCode, InternalTransfer,
     * ContactForm, AppointmentRequest, CashService and DatePicker. Event.QrCode and
     * Destination.QrCode are unrelated types, so code that uses both must qualify them.
     */
    sealed class Event : SettingsAction() {
        /**
         * Logout, Call and SwitchDraviVan sit directly under Event with no group, so only `is
         * Event` or a match on the object itself covers them.
         */
        object Logout : Event()
        object Call : Event()
        object SwitchDraviVan : Event()

        sealed class Onboarding : Event() {
            object Finish : Onboarding()
            object Start : Onboarding()
        }

        sealed class Registration : Event() {
            object DemoMode : Registration()
        }
        sealed class InternalTransfer : Event() {
            object Succeeded : InternalTransfer()
        }
        sealed class QrCode : Event() {

            object Girocode : QrCode()
            object Bezahlcode : QrCode()
        }
        sealed class Sepa : Event() {
            object Create : Sepa()
        }
        sealed class AppointmentRequest : Event() {
            object Send : AppointmentRequest()
        }
        sealed class ContactForm : Event() {
            object Sent : ContactForm()
        }
        /**
         * Two BannerClicked values are equal exactly when their wrapped BankRegion values are
         * equal under BankRegion's own equals.
         */
        data class BannerClicked(val institut: BannerInstitut) : Event() {
            /**
             * BannerInstitut, LoginInstitut and FotoueberweisungInstitut all wrap a BankRegion.
             * They are still separate types, so the compiler rejects passing one where another is
             * expected.
             */
            data class BannerInstitut(val value: BankRegion)
        }
        /**
         * `is PhotoTransfer` matches all four cases, but the institut can only be read after a
         * smart cast through `is Gestartet`.
         */
        sealed class PhotoTransfer : Event() {
            object Success : PhotoTransfer()
            object Sent : PhotoTransfer()
            object Failure : PhotoTransfer()
            /**
             * Gestartet is the only PhotoTransfer case that carries data; the others are singletons,
             * so comparing them with == is the same as comparing identity.
             */
            data class Gestartet(val institut: FotoueberweisungInstitut) : PhotoTransfer() {
                data class FotoueberweisungInstitut(val value: BankRegion)
            }
        }
        sealed class MasterPassword : Event() {
            object ChangePassword : MasterPassword()
            object DeleteAppData : MasterPassword()
            object StartDemoMode : MasterPassword()
        }
        sealed class CashService : Event() {
            object Withdrawal : CashService()
            object Deposit : CashService()
        }
        sealed class StandingOrder : Event() {
            object Create : StandingOrder()
            object Edit : StandingOrder()
            object Delete : StandingOrder()
        }
        sealed class Template : Event() {
            object Create : Template()
            object Edit : Template()
            object Delete : Template()
        }
        sealed class DatePicker : Event() {
            object DateChanged : DatePicker()
        }
        sealed class Message : Event() {
            object Sent : Message()
        }
        sealed class BankConnections : Event() {
            object Rename : BankConnections()
        }
        sealed class Appointment : Event() {
            object Sent : Appointment()
            object AddToCalendar : Appointment()
            object Cancel : Appointment()
        }
        sealed class Account : Event() {
            object Rename : Account()
            object Sort : Account()
        }
    }

    /**
     * Each Change case carries the new setting value, in contrast to the mostly data-free objects
     * under Destination and Event.
     */
    sealed class Change : SettingsAction() {
        data class SystemAppearance(val status: Appearance) : Change() {
            /**
             * Ordinals follow declaration order, Hell at 0 and Dunkel at 1, so reordering the
             * entries changes ordinal and compareTo results.
             */
            enum class Appearance {
                Hell,
                Dunkel
            }
        }
       /**
        * FontSize wraps a Float with no range check; zero, negative or NaN values pass through
        * unchanged.
        */
       data class SystemFont(val groesse: FontSize) : Change() {
           data class FontSize(val value: Float)
        }

        /**
         * The Boolean is wrapped, so callers write Fingerprint(FingerprintActivated(true)), and
         * two such values compare equal.
         */
        data class Fingerprint(val aktiviert: FingerprintActivated) : Change() {
            data class FingerprintActivated(val value: Boolean)
        }

        data class SecureAppDevice(val installiert: DeviceInstalled) : Change() {
            data class DeviceInstalled(val value: Boolean)
        }

        /**
         * AccountCount is a plain Int with no lower bound, so a negative count is accepted here.
         */
        data class BankAccounts(val anzahl: AccountCount) : Change() {
            data class AccountCount(val value: Int)
        }

        data class LockDelay(val auswahl: LockDelayOption) : Change() {
            /**
             * The delay is encoded only in the entry names; the enum holds no numeric field.
             * values() returns the entries in declaration order, from Sofort at ordinal 0 to
             * Warte120Sekunden at ordinal 4.
             */
            enum class LockDelayOption {
                Sofort,
                Warte30Sekunden,
                Warte60Sekunden,
                Warte90Sekunden,
                Warte120Sekunden
            }
        }

        data class ColorScheme(val auswahl: ColorSchemeOption) : Change() {
            /**
             * Adding an entry here breaks every exhaustive `when` over ColorSchemeOption until it
             * handles the new entry.
             */
            enum class ColorSchemeOption {
                GruenRot,
                SchwarzRot,
                GruenSchwarz
            }
        }

        data class Login(val institut: LoginInstitut) : Change() {
            data class LoginInstitut(val value: BankRegion)
        }
        /**
         * Like the other Boolean wrappers, Merken makes LoginMerken(Merken(false)) and
         * LoginMerken(Merken(true)) distinct, unequal values.
         */
        data class LoginMerken(val merken: Merken) : Change() {
            data class Merken(val value: Boolean)
        }
    }
}
