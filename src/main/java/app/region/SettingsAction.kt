package app.region

/**
 * Closed hierarchy, so a `when` over SettingsAction, Destination, Event or Change can be
 * exhaustive without an else branch; adding a subclass forces every such `when` to handle it.
 */
sealed class SettingsAction {

    /**
     * Destination groups navigation targets; SubDestination, DetailDestination and ListDestination
     * are nested so a `when` can match a whole group with one `is` check.
     */
    sealed class Destination : SettingsAction() {

        object ScreenA : Destination()

        object ScreenB : Destination()

        object ScreenC : Destination()

        object ScreenD : Destination()

        object ScreenE : Destination()

        object ScreenF : Destination()

        object ScreenG : Destination()

        object ScreenI : Destination()

        object ScreenJ : Destination()

        object ScreenK : Destination()

        object ScreenL : Destination()

        object ScreenM : Destination()

        object ScreenN : Destination()

        object ScreenO : Destination()

        object ScreenP : Destination()

        object ScreenQ : Destination()

        object ScreenR : Destination()

        object ScreenS : Destination()

        object ScreenT : Destination()

        object ScreenU : Destination()

        object ScreenE0 : Destination()

        object ScreenB0 : Destination()
        object ScreenV : Destination()

        object ScreenW : Destination()

        object ScreenX : Destination()

        object ScreenY : Destination()

        object ScreenZ : Destination()

        object ScreenC0 : Destination()

        sealed class SubDestination : Destination() {
            object SubA : SubDestination()
            object SubB : SubDestination()
            object SubC : SubDestination()
        }

        sealed class DetailDestination : Destination() {
            object DetailA : DetailDestination()
            object DetailB : DetailDestination()
            object DetailC : DetailDestination()
            
        }

        sealed class ListDestination : Destination() {
            object ListA : ListDestination()

            object ListB : ListDestination()
            object ListC : ListDestination()
        }


    }

    sealed class Event : SettingsAction() {
        object EventA : Event()
        object EventB : Event()
        object EventD : Event()

        sealed class EventM : Event() {
            object EventMA : EventM()
            object EventMB : EventM()
        }

        sealed class EventO : Event() {
            object EventOA : EventO()
        }
        sealed class EventT : Event() {
            object EventTA : EventT()
        }
        sealed class EventQ : Event() {

            object EventQA : EventQ()
            object EventQB : EventQ()
        }
        sealed class EventP : Event() {
            object EventPA : EventP()
        }
        sealed class EventI : Event() {
            object EventIA : EventI()
        }
        sealed class EventR : Event() {
            object EventRA : EventR()
        }
        /**
         * The region is wrapped in BannerInstitut rather than passed as a bare BankRegion, so a
         * call site cannot pass a region meant for another action by mistake.
         */
        data class BannerClicked(val institut: BannerInstitut) : Event() {
            data class BannerInstitut(val value: BankRegion)
        }
        sealed class EventH : Event() {
            object EventHB : EventH()
            object EventHA : EventH()
            object EventHD : EventH()
            /**
             * Gestartet is the only EventH case that carries data; the others are singletons, so
             * comparing them with == is the same as comparing identity.
             */
            data class Gestartet(val institut: FotoueberweisungInstitut) : EventH() {
                data class FotoueberweisungInstitut(val value: BankRegion)
            }
        }
        sealed class EventS : Event() {
            object EventSA : EventS()
            object EventSB : EventS()
            object EventSC : EventS()
        }
        sealed class EventN : Event() {
            object EventNA : EventN()
            object EventNB : EventN()
        }
        sealed class EventK : Event() {
            object EventKA : EventK()
            object EventKB : EventK()
            object EventKC : EventK()
        }
        sealed class EventU : Event() {
            object EventUA : EventU()
            object EventUB : EventU()
            object EventUC : EventU()
        }
        sealed class EventF : Event() {
            object EventFA : EventF()
        }
        sealed class EventC : Event() {
            object EventCA : EventC()
        }
        sealed class EventL : Event() {
            object EventLA : EventL()
        }
        sealed class EventG : Event() {
            object EventGA : EventG()
            object EventGB : EventG()
            object EventGC : EventG()
        }
        sealed class EventJ : Event() {
            object EventJA : EventJ()
            object EventJB : EventJ()
        }
    }

    sealed class Change : SettingsAction() {
        /**
         * Appearance has exactly two values, so a boolean source maps onto it one to one.
         */
        data class SystemErscheinungsbild(val status: Appearance) : Change() {
            enum class Appearance {
                Hell,
                Dunkel
            }
        }
       /**
        * Groesse wraps a Float with no range check; zero, negative or NaN values pass through
        * unchanged.
        */
       data class SystemSchrift(val groesse: Groesse) : Change() {
           data class Groesse(val value: Float)
        }

        data class Fingerprint(val aktiviert: Aktiviert) : Change() {
            data class Aktiviert(val value: Boolean)
        }

        data class SecureAppGeraet(val installiert: Installiert) : Change() {
            data class Installiert(val value: Boolean)
        }

        /**
         * Anzahl is a plain Int with no lower bound, so a negative count is accepted here.
         */
        data class Bankverbindungen(val anzahl: Anzahl) : Change() {
            data class Anzahl(val value: Int)
        }

        /**
         * LockDelayOption lists fixed choices; ordinal order runs from Sofort to the longest wait,
         * so code relying on ordinal or values() order shifts if entries are reordered or
         * inserted.
         */
        data class Sperrzeit(val auswahl: LockDelayOption) : Change() {
            enum class LockDelayOption {
                Sofort,
                Warte30Sekunden,
                Warte60Sekunden,
                Warte90Sekunden,
                Warte120Sekunden
            }
        }

        /**
         * Adding a ColorSchemeOption breaks every exhaustive `when` over it until that `when`
         * handles the new value.
         */
        data class Farbdarstellung(val auswahl: ColorSchemeOption) : Change() {
            enum class ColorSchemeOption {
                GruenRot,
                SchwarzRot,
                GruenSchwarz
            }
        }

        /**
         * Login and LoginMerken are separate actions, so choosing an institution and remembering
         * the choice can be dispatched independently.
         */
        data class Login(val institut: LoginInstitut) : Change() {
            data class LoginInstitut(val value: BankRegion)
        }
        data class LoginMerken(val merken: Merken) : Change() {
            data class Merken(val value: Boolean)
        }
    }
}
