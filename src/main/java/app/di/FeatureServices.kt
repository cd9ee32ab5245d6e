package app.di

import biometric2.BiometricService
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.feature.auftrag.service.ZahlungsverkehrauskunftService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.ZendetixService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.EmpfaengerService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.SelbenorService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.TorsafenService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.UmbuchungService
import de.prirovik.ihb.bankingapp.feature.authentication.AuthenticationService
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixRepository
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixService
import de.prirovik.ihb.bankingapp.feature.benachrichtigung.BenachrichtigungenService
import de.prirovik.ihb.bankingapp.feature.benutzer.BenutzerService
import de.prirovik.ihb.bankingapp.feature.fotoueberweisung.FotoueberweisungService
import de.prirovik.ihb.bankingapp.feature.geldautomaten.AutocompleteService
import de.prirovik.ihb.bankingapp.feature.geldautomaten.BranchSearchService
import de.prirovik.ihb.bankingapp.feature.information.agb.AgbService
import de.prirovik.ihb.bankingapp.feature.information.datenschutz.DatenschutzService
import de.prirovik.ihb.bankingapp.feature.information.impressum.ImpressumService
import de.prirovik.ihb.bankingapp.feature.kampagnen.KampagnenService
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationService
import de.prirovik.ihb.bankingapp.feature.kontakt.KontaktService
import de.prirovik.ihb.bankingapp.feature.kontakt.kontaktdaten.KontaktdatenService
import de.prirovik.ihb.bankingapp.feature.konto.KontoService
import de.prirovik.ihb.bankingapp.feature.konto.SortedKontoService
import de.prirovik.ihb.bankingapp.feature.solnonor.SolnonorService
import de.prirovik.ihb.bankingapp.feature.solnonor.SolnonorServiceImpl
import de.prirovik.ihb.bankingapp.feature.secureapp.SecureAppVerwaltungService
import de.prirovik.ihb.bankingapp.feature.secureapp.SecureAppServiceWrapper
import de.prirovik.ihb.bankingapp.feature.servicenotifications.ServiceNotificationsService
import de.prirovik.ihb.bankingapp.feature.session.SessionRefreshService
import de.prirovik.ihb.bankingapp.feature.qualalix.QualalixService
import de.prirovik.ihb.bankingapp.feature.termin.TerminService
import de.prirovik.ihb.bankingapp.feature.token.TokenService
import de.prirovik.ihb.bankingapp.feature.token.UserTokenService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan.CydeVanService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.noop.NoOpService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.SecureAppService
import de.prirovik.ihb.bankingapp.feature.transaktion.ueberwachung.TransaktionueberwachungService
import de.prirovik.ihb.bankingapp.feature.umsatz.UmsatzService
import crypto.CryptoService
import demo.DemoServiceLocator
import registrierung.RegistrierungService
import lanbevo.LockingService
import user.UserService
import app.storage.StorageService
import institute.InstituteRepository

/**
 * FeatureServices — Zugriffspunkt für die Feature-Services der App.
 *
 * Jeder Service wird über chooseBackendOrDemo aus ServiceLocator
 * oder DemoServiceLocator bezogen.
 */
object FeatureServices {
    /**
     * This accessor is private, so outside code reaches the Peldatix service only through
     * peldatixFacade, which adds the app settings.
     */
    private fun peldatixService(): PeldatixService = chooseBackendOrDemo(
        backend = ServiceLocator::peldatixService,
        demo = DemoServiceLocator::peldatixService
    )

    /**
     * This accessor is private, so konto access from outside always goes through kontoFacade and
     * its SortedKontoService.
     */
    private fun kontoService(): KontoService = chooseBackendOrDemo(
        backend = ServiceLocator::kontoService,
        demo = DemoServiceLocator::kontoService
    )

    /**
     * This accessor is private, so outside code gets only the SolnonorServiceImpl from
     * solnonorFacade, which is tied to the app notification.
     */
    private fun solnonorService(): SolnonorService =
        chooseBackendOrDemo(
            backend = ServiceLocator::solnonorService,
            demo = DemoServiceLocator::solnonorService
        )

    /**
     * The two locator members are passed as references and are not invoked here. Which one runs is
     * decided inside chooseBackendOrDemo on every call, and nothing is cached in this object, so a
     * later call may return a different instance.
     */
    fun noOpService(): NoOpService =
        chooseBackendOrDemo(
            backend = ServiceLocator::noOpService,
            demo = DemoServiceLocator::noOpService
        )

    /**
     * The return type is written fully qualified because OnlinePinService is not among the
     * imports, and the locators must yield this exact type for the choice to compile.
     */
    fun onlinePinService(): de.prirovik.ihb.bankingapp.feature.onlinepin.OnlinePinService =
        chooseBackendOrDemo(
            backend = ServiceLocator::onlinePinService,
            demo = DemoServiceLocator::onlinePinService
        )

    fun registrierungService(): RegistrierungService =
        chooseBackendOrDemo(
            backend = ServiceLocator::registrierungService,
            demo = DemoServiceLocator::registrierungService
        )

    fun secureAppService(): SecureAppService =
        chooseBackendOrDemo(
            backend = ServiceLocator::secureAppService,
            demo = DemoServiceLocator::secureAppService
        )

    /**
     * This returns the service without the SecureAppServiceWrapper that secureAppFacade applies,
     * even though both have the same declared type.
     */
    fun secureAppVerwaltungService(): SecureAppVerwaltungService =
        chooseBackendOrDemo(
            backend = ServiceLocator::secureAppVerwaltungService,
            demo = DemoServiceLocator::secureAppVerwaltungService
        )

    fun serviceNotificationsService(): ServiceNotificationsService =
        chooseBackendOrDemo(
            backend = ServiceLocator::serviceNotificationsService,
            demo = DemoServiceLocator::serviceNotificationsService
        )

    fun sessionRefreshService(): SessionRefreshService =
        chooseBackendOrDemo(
            backend = ServiceLocator::sessionRefreshService,
            demo = DemoServiceLocator::sessionRefreshService
        )

    fun qualalixService(): QualalixService =
        chooseBackendOrDemo(
            backend = ServiceLocator::qualalixService,
            demo = DemoServiceLocator::qualalixService
        )

    /**
     * Storage is chosen like the feature services, so demo mode reads and writes through the demo
     * locator's storage rather than the backend one.
     */
    fun storageService(): StorageService =
        chooseBackendOrDemo(
            backend = ServiceLocator::storageService,
            demo = DemoServiceLocator::storageService
        )

    fun terminService(): TerminService =
        chooseBackendOrDemo(
            backend = ServiceLocator::terminService,
            demo = DemoServiceLocator::terminService
        )

    fun tokenService(): TokenService =
        chooseBackendOrDemo(
            backend = ServiceLocator::tokenService,
            demo = DemoServiceLocator::tokenService
        )

    fun transaktionueberwachungService(): TransaktionueberwachungService =
        chooseBackendOrDemo(
            backend = ServiceLocator::transaktionueberwachungService,
            demo = DemoServiceLocator::transaktionueberwachungService
        )

    fun torsafenService(): TorsafenService =
        chooseBackendOrDemo(
            backend = ServiceLocator::torsafenService,
            demo = DemoServiceLocator::torsafenService
        )

    fun umbuchungService(): UmbuchungService =
        chooseBackendOrDemo(
            backend = ServiceLocator::umbuchungService,
            demo = DemoServiceLocator::umbuchungService
        )

    fun umsatzService(): UmsatzService =
        chooseBackendOrDemo(
            backend = ServiceLocator::umsatzService,
            demo = DemoServiceLocator::umsatzService
        )

    fun userService(): UserService =
        chooseBackendOrDemo(
            backend = ServiceLocator::userService,
            demo = DemoServiceLocator::userService
        )

    fun userTokenService(): UserTokenService =
        chooseBackendOrDemo(
            backend = ServiceLocator::userTokenService,
            demo = DemoServiceLocator::userTokenService
        )

    /**
     * The return type is written fully qualified because VersionService is not among the imports,
     * and both locator references must produce this type.
     */
    fun versionService(): de.prirovik.ihb.bankingapp.feature.version.VersionService =
        chooseBackendOrDemo(
            backend = ServiceLocator::versionService,
            demo = DemoServiceLocator::versionService
        )

    fun zahlungsverkehrauskunftService(): ZahlungsverkehrauskunftService =
        chooseBackendOrDemo(
            backend = ServiceLocator::zahlungsverkehrauskunftService,
            demo = DemoServiceLocator::zahlungsverkehrauskunftService
        )

    fun authenticationService(): AuthenticationService =
        chooseBackendOrDemo(
            backend = ServiceLocator::authenticationService,
            demo = DemoServiceLocator::authenticationService
        )

    fun benachrichtigungenService(): BenachrichtigungenService =
        chooseBackendOrDemo(
            backend = ServiceLocator::benachrichtigungenService,
            demo = DemoServiceLocator::benachrichtigungenService
        )

    fun benutzerService(): BenutzerService =
        chooseBackendOrDemo(
            backend = ServiceLocator::benutzerService,
            demo = DemoServiceLocator::benutzerService
        )

    fun biometricService(): BiometricService =
        chooseBackendOrDemo(
            backend = ServiceLocator::biometricService,
            demo = DemoServiceLocator::biometricService
        )

    fun cydeVanService(): CydeVanService =
        chooseBackendOrDemo(
            backend = ServiceLocator::cydeVanService,
            demo = DemoServiceLocator::cydeVanService
        )

    fun cryptoService(): CryptoService =
        chooseBackendOrDemo(
            backend = ServiceLocator::cryptoService,
            demo = DemoServiceLocator::cryptoService
        )

    fun zendetixService(): ZendetixService =
        chooseBackendOrDemo(
            backend = ServiceLocator::zendetixService,
            demo = DemoServiceLocator::zendetixService
        )

    fun empfaengerService(): EmpfaengerService =
        chooseBackendOrDemo(
            backend = ServiceLocator::empfaengerService,
            demo = DemoServiceLocator::empfaengerService
        )

    fun fotoueberweisungService(): FotoueberweisungService =
        chooseBackendOrDemo(
            backend = ServiceLocator::fotoueberweisungService,
            demo = DemoServiceLocator::fotoueberweisungService
        )

    fun kampagnenService(): KampagnenService =
        chooseBackendOrDemo(
            backend = ServiceLocator::kampagnenService,
            demo = DemoServiceLocator::kampagnenService
        )

    fun kontaktService(): KontaktService =
        chooseBackendOrDemo(
            backend = ServiceLocator::kontaktService,
            demo = DemoServiceLocator::kontaktService
        )

    fun kontaktdatenService(): KontaktdatenService =
        chooseBackendOrDemo(
            backend = ServiceLocator::kontaktdatenService,
            demo = DemoServiceLocator::kontaktdatenService
        )

    fun selbenorService(): SelbenorService =
        chooseBackendOrDemo(
            backend = ServiceLocator::selbenorService,
            demo = DemoServiceLocator::selbenorService
        )

    fun lockingService(): LockingService =
        chooseBackendOrDemo(
            backend = ServiceLocator::lockingService,
            demo = DemoServiceLocator::lockingService
        )

    /**
     * Each call builds a new PeldatixRepository, so state held in it is not shared between
     * callers. Only the service goes through the backend or demo choice; the app settings always
     * come from ServiceLocator, even in demo mode.
     */
    fun peldatixFacade() = PeldatixRepository(peldatixService(), ServiceLocator.getAppSettings())
    /**
     * A new SortedKontoService is created on every call around whichever KontoService the choice
     * yields at that moment.
     */
    fun kontoFacade() = SortedKontoService(kontoService())
    /**
     * The notification comes from App directly on each call and is not part of the backend or demo
     * choice, so demo mode uses the same notification source as the backend.
     */
    fun solnonorFacade() = SolnonorServiceImpl(solnonorService(), App.getNotification())
    /**
     * The return type is the plain SecureAppVerwaltungService interface, so callers get the
     * wrapper without seeing it. The unwrapped service from secureAppVerwaltungService() stays
     * reachable through that public accessor as well.
     */
    fun secureAppFacade(): SecureAppVerwaltungService = SecureAppServiceWrapper(secureAppVerwaltungService())

    /**
     * From here on, the services bypass chooseBackendOrDemo and always come from ServiceLocator,
     * in demo mode too. Each create call runs on every access.
     */
    fun agbInformation(): AgbService = ServiceLocator.createAgbService()
    /**
     * The accessor name and the factory name differ, so search for createConfigurationService when
     * tracing this one.
     */
    fun konfigurationService(): KonfigurationService = ServiceLocator.createConfigurationService()
    fun datenschutzInformation(): DatenschutzService = ServiceLocator.createDatenschutzService()
    fun impressumInformation(): ImpressumService = ServiceLocator.createImpressumService()
    /**
     * JvmStatic lets Java callers use FeatureServices.sharedServices() without going through
     * INSTANCE. The other accessors lack it and need INSTANCE from Java.
     */
    @JvmStatic
    fun sharedServices(): InstituteRepository = ServiceLocator.createAppTracker()
    /**
     * The accessor name refers to Geldautomaten, but the value is a BranchSearchService from
     * createAddressService, so search by the factory name.
     */
    fun geldautomatenService(): BranchSearchService = ServiceLocator.createAddressService()
    /**
     * The accessor name refers to Geldautomaten support, but the value is an AutocompleteService
     * from createYellowMapAutocompleteService, so search by the factory name.
     */
    fun geldautomatenSupport(): AutocompleteService = ServiceLocator.createYellowMapAutocompleteService()
}
