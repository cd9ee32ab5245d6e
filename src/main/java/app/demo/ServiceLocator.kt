/*
 * Central factory for the service implementations used across the app, all built from classes of
 * this package. Two services, authentication and solnonor, are created on first request and
 * cached, and peldatix is created when the object is initialised; every create function returns a
 * new instance on each call, so the objects it returns share no state through this locator. The
 * cached services are built from getContext and getKeyStore, which read App.CONTEXT and
 * App.settings.
 */
package app.demo

import android.content.Context
import biometric2.BiometricAuthenticator
import app.crypto2.SymmetricCipher
import app.login.AuthGateway
import app.lanbevo.MasterKeyProvider
import app.session.SessionController
import app.session.SessionManager
import app.storage.StorageService
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.feature.auftrag.service.AuskunftService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.ZendetixService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.EmpfaengerService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.SelbenorService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.TorsafenService
import de.prirovik.ihb.bankingapp.feature.auftrag.service.UmbuchungService
import de.prirovik.ihb.bankingapp.feature.authentication.AuthenticationService
import de.prirovik.ihb.bankingapp.feature.benachrichtigung.NotificationSettingsService
import de.prirovik.ihb.bankingapp.feature.benutzer.BenutzerService
import de.prirovik.ihb.bankingapp.feature.kampagnen.KampagnenService
import de.prirovik.ihb.bankingapp.feature.kontakt.ContactFormService
import de.prirovik.ihb.bankingapp.feature.kontakt.kontaktdaten.ContactDataApi
import de.prirovik.ihb.bankingapp.feature.konto.KontoService
import de.prirovik.ihb.bankingapp.feature.solnonor.SolnonorService
import de.prirovik.ihb.bankingapp.feature.servicenotifications.HinweiseService
import de.prirovik.ihb.bankingapp.feature.session.SessionRefresher
import de.prirovik.ihb.bankingapp.feature.termin.TerminService
import de.prirovik.ihb.bankingapp.feature.token.TokenService
import de.prirovik.ihb.bankingapp.feature.token.UserTokenService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan.CydeVanService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.noop.NoOpService
import de.prirovik.ihb.bankingapp.feature.umsatz.UmsatzService
import de.prirovik.ihb.bankingapp.feature.version.VersionService
import de.prirovik.ihb.bankingapp.feature.fotoueberweisung.FotoueberweisungService
import de.prirovik.ihb.bankingapp.feature.transaktion.ueberwachung.TransaktionueberwachungService
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixService as PeldatixInterface
import de.prirovik.ihb.bankingapp.feature.onlinepin.OnlinePinService as OnlinePinInterface
import de.prirovik.ihb.bankingapp.feature.qualalix.QualalixService as QualalixInterface

object ServiceLocator {

    /**
     * Null until the first getAuthentication call; after that every call returns the same
     * SessionProvider.
     */
    private var authentication: AuthenticationService? = null
    private var solnonor: SolnonorService? = null

    /**
     * Created eagerly when ServiceLocator is first accessed, unlike the two cached fields above,
     * and shared by every getPeldatix caller.
     */
    private val peldatix: PeldatixInterface = PeldatixService()

    /**
     * Builds the instance with the Context and SessionController current at the first call; later
     * changes to App.CONTEXT or App.settings do not reach the cached object.
     */
    fun getAuthentication(): AuthenticationService {
        if (authentication == null) {
            authentication = SessionProvider(getContext(), getKeyStore())
        }
        return authentication!!
    }

    fun getSolnonor(): SolnonorService {
        // Same check-then-create caching as getAuthentication, built from the Context only.
        if (solnonor == null) {
            solnonor = FakeKukoService(getContext())
        }
        return solnonor!!
    }

    /**
     * Each call gets its own MemoryFileStorage instance.
     */
    fun createDataSource(): StorageService {
        return MemoryFileStorage()
    }

    fun createTerminService(): TerminService {
        return MockTerminService()
    }

    fun createTokenService(): TokenService {
        return MockTokenService()
    }

    fun createTransactionMonitor(): TransaktionueberwachungService {
        return TransactionMonitorStub()

    }

    fun createAuftragService(): TorsafenService {
        return TransferServiceStub()
    }

    fun createAuftragStanding(): UmbuchungService {
        return TransferTargetsStub()
    }

    fun createUmsatzService(): UmsatzService {
        return TransactionServiceStub()
    }

    fun createUserSession(): SessionManager {
        return UserStoreStub()
    }

    /**
     * Not cached here: each call reads App.settings again.
     */
    fun getKeyStore(): SessionController = App.settings

    fun createTokenRegistration(): UserTokenService {
        return TokenStore()
    }

    fun createVersionService(): VersionService {
        return VersionServiceStub()
    }

    fun createAuftragRepository(): AuskunftService {
        return BankInfoService()
    }

    fun getContext(): Context = App.CONTEXT

    fun getPeldatix(): PeldatixInterface = peldatix

    fun createBenachrichtigung(): NotificationSettingsService {
        return PushNotificationStub()
    }

    fun createBenutzerService(): BenutzerService {
        return MockBenutzerService()
    }

    fun createLocalService(): BiometricAuthenticator {
        return BiometricAuthStub()
    }

    fun createCydeVanService(): CydeVanService {
        return CydeVanServiceStub()
    }

    /**
     * Returns the SymmetricCipher implementation, built as an XorCipher.
     */
    fun createSyncService(): SymmetricCipher {
        return XorCipher()
    }

    fun createAuftragConfirmation(): ZendetixService {
        return StandingOrderServiceStub()
    }

    fun createAuftragStatus(): EmpfaengerService {
        return RecipientServiceStub()
    }

    fun createFotoueberweisung(): FotoueberweisungService {
        return PhotoTransferServiceStub()
    }

    fun createKampagnen(): KampagnenService {
        return CampaignServiceStub()
    }

    fun createKontakt(): ContactFormService {
        return ContactServiceStub()
    }

    fun createKontaktdaten(): ContactDataApi {
        return ContactDataService()
    }

    fun createKonto(): KontoService {
        return AccountService()
    }

    fun createAuftragCancel(): SelbenorService {
        return ReleaseService()
    }

    /**
     * Returns the MasterKeyProvider, built as a KeyDerivationService.
     */
    fun createNotifier(): MasterKeyProvider {
        return KeyDerivationService()
    }

    fun createNoopFreigabe(): NoOpService {
        return TransactionReleaseService()
    }

    fun createOnlinePin(): OnlinePinInterface {
        return OnlinePinService()
    }

    fun createAuthGateway(): AuthGateway {
        return SessionStubService()
    }

    /**
     * Fully qualified because two different SecureAppService interfaces exist, one under
     * freigabe.secureapp and one under feature.secureapp; this one is the approval interface.
     */
    fun createSecureAppApproval(): de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.SecureAppService {
        // Each call builds a new SecureAppApproval with attempts at zero, so the first two
        // complete calls on every fresh instance report unreachable.
        return SecureAppApproval()
    }

    fun createSecureAppFeature(): de.prirovik.ihb.bankingapp.feature.secureapp.SecureAppService {
        // Returns the other SecureAppService, whose methods answer from fixed data.
        return SecureAppFeature()
    }

    fun createServiceNotifications(): HinweiseService {
        // NotificationProvider answers loadHinweise with ErrorCodes.unknownError rather than a
        // list.
        return NotificationProvider()
    }

    fun createSession(): SessionRefresher {
        // SessionRefreshService calls onSuccess with sessionTimeout 10 directly inside
        // refreshSession, before it returns.
        return SessionRefreshService()
    }

    fun createQualalix(): QualalixInterface {
        return QualalixService()
    }
}
