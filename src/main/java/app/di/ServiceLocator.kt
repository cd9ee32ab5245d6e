/*
 * Builds the app's services on demand and stores nothing itself, so two calls to the same factory
 * give two distinct objects. Backend services are Http implementations that each receive their own
 * createRestAdapter call, which reads the application context and the cookie manager from
 * App.settings at that moment. Crypto pieces compose the same way: createSecurityProvider puts a
 * new AesCipher and a new LocalStorageService into SessionManagerImpl, and createMasterKeyProvider
 * builds on that chain. The map search services take adapters from YellowMapClients instead of the
 * banking adapter.
 */
package app.di

import android.content.Context

import app.crypto2.AesCipher
import app.crypto2.SymmetricCipher
import app.login.AuthGateway
import app.login.PinAuthGateway
import app.lanbevo.MasterKeyProvider
import app.lanbevo.UserMasterKeyProvider
import app.network.BankingRestClient
import app.network.YellowMapClients
import app.session.SessionController
import app.session.SessionManager
import app.session.SessionManagerImpl
import app.storage.LocalStorageService
import app.storage.StorageService

import biometric2.BiometricAuthenticator
import biometric2.BiometricMasterKeyService

import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.feature.authentication.AuthenticationService
import de.prirovik.ihb.bankingapp.feature.authentication.HttpAuthenticationService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.AuskunftService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.ZendetixService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.EmpfaengerService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.HttpZendetixService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.HttpEmpfaengerService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.HttpSelbenorService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.HttpTorsafenService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.HttpUmbuchungService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.HttpZahlungsverkehrauskunftService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.SelbenorService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.TorsafenService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.UmbuchungService
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixService
import de.prirovik.ihb.bankingapp.feature.peldatix.HttpPeldatixService
import de.prirovik.ihb.bankingapp.feature.benachrichtigung.HttpBenachrichtigungenService
import de.prirovik.ihb.bankingapp.feature.benachrichtigung.NotificationSettingsService
import de.prirovik.ihb.bankingapp.feature.benutzer.BenutzerService
import de.prirovik.ihb.bankingapp.feature.benutzer.HttpBenutzerService
import de.prirovik.ihb.bankingapp.feature.fotoueberweisung.FotoueberweisungService
import de.prirovik.ihb.bankingapp.feature.fotoueberweisung.HttpFotoueberweisungService
import de.prirovik.ihb.bankingapp.feature.geldautomaten.AutocompleteService
import de.prirovik.ihb.bankingapp.feature.geldautomaten.BranchSearchService
import de.prirovik.ihb.bankingapp.feature.geldautomaten.HttpYellowMapAddressService
import de.prirovik.ihb.bankingapp.feature.geldautomaten.HttpYellowMapAutocompleteService
import de.prirovik.ihb.bankingapp.feature.geldautomaten.HttpYellowMapTokenService
import de.prirovik.ihb.bankingapp.feature.information.agb.AgbService
import de.prirovik.ihb.bankingapp.feature.information.agb.HttpAgbService
import de.prirovik.ihb.bankingapp.feature.information.datenschutz.DatenschutzService
import de.prirovik.ihb.bankingapp.feature.information.datenschutz.HttpDatenschutzService
import de.prirovik.ihb.bankingapp.feature.information.impressum.HttpImpressumService
import de.prirovik.ihb.bankingapp.feature.information.impressum.ImpressumService
import de.prirovik.ihb.bankingapp.feature.kampagnen.HttpKampagnenService
import de.prirovik.ihb.bankingapp.feature.kampagnen.KampagnenService
import de.prirovik.ihb.bankingapp.feature.konfiguration.HttpAppKonfigurationService
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationService
import de.prirovik.ihb.bankingapp.feature.kontakt.ContactFormService
import de.prirovik.ihb.bankingapp.feature.kontakt.HttpKontaktService
import de.prirovik.ihb.bankingapp.feature.kontakt.kontaktdaten.ContactDataApi
import de.prirovik.ihb.bankingapp.feature.kontakt.kontaktdaten.HttpKontaktdatenService
import de.prirovik.ihb.bankingapp.feature.konto.HttpKontoService
import de.prirovik.ihb.bankingapp.feature.konto.KontoService
import de.prirovik.ihb.bankingapp.feature.solnonor.HttpSolnonorService
import de.prirovik.ihb.bankingapp.feature.solnonor.SolnonorService
import de.prirovik.ihb.bankingapp.feature.onlinepin.HttpOnlinePinService
import de.prirovik.ihb.bankingapp.feature.onlinepin.OnlinePinService
import de.prirovik.ihb.bankingapp.feature.secureapp.HttpSecureAppVerwaltungService
import de.prirovik.ihb.bankingapp.feature.secureapp.SecureAppService
import de.prirovik.ihb.bankingapp.feature.servicenotifications.HinweiseService
import de.prirovik.ihb.bankingapp.feature.servicenotifications.HttpServiceNotificationsService
import de.prirovik.ihb.bankingapp.feature.session.HttpSessionRefreshService
import de.prirovik.ihb.bankingapp.feature.session.SessionRefresher
import de.prirovik.ihb.bankingapp.feature.qualalix.HttpQualalixService
import de.prirovik.ihb.bankingapp.feature.qualalix.QualalixService
import de.prirovik.ihb.bankingapp.feature.termin.HttpTerminService
import de.prirovik.ihb.bankingapp.feature.termin.TerminService
import de.prirovik.ihb.bankingapp.feature.token.DefaultUserTokenService
import de.prirovik.ihb.bankingapp.feature.token.HttpTokenService
import de.prirovik.ihb.bankingapp.feature.token.TokenService
import de.prirovik.ihb.bankingapp.feature.token.UserTokenService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan.CydeVanService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan.HttpCydeVanService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.noop.HttpNoOpService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.noop.NoOpService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.HttpSecureAppService
import de.prirovik.ihb.bankingapp.feature.transaktion.ueberwachung.HttpTransaktionueberwachungService
import de.prirovik.ihb.bankingapp.feature.transaktion.ueberwachung.TransaktionueberwachungService
import de.prirovik.ihb.bankingapp.feature.umsatz.HttpUmsatzService
import de.prirovik.ihb.bankingapp.feature.umsatz.UmsatzService
import de.prirovik.ihb.bankingapp.feature.version.HttpVersionService
import de.prirovik.ihb.bankingapp.feature.version.VersionService

import institute.InstituteRepository

import java.net.CookieManager

import retrofit.RestAdapter

/**
 * Service Locator zur Erzeugung von Service-Klassen
 */
object ServiceLocator {

    /**
     * Constructs a new LocalStorageService on the application context each time; several other
     * factories call this, so every object they compose gets its own storage instance.
     */
    fun createStorageService(): StorageService {
        return LocalStorageService(provideContext())
    }

    /**
     * Like most factories here, it calls createRestAdapter for this one service instead of reusing
     * an adapter from another service.
     */
    fun createTokenService(): TokenService {
        return HttpTokenService(createRestAdapter())
    }

    /**
     * Erzeugt den RestAdapter für den Backendzugriff.
     */
    fun createRestAdapter(): RestAdapter {
        // Asks BankingRestClient for an adapter using App.CONTEXT and the cookie manager read from
        // App.settings at call time; those two are the only shared inputs it takes.
        return BankingRestClient.createRestAdapter(provideContext(), createCookieManager())
    }

    fun createAuthenticationService(): AuthenticationService {
        // Unlike the other Http services, this one receives the session settings object as well as
        // an adapter.
        return HttpAuthenticationService(createRestAdapter(), getAppSettings())
    }

    fun getAppSettings(): SessionController {
        // Reads App.settings on every call and keeps no copy, so it always returns whatever
        // App.settings holds at that moment.
        return App.settings
    }

    fun createCookieManager(): CookieManager {
        // Delegates to the cookie store of the current settings; every backend service depends on
        // it through createRestAdapter.
        return getAppSettings().cookies.getCookieManager()
    }

    fun getBiometricAuthenticator(): BiometricAuthenticator {
        // Despite the get prefix, it constructs a new BiometricMasterKeyService on each call, with
        // its own storage service.
        return BiometricMasterKeyService(provideContext(), createStorageService())
    }

    fun createPhotoTransferService(): FotoueberweisungService {
        return HttpFotoueberweisungService(createRestAdapter())
    }

    fun createUserService(): BenutzerService {
        return HttpBenutzerService(createRestAdapter())
    }

    fun createVerificationService(): AuthGateway {
        // Chains two factories: PinAuthGateway wraps a freshly built authentication service, which
        // in turn holds its own adapter and the settings.
        return PinAuthGateway(createAuthenticationService())
    }

    // Geldautomaten...

    fun createAddressService(): BranchSearchService {
        // The map services here use adapters from YellowMapClients rather than the adapter built
        // by createRestAdapter.
        return HttpYellowMapAddressService(YellowMapClients.createJsApiAdapter())
    }

    fun createYellowMapTokenService(): HttpYellowMapTokenService {
        // Returns the concrete class; createAutocompleteService passes it in as the token source
        // for autocomplete.
        return HttpYellowMapTokenService(YellowMapClients.createRestApiAdapter())
    }

    fun createAutocompleteService(): AutocompleteService {
        // Each autocomplete service gets its own token service, and that token service sits on a
        // different adapter from the autocomplete adapter.
        return HttpYellowMapAutocompleteService(YellowMapClients.createAutocompleteAdapter(), createYellowMapTokenService())
    }

    fun createAppTracker(): InstituteRepository {
        // Constructs an InstituteRepository with no arguments and no dependencies from this
        // locator.
        return InstituteRepository()
    }

    fun createStandingOrderService(): ZendetixService {
        // From here on the factories follow one pattern: one Http implementation per interface,
        // constructed around the result of a separate createRestAdapter call.
        return HttpZendetixService(createRestAdapter())
    }

    fun createPayeeService(): EmpfaengerService {
        return HttpEmpfaengerService(createRestAdapter())
    }

    fun createTransferService(): TorsafenService {
        return HttpTorsafenService(createRestAdapter())
    }

    fun createTransactionMonitorService(): TransaktionueberwachungService {
        return HttpTransaktionueberwachungService(createRestAdapter())
    }

    fun createNoOpService(): NoOpService {
        return HttpNoOpService(createRestAdapter())
    }

    fun createCydeVanService(): CydeVanService {
        return HttpCydeVanService(createRestAdapter())
    }

    /**
     * The return type is fully qualified because the imported name SecureAppService refers to the
     * type returned by createSecureAppManagementService.
     */
    fun createSecureAppTransactionService(): de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.SecureAppService {
        return HttpSecureAppService(createRestAdapter())
    }

    fun createInternalTransferService(): UmbuchungService {
        return HttpUmbuchungService(createRestAdapter())
    }

    fun createImpressumService(): ImpressumService {
        return HttpImpressumService(createRestAdapter())
    }

    fun createDatenschutzService(): DatenschutzService {
        return HttpDatenschutzService(createRestAdapter())
    }

    fun createAgbService(): AgbService {
        return HttpAgbService(createRestAdapter())
    }

    fun createSelbenorErstellenService(): SelbenorService {
        return HttpSelbenorService(createRestAdapter())
    }

    /**
     * Returns a new AesCipher on each call, so callers that combine it with storage hold separate
     * cipher instances.
     */
    fun createCryptoHelper(): SymmetricCipher = AesCipher()

    fun createMasterKeyProvider(): MasterKeyProvider {
        // Rebuilds the whole chain on each call, so the session manager, cipher and storage are
        // all new for this provider.
        return UserMasterKeyProvider(createSecurityProvider())
    }

    fun createSecurityProvider(): SessionManager {
        // Combines the context, a fresh cipher and a fresh storage service;
        // createMasterKeyProvider calls it.
        return SessionManagerImpl(provideContext(), createCryptoHelper(), createStorageService())
    }

    fun init() {}

    fun createUserTokenService(): UserTokenService {
        // Uses the same two building blocks as createSecurityProvider, but as separate instances
        // rather than the ones held inside a session manager.
        return DefaultUserTokenService(createStorageService(), createCryptoHelper())
    }

    fun provideContext(): Context {
        // Every factory that needs a context goes through this, so each of them reads App.CONTEXT
        // at the moment it is called.
        return App.CONTEXT
    }

    fun createSessionRefreshService(): SessionRefresher {
        // Session refresh uses the same adapter setup as the other backend calls, so its cookie
        // manager comes from the same App.settings source.
        return HttpSessionRefreshService(createRestAdapter())
    }

    fun createAccountService(): KontoService {
        return HttpKontoService(createRestAdapter())
    }

    fun createTurnoverService(): UmsatzService {
        return HttpUmsatzService(createRestAdapter())
    }

    fun createPaymentInquiryService(): AuskunftService {
        // The AuskunftService interface is served here by HttpZahlungsverkehrauskunftService on
        // its own adapter.
        return HttpZahlungsverkehrauskunftService(createRestAdapter())
    }

    fun createNotificationService(): NotificationSettingsService {
        return HttpBenachrichtigungenService(createRestAdapter())
    }

    fun createSpecialTermsService(): QualalixService {
        return HttpQualalixService(createRestAdapter())
    }

    fun createAppointmentService(): TerminService {
        return HttpTerminService(createRestAdapter())
    }

    fun createCampaignService(): KampagnenService {
        return HttpKampagnenService(createRestAdapter())
    }

    fun createCommunicationService(): SolnonorService {
        return HttpSolnonorService(createRestAdapter())
    }

    fun createContactDataService(): ContactDataApi {
        // ContactDataApi here and ContactFormService below are separate interfaces with separate
        // implementations, each built on its own adapter.
        return HttpKontaktdatenService(createRestAdapter())
    }

    fun createConfigurationService(): KonfigurationService {
        return HttpAppKonfigurationService(createRestAdapter())
    }

    fun createContactService(): ContactFormService {
        return HttpKontaktService(createRestAdapter())
    }

    fun createOnlinePinService(): OnlinePinService {
        return HttpOnlinePinService(createRestAdapter())
    }

    fun createPeldatixService(): PeldatixService {
        return HttpPeldatixService(createRestAdapter())
    }

    fun createVersionService(): VersionService {
        return HttpVersionService(createRestAdapter())
    }

    fun createSecureAppManagementService(): SecureAppService {
        // Returns the imported SecureAppService, which is a different type from the fully
        // qualified one returned by createSecureAppTransactionService.
        return HttpSecureAppVerwaltungService(createRestAdapter())
    }

    fun createServiceNotificationsService(): HinweiseService {
        // Like every factory here, it keeps no reference to what it returns; the caller owns the
        // service and its adapter.
        return HttpServiceNotificationsService(createRestAdapter())
    }
}
