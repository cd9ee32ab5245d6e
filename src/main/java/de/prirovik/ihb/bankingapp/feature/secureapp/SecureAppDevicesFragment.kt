/*
 * Shows the signed-in user's SecureApp devices and lets the user lock, delete or activate devices,
 * log out, or sign in when no device user exists. The fragment owns a SecureAppModel whose three
 * ResultHolders are shared with SecureAppController, and presenters registered as fragment
 * callbacks react to them. The load holder drives DevicesLoadCallback, which fills the list or
 * switches to the sign-in panel. The lock and delete holders trigger a reload on success. The
 * adapter and action mode are created in onCreate, the binding in onCreateView, and the wiring in
 * onViewCreated. Options-menu visibility is derived from which fragmentFlipper child is shown and
 * from presenter state.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.binding.SecureAppDevicesBinding
import app.di.FeatureServices
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.presentation.ObservableRequestPresenter
import app.presentation.ServiceViewFlipperPresenter
import app.region.SettingsAction.Destination
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigationResult
import de.prirovik.ihb.bankingapp.feature.secureapp.abmelden.SecureAppAbmeldenNavigation
import de.prirovik.ihb.bankingapp.feature.secureapp.aktivierungscode.SecureAppAktivierungscodeNavigation
import de.prirovik.ihb.bankingapp.feature.secureapp.anmelden.SecureAppAnmeldenAuftragNavigation
import de.prirovik.ihb.bankingapp.feature.secureapp.hilfe.SecureAppHilfeNavigation
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer
import de.prirovik.ihb.bankingapp.json.SecureAppGeraet
import de.prirovik.ihb.bankingapp.json.SecureAppGeraete
import de.prirovik.ihb.mobile.app.R
import app.result.ResultHolder

/**
 * Geräteübersicht
 */
class SecureAppDevicesFragment : CallbackFragment() {

    override fun getEventName(): Destination.SecureAppSettings {
        return Destination.SecureAppSettings
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.secureappgeraete_title)
    }

    /**
     * The controller writes into these holders, and the callbacks registered in initPresenters
     * observe the same instances.
     */
    private val model = SecureAppModel()
    /**
     * This runs during fragment construction, so a missing user state makes the !! throw before
     * any lifecycle method runs.
     */
    private val presenter = SecureAppController(
        model,
        FeatureServices.secureAppFacade,
        App.settings.getUserState()!!.userStateHolder
    )
    /**
     * These lateinit fields are assigned in onCreateView and onCreate. Touching them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SecureAppDevicesBinding
    private lateinit var listAdapter: DeviceListAdapter
    private lateinit var actionMode: DeviceActionModeController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SecureAppDevicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listAdapter = DeviceListAdapter(context)
        // The controller is built after listAdapter because it is constructed with it. The !!
        // throws if the fragment has no navigatorActivity yet.
        actionMode = DeviceActionModeController(navigatorActivity!!, listAdapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the action mode through the controller once the fragment itself is destroyed, after
        // the superclass teardown.
        actionMode.finishActionMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews needs the binding from onCreateView.
        initViews()
        initPresenters()
        initActions()
        initMenuHost()
        // The initial load comes last so that the callbacks registered in initPresenters are
        // already listening when the load result arrives.
        loadDevicesIfEmpty()
    }

    protected fun initViews() {
        binding.listView.setAdapter(listAdapter)
    }

    protected fun initPresenters() {
        // Shows the locking progress text while blockState is pending and reloads the list once
        // locking succeeds.
        addFragmentCallback(object : ObservableRequestPresenter<NoContent>(
            context,
            model.blockState,
            R.string.progress_secureapp_geraet_sperren
        ) {
            override fun onResult(result: NoContent) {
                reloadAfterChange()
            }
        })
        // This is the same pattern for deleteState with the deletion progress text.
        addFragmentCallback(object : ObservableRequestPresenter<NoContent>(
            context,
            model.deleteState,
            R.string.progress_secureapp_geraet_loeschen
        ) {
            override fun onResult(result: NoContent) {
                reloadAfterChange()
            }
        })
        // Binds the device load result to the service flipper. Loading, error and success handling
        // are in DevicesLoadCallback.
        addFragmentCallback(
            DevicesLoadCallback(
                navigatorActivity!!, binding.serviceFlipper,
                model.serviceBenutzerGeraete
            )
        )
    }

    private fun initActions() {
        // Retry after a failed load switches back to the list child and requests the devices
        // again.
        binding.serviceFlipper.setOnRetryClickListener {
            showListAndLoad()
        }
        // Auswahl nach Anklicken des Elements umschalten
        binding.listView.setOnItemClickListener { position: Int ->
            actionMode.toggleSelection(position)
        }

        // Editierung starten (durch langes Klicken auf ein Element)
        binding.listView.setOnItemLongClickListener { position: Int ->
            actionMode.toggleActionMode()
            // A long press first toggles the action mode and then toggles the pressed row's
            // selection.
            actionMode.toggleSelection(position)
            // Returning true reports the long click as handled.
            true
        }

        // Abmeldung starten
        binding.logoutButton.setOnClickListener {
            startLogoutFlow()
        }

        actionMode.setListener(object : DeviceActionModeController.DeviceActionListener {
            // Sperren
            override fun onLock(geraet: SecureAppGeraet) {
                // The lock action goes through deleteDevice, which calls presenter.lockDevice with
                // the device id.
                deleteDevice(geraet)
            }

            // Freischalten
            override fun onUnlock(geraet: SecureAppGeraet) {
                // The unlock action opens the same activation-code navigation as the add menu
                // item, for the current user.
                openActivationForDevice(geraet)
            }

            // Löschen
            override fun onDelete(geraet: SecureAppGeraet) {
                // The delete action goes through blockDevice, which calls presenter.removeDevice
                // with the device id.
                blockDevice(geraet)
            }
        })
    }

    private fun initMenuHost() {
        // requireActivity throws if the fragment is detached. Because the provider is bound to
        // viewLifecycleOwner at RESUMED, its items are shown only while the view is resumed and
        // are dropped with the view.
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_secureapp_geraete, menu)
                }

                override fun onPrepareMenu(menu: Menu) {
                    super.onPrepareMenu(menu)
                    // Child 0 is the device list and child 1 is the sign-in panel.
                    val displayedChild = binding.fragmentFlipper.displayedChild
                    val listShown = displayedChild == 0
                    val secureAppActive = presenter.isSecureAppActive()
                    val deviceListEmpty = presenter.isDeviceListEmpty()

                    // Neuer Aktivierungscode ausgeben
                    val itemAdd = menu.findItem(R.id.action_geraet_add)
                    // Example: with child 0 shown, SecureApp active and no devices, add is visible
                    // while edit and help are hidden. With child 1 shown, only help is visible.
                    itemAdd.isVisible = listShown && secureAppActive

                    // Lösch- und Sperr-Modus ein-/ausschalten
                    val itemEdit = menu.findItem(R.id.action_geraet_edit)
                    itemEdit.isVisible = listShown && !deviceListEmpty

                    // Hilfeseite öffnen
                    val itemHelp = menu.findItem(R.id.action_anmelden_help)
                    itemHelp.isVisible = displayedChild == 1
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    val itemId = menuItem.itemId
                    if (itemId == R.id.action_geraet_edit) {
                        startEditMode()
                        return true
                    } else if (itemId == R.id.action_geraet_add) {
                        addDevice()
                        return true
                    } else if (itemId == R.id.action_anmelden_help) {
                        openHelp()
                        return true
                    }
                    // Unknown ids return false so other menu handlers can process them.
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    private fun loadDevicesIfEmpty() {
        // A reload is triggered only while the presenter reports an empty device list.
        if (presenter.isDeviceListEmpty()) {
            showListAndLoad()
        }
    }

    private fun showListAndLoad() {
        // Switching to child 0 before loading hides the sign-in panel. The menu visibility in
        // onPrepareMenu then treats the list as shown.
        binding.fragmentFlipper.displayedChild = 0
        presenter.loadDevices()
    }

    /**
     * Gerät sperren
     *
     * @param geraet das Gerät, das gesperrt werden soll
     */
    private fun deleteDevice(geraet: SecureAppGeraet) {
        presenter.lockDevice(geraet.id)
    }

    /**
     * Gerät löschen
     *
     * @param geraet das Gerät, das gelöscht werden soll
     */
    private fun blockDevice(geraet: SecureAppGeraet) {
        presenter.removeDevice(geraet.id)
    }

    /**
     * Neues Gerät anlegen, Aktivierungscode ausgeben
     */
    private fun addDevice() {
        openActivationCode()
    }

    /**
     * Gerätebenutzerkonto abmelden
     */
    private fun startLogoutFlow() {
        // This takes the first destructuring component of the last successful snapshot. The !!
        // throws if no load has succeeded yet, so logout depends on a completed device load.
        val (benutzer) = model.serviceBenutzerGeraete.observableSuccess.get()!!
        Navigator.startNavigationForResult(
            context,
            SecureAppAbmeldenNavigation(benutzer),
            object : ResultCallback {
                override fun onResult(intent: Intent) {
                    val result = NavigationResult.retrieveNavigationResult(
                        intent,
                        AuftragNavigationResult::class.java
                    )
                    // Only a returned AuftragNavigationResult finishes the hosting activity. A
                    // flow left without a result keeps this screen open.
                    if (result != null) {
                        navigatorActivity?.finish()
                    }
                }
            })
    }

    /**
     * Aktivierungscode generieren/ausgeben
     */
    private fun openActivationCode() {
        // It has the same precondition as logout: a successful snapshot must already be held.
        val (benutzer) = model.serviceBenutzerGeraete.observableSuccess.get()!!
        Navigator.startNavigation(context, SecureAppAktivierungscodeNavigation(benutzer))
    }

    /**
     * Zum Listenteil wechseln und neu laden
     */
    private fun reloadAfterChange() {
        showListAndLoad()
    }

    /**
     * Löschen- und Sperren-Modus starten
     */
    private fun startEditMode() {
        actionMode.startActionMode()
    }

    /**
     * Anmeldebereich anzeigen
     */
    private fun showSignInPrompt() {
        binding.fragmentFlipper.displayedChild = 1
        // The button's click listener is assigned again each time the panel is shown.
        binding.loginPanel.button.setOnClickListener {
            startSignIn()
        }
    }

    /**
     * Prozess zur Anmeldung eines nicht vorhandenen Gerätebenutzers
     */
    private fun startSignIn() {
        Navigator.startNavigationForResult(
            context,
            SecureAppAnmeldenAuftragNavigation(),
            object : ResultCallback {
                override fun onResult(intent: Intent) {
                    val result = NavigationResult.retrieveNavigationResult(
                        intent,
                        AuftragNavigationResult::class.java
                    )
                    // Only a completed sign-in with an AuftragNavigationResult reloads, which also
                    // switches back to the list child.
                    if (result != null) {
                        reloadAfterChange()
                    }
                }
            })
    }

    /**
     * Hilfeseite öffnen
     */
    private fun openHelp() {
        Navigator.startNavigation(context, SecureAppHilfeNavigation())
    }

    /**
     * Freischaltungsseite für das gewählte Gerät starten
     *
     * @param geraet
     */
    private fun openActivationForDevice(geraet: SecureAppGeraet) {
        openActivationCode()
    }

    /**
     * Text anzeigen, welcher Benutzer hier gerade angemeldet ist
     *
     * @param benutzer der angemeldete Gerätebenutzer
     */
    private fun showUserLabel(benutzer: SecureAppBenutzer) {
        // The header text is built by getSpannedBoldParameter from secureappgeraete_text1 and the
        // user's benutzerkennung.
        binding.introHeader.setText(getSpannedBoldParameter(
            R.string.secureappgeraete_text1, benutzer.benutzerkennung
        ))
    }

    /**
     * Liste aller Geräte des Benutzers anzeigen
     *
     * @param geraete zu zeigende Geräte
     */
    private fun updateDeviceList(geraete: SecureAppGeraete) {
        // The adapter receives a new mutable copy of geraete.list rather than the snapshot's own
        // list.
        listAdapter.setItems(geraete.list.toMutableList())
    }

    /**
     * Menüanzeigen neu zeichnen.
     */
    private fun refreshMenu() {
        // Invalidating makes onPrepareMenu run again, so item visibility follows the new flipper
        // child and presenter state.
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Presenter der Liste aller Geräte.
     *
     * Lädt und zeigt die Liste, lässt den Ladebildschirm anzeigen
     * und verarbeitet Fehlermeldungen.
     */
    inner class DevicesLoadCallback(
        activity: NavigatorActivity,
        flipper: ServiceViewFlipper,
        holder: ResultHolder<SecureAppSnapshot>
    ) :
        ServiceViewFlipperPresenter<SecureAppSnapshot>(activity, flipper, holder) {
        override fun onError(error: AppError?) {
            // A missing device-user login is shown as the sign-in panel instead of the flipper's
            // error view. Every other error, including null, goes to the default handling.
            if (error == ErrorCodes.SecureAppErrors.anmeldungFehlt) {
                showSignInPrompt()
            } else {
                super.onError(error)
            }
            // The menu is refreshed in both branches because the displayed child and the presenter
            // state may have changed.
            refreshMenu()
        }

        /**
         * On success, the user label and the device list are updated from the snapshot before the
         * menu is recomputed.
         */
        override fun onLoaded(result: SecureAppSnapshot) {
            showUserLabel(result.benutzer)
            updateDeviceList(result.geraete)
            refreshMenu()
        }
    }

    companion object

}
