/*
 * Hands out the app's feature services. Most accessors pass two factory references, one on
 * ServiceLocator and one on DemoServiceLocator, to chooseBackendOrDemo, and return whatever that
 * call yields. The object keeps no fields of its own. Every accessor is a function or a getter, so
 * each call goes through the choice again and nothing is cached here. Three services are private
 * and reach callers only inside facades that add a settings object, a notification or a wrapper. A
 * last group skips the choice and always calls ServiceLocator.
 */
package app.di

import biometric2.BiometricAuthenticator
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.feature.auftrag.service.AuskunftService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.ZendetixService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.EmpfaengerService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.SelbenorService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.TorsafenService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.UmbuchungService
import de.prirovik.ihb.bankingapp.feature.authentication.AuthenticationService
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixRepository
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixService
import de.prirovik.ihb.bankingapp.feature.benachrichtigung.NotificationSettingsService
import de.prirovik.ihb.bankingapp.feature.benutzer.BenutzerService
import de.prirovik.ihb.bankingapp.feature.fotoueberweisung.FotoueberweisungService
import de.prirovik.ihb.bankingapp.feature.geldautomaten.AutocompleteService
import de.prirovik.ihb.bankingapp.feature.geldautomaten.BranchSearchService
import de.prirovik.ihb.bankingapp.feature.information.agb.AgbService
import de.prirovik.ihb.bankingapp.feature.information.datenschutz.DatenschutzService
import de.prirovik.ihb.bankingapp.feature.information.impressum.ImpressumService
import de.prirovik.ihb.bankingapp.feature.kampagnen.KampagnenService
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationService
import de.prirovik.ihb.bankingapp.feature.kontakt.ContactFormService
import de.prirovik.ihb.bankingapp.feature.kontakt.kontaktdaten.ContactDataApi
import de.prirovik.ihb.bankingapp.feature.konto.KontoService
import de.prirovik.ihb.bankingapp.feature.konto.SortedKontoService
import de.prirovik.ihb.bankingapp.feature.solnonor.SolnonorService
import de.prirovik.ihb.bankingapp.feature.solnonor.SolnonorServiceImpl
import de.prirovik.ihb.bankingapp.feature.secureapp.SecureAppService as SecureAppVerwaltungService
import de.prirovik.ihb.bankingapp.feature.secureapp.SecureAppServiceWrapper
import de.prirovik.ihb.bankingapp.feature.servicenotifications.HinweiseService
import de.prirovik.ihb.bankingapp.feature.session.SessionRefresher
import de.prirovik.ihb.bankingapp.feature.qualalix.QualalixService
import de.prirovik.ihb.bankingapp.feature.termin.TerminService
import de.prirovik.ihb.bankingapp.feature.token.TokenService
import de.prirovik.ihb.bankingapp.feature.token.UserTokenService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan.CydeVanService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.noop.NoOpService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.SecureAppService
import de.prirovik.ihb.bankingapp.feature.transaktion.ueberwachung.TransaktionueberwachungService
import de.prirovik.ihb.bankingapp.feature.umsatz.UmsatzService
import app.crypto2.SymmetricCipher
import app.demo.ServiceLocator as DemoServiceLocator
import app.login.AuthGateway
import app.lanbevo.MasterKeyProvider
import app.session.SessionManager
import app.storage.StorageService
import institute.InstituteRepository

/**
 * FeatureServices — Zugriffspunkt für die Feature-Services der App.
 *
 * Jeder Service wird über chooseBackendOrDemo aus ServiceLocator
 * oder DemoServiceLocator bezogen.
 */
object FeatureServices {
    /** Das Objekt selbst, für Aufrufer, die über FeatureServices.instance zugreifen. */
    val instance: FeatureServices get() = this

    /**
     * This accessor is private, so outside code reaches the Peldatix service only through
     * peldatixFacade, which adds the app settings.
     */
    private fun peldatixService(): PeldatixService = chooseBackendOrDemo(
        backend = ServiceLocator::createPeldatixService,
        demo = DemoServiceLocator::getPeldatix
    )

    /**
     * Private like the Peldatix and Solnonor accessors, so outside code reaches the account
     * service only through kontoFacade, wrapped in a SortedKontoService.
     */
    private fun kontoService(): KontoService = chooseBackendOrDemo(
        backend = ServiceLocator::createAccountService,
        demo = DemoServiceLocator::createKonto
    )

    /**
     * This accessor is private, so outside code gets only the SolnonorServiceImpl from
     * solnonorFacade, which is tied to the app notification.
     */
    private fun solnonorService(): SolnonorService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createCommunicationService,
            demo = DemoServiceLocator::getSolnonor
        )

    /**
     * This accessor, secureAppService and cydeVanService all return types from the
     * transaktion.freigabe packages. Each has its own backend and demo pair, so one can be
     * switched without touching the others.
     */
    fun noOpService(): NoOpService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createNoOpService,
            demo = DemoServiceLocator::createNoopFreigabe
        )

    /**
     * The return type is written fully qualified because OnlinePinService is not among the
     * imports. The same holds for VersionService further down.
     */
    fun onlinePinService(): de.prirovik.ihb.bankingapp.feature.onlinepin.OnlinePinService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createOnlinePinService,
            demo = DemoServiceLocator::createOnlinePin
        )

    /**
     * The name says registration, but the code returns an AuthGateway. It is built by
     * createVerificationService in backend mode and by createAuthGateway in demo mode.
     */
    fun registrierungService(): AuthGateway =
        chooseBackendOrDemo(
            backend = ServiceLocator::createVerificationService,
            demo = DemoServiceLocator::createAuthGateway
        )

    /**
     * Returns the transaction-approval SecureAppService from transaktion.freigabe.secureapp. The
     * management type imported under the alias SecureAppVerwaltungService is a different type.
     */
    fun secureAppService(): SecureAppService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createSecureAppTransactionService,
            demo = DemoServiceLocator::createSecureAppApproval
        )

    /**
     * Returns the aliased management type. Its unwrapped result is public here, and
     * secureAppFacade wraps this same call.
     */
    fun secureAppVerwaltungService(): SecureAppVerwaltungService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createSecureAppManagementService,
            demo = DemoServiceLocator::createSecureAppFeature
        )

    fun serviceNotificationsService(): HinweiseService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createServiceNotificationsService,
            demo = DemoServiceLocator::createServiceNotifications
        )

    fun sessionRefreshService(): SessionRefresher =
        chooseBackendOrDemo(
            backend = ServiceLocator::createSessionRefreshService,
            demo = DemoServiceLocator::createSession
        )

    fun qualalixService(): QualalixService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createSpecialTermsService,
            demo = DemoServiceLocator::createQualalix
        )

    /**
     * Storage goes through the backend or demo choice too, so in demo mode the StorageService
     * comes from DemoServiceLocator.createDataSource.
     */
    fun storageService(): StorageService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createStorageService,
            demo = DemoServiceLocator::createDataSource
        )

    fun terminService(): TerminService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createAppointmentService,
            demo = DemoServiceLocator::createTerminService
        )

    /**
     * TokenService and UserTokenService, further down, come from the same token package but are
     * chosen by separate calls, each with its own demo factory.
     */
    fun tokenService(): TokenService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createTokenService,
            demo = DemoServiceLocator::createTokenService
        )

    fun transaktionueberwachungService(): TransaktionueberwachungService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createTransactionMonitorService,
            demo = DemoServiceLocator::createTransactionMonitor
        )

    fun torsafenService(): TorsafenService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createTransferService,
            demo = DemoServiceLocator::createAuftragService
        )

    fun umbuchungService(): UmbuchungService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createInternalTransferService,
            demo = DemoServiceLocator::createAuftragStanding
        )

    fun umsatzService(): UmsatzService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createTurnoverService,
            demo = DemoServiceLocator::createUmsatzService
        )

    /**
     * Named userService, but it returns a SessionManager from createSecurityProvider. The
     * BenutzerService is returned by benutzerService instead.
     */
    fun userService(): SessionManager =
        chooseBackendOrDemo(
            backend = ServiceLocator::createSecurityProvider,
            demo = DemoServiceLocator::createUserSession
        )

    fun userTokenService(): UserTokenService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createUserTokenService,
            demo = DemoServiceLocator::createTokenRegistration
        )

    /**
     * Both sides use a factory called createVersionService, one on each locator.
     */
    fun versionService(): de.prirovik.ihb.bankingapp.feature.version.VersionService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createVersionService,
            demo = DemoServiceLocator::createVersionService
        )

    /**
     * The backend builds the inquiry service with createPaymentInquiryService. The demo side
     * supplies the AuskunftService from createAuftragRepository.
     */
    fun zahlungsverkehrauskunftService(): AuskunftService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createPaymentInquiryService,
            demo = DemoServiceLocator::createAuftragRepository
        )

    fun authenticationService(): AuthenticationService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createAuthenticationService,
            demo = DemoServiceLocator::getAuthentication
        )

    fun benachrichtigungenService(): NotificationSettingsService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createNotificationService,
            demo = DemoServiceLocator::createBenachrichtigung
        )

    fun benutzerService(): BenutzerService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createUserService,
            demo = DemoServiceLocator::createBenutzerService
        )

    /**
     * Unlike the other backend references, this one is a get function rather than a create
     * function. The demo side returns the BiometricAuthenticator from createLocalService.
     */
    fun biometricService(): BiometricAuthenticator =
        chooseBackendOrDemo(
            backend = ServiceLocator::getBiometricAuthenticator,
            demo = DemoServiceLocator::createLocalService
        )

    fun cydeVanService(): CydeVanService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createCydeVanService,
            demo = DemoServiceLocator::createCydeVanService
        )

    /**
     * The SymmetricCipher is also switched by mode, so data encrypted through one mode's cipher is
     * handled by a different object in the other mode.
     */
    fun cryptoService(): SymmetricCipher =
        chooseBackendOrDemo(
            backend = ServiceLocator::createCryptoHelper,
            demo = DemoServiceLocator::createSyncService
        )

    /**
     * Backend and demo factories are paired by hand in each accessor. When a factory is renamed or
     * replaced, both references here must still produce the declared return type.
     */
    fun zendetixService(): ZendetixService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createStandingOrderService,
            demo = DemoServiceLocator::createAuftragConfirmation
        )

    fun empfaengerService(): EmpfaengerService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createPayeeService,
            demo = DemoServiceLocator::createAuftragStatus
        )

    fun fotoueberweisungService(): FotoueberweisungService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createPhotoTransferService,
            demo = DemoServiceLocator::createFotoueberweisung
        )

    fun kampagnenService(): KampagnenService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createCampaignService,
            demo = DemoServiceLocator::createKampagnen
        )

    fun kontaktService(): ContactFormService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createContactService,
            demo = DemoServiceLocator::createKontakt
        )

    /**
     * ContactDataApi and ContactFormService, above, are chosen separately even though both belong
     * to the kontakt feature.
     */
    fun kontaktdatenService(): ContactDataApi =
        chooseBackendOrDemo(
            backend = ServiceLocator::createContactDataService,
            demo = DemoServiceLocator::createKontaktdaten
        )

    fun selbenorService(): SelbenorService =
        chooseBackendOrDemo(
            backend = ServiceLocator::createSelbenorErstellenService,
            demo = DemoServiceLocator::createAuftragCancel
        )

    /**
     * Named lockingService, but it returns a MasterKeyProvider. In demo mode that comes from
     * DemoServiceLocator.createNotifier.
     */
    fun lockingService(): MasterKeyProvider =
        chooseBackendOrDemo(
            backend = ServiceLocator::createMasterKeyProvider,
            demo = DemoServiceLocator::createNotifier
        )

    /**
     * Each call builds a new PeldatixRepository, so state held in it is not shared between
     * callers. Only the service goes through the backend or demo choice; the app settings always
     * come from ServiceLocator, even in demo mode.
     */
    fun peldatixFacade() = PeldatixRepository(peldatixService(), ServiceLocator.getAppSettings())
    /**
     * As with peldatixFacade, each call builds a new SortedKontoService around a newly chosen
     * KontoService, so no state in the wrapper is shared between calls.
     */
    fun kontoFacade() = SortedKontoService(kontoService())
    /**
     * The declared result is the concrete SolnonorServiceImpl, not the SolnonorService interface.
     * App.NOTIFICATION is passed in both modes, since only the inner service goes through the
     * choice.
     */
    fun solnonorFacade() = SolnonorServiceImpl(solnonorService(), App.NOTIFICATION)
    /**
     * A getter, not a stored value: each read builds a new SecureAppServiceWrapper, so two reads
     * never return the same object. Its declared type is the aliased management interface, so
     * callers can use it wherever secureAppVerwaltungService() is expected.
     */
    val secureAppFacade: SecureAppVerwaltungService get() = SecureAppServiceWrapper(secureAppVerwaltungService())

    /**
     * From here to the end, each accessor calls ServiceLocator directly without
     * chooseBackendOrDemo, so it returns the backend-side service in demo mode as well.
     */
    fun agbInformation(): AgbService = ServiceLocator.createAgbService()
    /**
     * Configuration is backend-only as well, so demo mode reads whatever KonfigurationService
     * ServiceLocator builds.
     */
    fun konfigurationService(): KonfigurationService = ServiceLocator.createConfigurationService()
    /**
     * Datenschutz and Impressum, below, follow the same direct path as the AGB accessor.
     */
    fun datenschutzInformation(): DatenschutzService = ServiceLocator.createDatenschutzService()
    fun impressumInformation(): ImpressumService = ServiceLocator.createImpressumService()
    @JvmStatic
    fun sharedServices(): InstituteRepository = ServiceLocator.createAppTracker()
    /**
     * The branch search service is built by ServiceLocator.createAddressService. Together with the
     * autocomplete service below, it stays on the backend path in every mode.
     */
    fun geldautomatenService(): BranchSearchService = ServiceLocator.createAddressService()
    /**
     * Autocomplete has no demo counterpart, so demo mode also uses
     * ServiceLocator.createAutocompleteService.
     */
    fun geldautomatenSupport(): AutocompleteService = ServiceLocator.createAutocompleteService()
}
