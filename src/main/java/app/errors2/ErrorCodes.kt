/*
 * Builds a fixed catalogue of AppError values. Each value is made once from a domain string and a
 * name string joined by a dot. The values sit either directly on ErrorCodes or in named companion
 * objects of nested interfaces. Those interfaces declare no members of their own, so they act only
 * as namespaces, and some are nested further to group subdomains. Every stored value comes from
 * the private build function, and the public create applies the same joining to codes not listed
 * here. Kotlin initialises objects lazily, so each group's values are built the first time that
 * companion is accessed.
 */
package app.errors2

/**
 * ErrorCodes is a singleton object, so each property is built once, and every read of a property
 * such as ErrorCodes.onlyLocal returns that same AppError reference. The three top-level entries
 * share the Unknown domain, so onlyLocal becomes "Unknown.OnlyLocal".
 */
object ErrorCodes {
	val onlyLocal: AppError = build("Unknown", "OnlyLocal")
	val unknownError: AppError = build("Unknown", "Unknown")
	/**
	 * Top-level invalidValue yields "Unknown.InvalidValue", while AuftragErrors.invalidValue below
	 * yields "Auftrag.InvalidValue". The two share a property name but hold different code
	 * strings, so callers pick between them by their group.
	 */
	val invalidValue: AppError = build("Unknown", "InvalidValue")

	interface NetworkErrors {
		// A member of a named companion can be read through the interface name, as
		// ErrorCodes.NetworkErrors.generic, or through the companion name, as
		// ErrorCodes.NetworkErrors.NetworkCodes.generic. Every group below follows the same
		// pattern.
		companion object NetworkCodes {
			/**
			 * The property type is inferred from build's return type, so each entry here is an
			 * AppError even without the explicit annotation used at the top level.
			 */
			val generic = build("Network", "Generic")
			val notConnected = build("Network", "NotConnected")
			val unknownHost = build("Network", "UnknownHost")
			val conversion = build("Network", "Conversion")
		}
	}

	interface ServerErrors {
		companion object ServerCodes {
			/**
			 * generic and badRequest also appear in NetworkErrors and SecureAppErrors, but here
			 * they resolve to "Server.Generic" and "Server.BadRequest", so the group qualifier
			 * decides which code is meant.
			 */
			val generic = build("Server", "Generic")
			val resourceNotAvailable = build("Server", "ResourceNotAvailable")
			val unreachable = build("Server", "Unreachable")
			val badRequest = build("Server", "BadRequest")
			val nichtZulaessigFuerErsteinstieg = build("Server", "NichtZulaessigFuerErsteinstieg")
			val keinErsteinstieg = build("Server", "KeinErsteinstieg")
			val unauthorized = build("Server", "Unauthorized")
			val logoutOperationNotAllowed = build("Server", "LogoutOperationNotAllowed")
			val resourceNotFound = build("Server", "ResourceNotFound")
			val methodNotAllowed = build("Server", "MethodNotAllowed")
			val contentNotAcceptable = build("Server", "ContentNotAcceptable")
			val unsupportedMediaType = build("Server", "UnsupportedMediaType")
			val internalError = build("Server", "InternalError")
			val logoutSessionTerminated = build("Server", "LogoutSessionTerminated")
			val endpointDeactivated = build("Server", "EndpointDeactivated")
			val parametersEmpty = build("Server", "ParametersEmpty")
			val parametersInvalid = build("Server", "ParametersInvalid")
			val combinationNotAllowed = build("Server", "CombinationNotAllowed")
		}
	}

	interface MasterPasswordErrors {
		companion object MasterPasswordCodes {
			/**
			 * This group passes the domain string "Lanbevo" rather than one matching its interface
			 * name, so incorrect joins to "Lanbevo.Incorrect".
			 */
			val incorrect = build("Lanbevo", "Incorrect")
			val incorrectFrequently = build("Lanbevo", "IncorrectFrequently")
		}
	}

	interface SessionErrors {
		companion object SessionCodes {
			val aufrufMitSessionNichtErlaubt = build("Session", "AufrufMitSessionNichtErlaubt")
		}
	}

	interface FirstLoginErrors {
		companion object FirstLoginCodes {
			/**
			 * keinFreigabeverfahren here gives "Ersteinstieg.KeinFreigabeverfahren". The
			 * TanApprovalErrors entry with the same name gives
			 * "TransaktionFreigabe.KeinFreigabeverfahren", a different string.
			 */
			val keinFreigabeverfahren = build("Ersteinstieg", "KeinFreigabeverfahren")
			val freischaltungBereitsVorhanden = build("Ersteinstieg", "FreischaltungBereitsVorhanden")
		}
	}


	interface LoginErrors {
		companion object LoginCodes {
			val unsupportedClientVersion = build("Login", "UnsupportedClientVersion")
			val institutNotAvailable = build("Login", "InstitutNotAvailable")
			val sessionLimitUeberschritten = build("Login", "SessionLimitUeberschritten")
			val institutAbgeschalten = build("Login", "InstitutAbgeschalten")
			val freigabeNichtNotwendig = build("Login", "FreigabeNichtNotwendig")
			val fehleingabeNaechsteFalschePineingabeFuehrtZuSperrre =
				build("Login", "FehleingabeNaechsteFalschePineingabeFuehrtZuSperrre")
			val onlineZugangGesperrt = build("Login", "OnlineZugangGesperrt")
		}

		/**
		 * A nested group passes a dotted domain to build itself, so the subdomain comes from the
		 * domain argument and not from the nesting. For example, onlinePin joins to
		 * "Login.Credentials.OnlinePin", and moving this interface elsewhere would leave that
		 * string unchanged.
		 */
		interface LoginCredentialsErrors {
			companion object LoginCredentialsCodes {
				val onlinePin = build("Login.Credentials", "OnlinePin")
				val token = build("Login.Credentials", "Token")
			}
		}
	}

	interface RegistrationErrors {
		companion object RegistrationCodes {
			/**
			 * "FreigabeNichtNotwendig" is used under the Login, Registrierung, Peldatix and
			 * Umsaetze domains. These are four separate codes that differ only by their domain
			 * prefix.
			 */
			val freigabeNichtNotwendig = build("Registrierung", "FreigabeNichtNotwendig")
		}
	}

	interface AuftragErrors {
		companion object AuftragCodes {
			val userAccountDisabled = build("Auftrag", "UserAccountDisabled")
			val limitExceeded = build("Auftrag", "LimitExceeded")
			val invalidValue = build("Auftrag", "InvalidValue")
			val wrongType = build("Auftrag", "WrongType")
			val invalidIban = build("Auftrag", "InvalidIban")
			val institutNotFound = build("Auftrag", "InstitutNotFound")
			val bicNotFound = build("Auftrag", "BicNotFound")
			val noTerminTorsafen = build("Auftrag", "NoTerminTorsafen")
		}

		/**
		 * ungueltigesZielkonto yields "Auftrag.Umbuchung.UngueltigesZielkonto". The joined code
		 * carries no marker of where the domain ends, so the whole string has three dot-separated
		 * segments.
		 */
		interface TransferErrors {
			companion object TransferCodes {
				val ungueltigesZielkonto = build("Auftrag.Umbuchung", "UngueltigesZielkonto")
				val ungueltigesAuftraggeberkonto = build("Auftrag.Umbuchung", "UngueltigesAuftraggeberkonto")
			}
		}

		interface DirectDebitErrors {
			companion object DirectDebitCodes {
				val nichtRueckgabefaehig = build("Auftrag.Selbenor", "NichtRueckgabefaehig")
			}
		}

		interface StandingOrderErrors {
			companion object StandingOrderCodes {
				val inBearbeitung = build("Auftrag.Zendetix", "InBearbeitung")
			}
		}
	}

	/**
	 * The companion here is named TanErrors rather than following the Codes suffix used elsewhere,
	 * so its explicit path is ErrorCodes.TanApprovalErrors.TanErrors.invalidTan.
	 */
	interface TanApprovalErrors {
		companion object TanErrors {
			val keinFreigabeverfahren = build("TransaktionFreigabe", "KeinFreigabeverfahren")
			val keinVerwendbaresFreigabeverfahren = build("TransaktionFreigabe", "KeinVerwendbaresFreigabeverfahren")
			val invalidTan = build("TransaktionFreigabe", "InvalidTan")
			val fehleingabeNaechsteFalscheTaneingabeFuehrtZuSperre =
				build("TransaktionFreigabe", "FehleingabeNaechsteFalscheTaneingabeFuehrtZuSperre")
		}

		interface TransactionStatusErrors {
			companion object TransactionStatusCodes {
				val nichtVerfuegbar = build("TransaktionFreigabe.Status", "NichtVerfuegbar")
				val technischerFehler = build("TransaktionFreigabe.Status", "TechnischerFehler")
				val fuerVorgangNichtZugelassen = build("TransaktionFreigabe.Status", "FuerVorgangNichtZugelassen")
				val betragUeberschritten = build("TransaktionFreigabe.Status", "BetragUeberschritten")
				val nichtFreigeschaltet = build("TransaktionFreigabe.Status", "NichtFreigeschaltet")
				val noopWegenRisikoNichtZugelassen = build("TransaktionFreigabe.Status", "NoopWegenRisikoNichtZugelassen")
			}

			/**
			 * The domain here repeats TransaktionFreigabe, so the full code is
			 * "TransaktionFreigabe.TransaktionFreigabe.Status.Benutzer.EingeschraenktFreigabeberechtigt".
			 * TransactionStatusCodes uses the "TransaktionFreigabe.Status." form instead, and any
			 * string comparison has to use each form exactly as built.
			 */
			interface UserStatusErrors {
				companion object UserStatusCodes {
					val eingeschraenktFreigabeberechtigt =
						build("TransaktionFreigabe.TransaktionFreigabe.Status.Benutzer", "EingeschraenktFreigabeberechtigt")
				}
			}

			/**
			 * This group uses the same doubled prefix, giving
			 * "TransaktionFreigabe.TransaktionFreigabe.Status.SecureApp.KeinEntsperrtesGeraet".
			 */
			interface SecureAppStatusErrors {
				companion object SecureAppStatusCodes {
					val keinEntsperrtesGeraet =
						build("TransaktionFreigabe.TransaktionFreigabe.Status.SecureApp", "KeinEntsperrtesGeraet")
				}
			}

			interface CydeVanStatusErrors {
				companion object CydeVanStatusCodes {
					/**
					 * All three CydeVan status codes share the doubled
					 * "TransaktionFreigabe.TransaktionFreigabe" prefix. If one of them is renamed,
					 * the other two must be kept in step.
					 */
					val karteNichtSynchron =
						build("TransaktionFreigabe.TransaktionFreigabe.Status.CydeVan", "KarteNichtSynchron")
					val karteGesperrt =
						build("TransaktionFreigabe.TransaktionFreigabe.Status.CydeVan", "KarteGesperrt")
					val karteAbgelaufen =
						build("TransaktionFreigabe.TransaktionFreigabe.Status.CydeVan", "KarteAbgelaufen")
				}
			}
		}

		/**
		 * Failed and Pending are separate subdomains, so
		 * "TransaktionFreigabe.Failed.TransactionTimeout" and
		 * "TransaktionFreigabe.Pending.TransactionPending" already differ in their second segment.
		 */
		interface FailedErrors {
			companion object FailedCodes {
				val transactionRefused = build("TransaktionFreigabe.Failed", "TransactionRefused")
				val transactionTimeout = build("TransaktionFreigabe.Failed", "TransactionTimeout")
				val missingTransaction = build("TransaktionFreigabe.Failed", "MissingTransaction")
				val verbindungAbgebrochen = build("TransaktionFreigabe.Failed", "VerbindungAbgebrochen")
			}
		}

		interface PendingErrors {
			companion object PendingCodes {
				val operationInProgress = build("TransaktionFreigabe.Pending", "OperationInProgress")
				val transactionPending = build("TransaktionFreigabe.Pending", "TransactionPending")
			}
		}

		/**
		 * These device codes sit under the TransaktionFreigabe.SecureApp domain. They are separate
		 * from the top-level SecureAppErrors group, whose codes start directly with "SecureApp.".
		 */
		interface SecureAppDeviceErrors {
			companion object SecureAppDeviceCodes {
				val devicesEmpty = build("TransaktionFreigabe.SecureApp", "DevicesEmpty")
				val deviceDisabled = build("TransaktionFreigabe.SecureApp", "DeviceDisabled")
				val deviceNotFound = build("TransaktionFreigabe.SecureApp", "DeviceNotFound")
			}
		}

		interface CydeVanCardErrors {
			companion object CydeVanCardCodes {
				val cardDisabled = build("TransaktionFreigabe.CydeVan", "CardDisabled")
			}
		}
	}

	interface SecureAppErrors {
		companion object SecureAppCodes {
			val anmeldungFehlt = build("SecureApp", "AnmeldungFehlt")
			val anmeldungVorhanden = build("SecureApp", "AnmeldungVorhanden")
			val geraetGesperrt = build("SecureApp", "GeraetGesperrt")
			val badRequest = build("SecureApp", "BadRequest")
		}
	}

	interface InformationErrors {
		companion object InformationCodes {
			val impressumNotFound = build("Information", "ImpressumNotFound")
			val datenschutzNotFound = build("Information", "DatenschutzNotFound")
			val agbNotFound = build("Information", "AgbNotFound")
		}
	}

	interface BankAccountErrors {
		companion object BankAccountCodes {
			val bezeichnungAlreadyUsed = build("Bankverbindung", "BezeichnungAlreadyUsed")
		}
	}

	/**
	 * The domain string does not always match the English group name: invalidFileFormat here is
	 * "Fotoueberweisung.InvalidFileFormat".
	 */
	interface PhotoTransferErrors {
		companion object PhotoTransferCodes {
			val invalidFileFormat = build("Fotoueberweisung", "InvalidFileFormat")
			val fileSizeTooLarge = build("Fotoueberweisung", "FileSizeTooLarge")
			val notReady = build("Fotoueberweisung", "NotReady")
			val noCamera = build("Fotoueberweisung", "NoCamera")
			val lowMemory = build("Fotoueberweisung", "LowMemory")
			val requirements = build("Fotoueberweisung", "Requirements")
			val extractionsEmpty = build("Fotoueberweisung", "ExtractionsEmpty")
		}
	}

	interface CashPaymentErrors {
		companion object CashPaymentCodes {
			val keineKonten = build("Peldatix", "KeineKonten")
			val vormerkungBereitsVorhanden = build("Peldatix", "VormerkungBereitsVorhanden")
			val vormerkungNichtInitialisiert = build("Peldatix", "VormerkungNichtInitialisiert")
			val vormerkungNichtGefunden = build("Peldatix", "VormerkungNichtGefunden")
			val betragLeer = build("Peldatix", "BetragLeer")
			val kontoLeer = build("Peldatix", "KontoLeer")
			val mindestbetragUnterschritten = build("Peldatix", "MindestbetragUnterschritten")
			val tageslimitUeberschritten = build("Peldatix", "TageslimitUeberschritten")
			val transaktionslimitUeberschritten = build("Peldatix", "TransaktionslimitUeberschritten")
			val dispolimitUeberschritten = build("Peldatix", "DispolimitUeberschritten")
			/**
			 * This is "Peldatix.EingeschraenktFreigabeberechtigt", a different string from the
			 * UserStatusCodes entry with the same property name.
			 */
			val eingeschraenktFreigabeberechtigt = build("Peldatix", "EingeschraenktFreigabeberechtigt")
			val freigabeNichtNotwendig = build("Peldatix", "FreigabeNichtNotwendig")
		}
	}

	interface SpecialConditionsErrors {
		companion object SpecialConditionsCodes {
			val qualalixNotFound = build("Qualalix", "QualalixNotFound")
		}
	}

	interface TurnoverErrors {
		companion object TurnoverCodes {
			val freigabeNichtNotwendig = build("Umsaetze", "FreigabeNichtNotwendig")
		}
	}

	interface NotificationErrors {
		companion object NotificationCodes {
			val pushDeaktiviert = build("Benachrichtigungen", "PushDeaktiviert")
		}
	}

	interface VimPayErrors {
		companion object VimPayCodes {
			val datenUngueltig = build("VimPay", "DatenUngueltig")
		}
	}

	/**
	 * create applies the same joining as build but returns a new AppError on each call rather than
	 * a stored one, and it checks nothing against this catalogue. For example, create("Network",
	 * "Generic") produces the same code string as NetworkErrors.generic but as a separate
	 * instance. Both arguments are used verbatim, so a name containing a dot adds extra segments
	 * to the code.
	 */
	fun create(domain: String, name: String): AppError = build(domain, name)

	// Error codes are "<domain>.<name>"
	private fun build(domain: String, name: String): AppError = AppError(domain + "." + name)
}
