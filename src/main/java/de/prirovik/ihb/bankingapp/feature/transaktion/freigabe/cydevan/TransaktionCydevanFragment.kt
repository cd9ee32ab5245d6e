/*
 * The navigation read in onCreate carries the bank's chipTAN init answer. initViews turns that
 * answer into the order text, the manual instructions and a FlickerController. The left/right
 * switch picks the flipper side, and only the flicker side runs the controller; onResume restarts
 * it and onPause stops it. Submitting checks that the TAN is not blank, builds a CydeVan with the
 * entry type read from the switch, and sends it to the service. The answer lands in a result
 * holder that the finish presenter turns into the result screens.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CydevanInputBinding
import app.binding.TransaktionCydevanGeneratorBinding
import app.di.FeatureServices
import app.region.SettingsAction
import app.result.ResultHolder
import app.ui.binding.ValidatedTextPresenter
import app.validation.ObservableStringValidation
import app.validation3.TanValidationMapper
import app.validation4.NotBlankValidation
import app.validation6.ObservableStringValidator
import app.validation6.Validator
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.AuftragTextRenderer
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeFragment
import de.prirovik.ihb.bankingapp.json.CydeVan
import de.prirovik.ihb.bankingapp.json.TransaktionFinished
import de.prirovik.ihb.mobile.app.R
import flicker.FlickerController
import flicker.FlickerData
import flicker.FlickerPlayer

/**
 * Approval with the chipTAN card: shows the flicker code for the TAN generator (or, switched to manual entry, the
 * start code and the payee's IBAN digits to type in) and completes the order with the TAN the generator gives. A
 * refused TAN is shown in a dialog and may be entered again; the end goes to the result screens as the other methods.
 */
class TransaktionCydevanFragment : TransaktionFreigabeFragment() {
    override fun getEventName() = SettingsAction.Destination.TransactionApproval.CydeVan
    override fun getCancelMessage() = getString(R.string.transaktionfreigabe_cancel_generic)

    /**
     * Set in onCreate, before any view method reads cydeVanInit or the order text.
     */
    private lateinit var navigation: TransaktionCydevanNavigation
    private lateinit var binding: CydevanInputBinding
    private lateinit var generator: TransaktionCydevanGeneratorBinding
    /**
     * Created in initViews; the click handlers, showGenerator and runFlicker all use it
     * afterwards.
     */
    private lateinit var flickerController: FlickerController
    /**
     * The fragment's own record of whether the flicker runs. runFlicker keeps it, the controller
     * and the button text in step, and the start/stop button toggles on it.
     */
    private var flickerRunning = false

    /**
     * Holds the TAN text that ValidatedTextPresenter binds to the input field; tanGate checks only
     * that it is not blank.
     */
    private val tan = ObservableStringValidation()
    private val tanGate: Validator = ObservableStringValidator(tan, NotBlankValidation())
    /**
     * The completion call writes its answer here, and the finish presenter from initPresenters
     * reacts to it.
     */
    private val result = ResultHolder<TransaktionFinished>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews, which reads cydeVanInit and text from this navigation.
        navigation = Navigator.retrieveNavigation(this, TransaktionCydevanNavigation::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CydevanInputBinding.inflate(inflater, container, false)
        // The generator's instructions sit between the flicker/manual switch and the TAN field.
        val content = binding.transaktionCydevan
        // Inflated against content so it gets that parent's layout params, but not attached, so it
        // can be inserted at a chosen position.
        generator = TransaktionCydevanGeneratorBinding.inflate(inflater, content, false)
        // If the switch is child 2 of content, the instructions go in at index 3 and everything
        // from the old index 3 on moves down one place.
        content.addView(generator.root, content.indexOfChild(binding.generatorTyp) + 1)
        return binding.root
    }

    override fun getDisplayTitle(): String = getString(R.string.transaktionfreigabe_cydevan_title)

    override fun initViews() {
        // The init answer is read once here; the start code, starred IBAN and flicker data all
        // come from it.
        val init = navigation.cydeVanInit
        AuftragTextRenderer().renderAuftragMap(requireContext(), binding.auftragtextContainer, navigation.text)
        binding.generatorTyp.setTextLeft(R.string.transaktionfreigabe_cydevan_flicker)
        binding.generatorTyp.setTextRight(R.string.transaktionfreigabe_cydevan_manuell)
        val manuell = generator.cydevanManuellLayout
        manuell.manuellInstructions1.text = getString(R.string.transaktionfreigabe_cydevan_startcode, init.startcode)
        // Without a starred IBAN the second instruction is hidden and only the start code is
        // shown.
        if (init.ibanAusgesternt != null) {
            manuell.manuellInstructions2.text = getString(
                R.string.transaktionfreigabe_cydevan_iban, init.ibanAusgesternt, init.ibanAusgesternteZiffern
            )
        } else {
            manuell.manuellInstructions2.visibility = View.GONE
        }
        // Built from the flicker view and the init flicker data; the size and speed handlers
        // change its settings later.
        flickerController = FlickerController(
            FlickerData(generator.cydevanFlickerLayout.flicker, init.flickerdaten),
            FlickerPlayer(requireContext())
        )
        // Sets the enabled state of the four size and speed buttons from the controller's starting
        // values, before any click.
        updateFlickerButtons()
    }

    override fun initPresenters() {
        addFragmentCallback(ValidatedTextPresenter(binding.tan, tan, TanValidationMapper()))
        // navigatorActivity!! throws if the fragment has no activity yet.
        addFragmentCallback(object : TransaktionFinishPresenter(navigatorActivity!!, result) {
            // The success text is built from the approval time, shown as a German date and a time.
            override fun buildSuccessMessage(result: TransaktionFinished): String {
                val freigabezeitpunkt = result.freigabezeitpunkt
                return getString(
                    R.string.transaktionfreigabe_successful_cydevan,
                    freigabezeitpunkt.formatGermanDate(),
                    freigabezeitpunkt.formatTime()
                )
            }
        })
    }

    override fun initActions() {
        val flicker = generator.cydevanFlickerLayout
        binding.generatorTyp.setOnSelectionChangedListener { showGenerator() }
        // Selecting the left side through the switch fires the selection listener above, so
        // showGenerator flips the view and starts the flicker.
        generator.cydevanManuellLayout.manuellButton.setOnClickListener { binding.generatorTyp.selectLeft() }
        // Toggles: a running flicker stops and a stopped one starts.
        flicker.flickerButton.setOnClickListener { runFlicker(!flickerRunning) }
        flicker.flickerHelp.setOnClickListener { Navigator.startNavigation(requireContext(), FlickerHilfeNavigation()) }
        // Each change is followed by a fresh limit check, so a button greys out as soon as its
        // limit is reached.
        flicker.sizeNegative.setOnClickListener { flickerController.decreaseGroesse(); updateFlickerButtons() }
        flicker.sizePositive.setOnClickListener { flickerController.increaseGroesse(); updateFlickerButtons() }
        flicker.speedNegative.setOnClickListener { flickerController.decreaseTempo(); updateFlickerButtons() }
        flicker.speedPositive.setOnClickListener { flickerController.increaseTempo(); updateFlickerButtons() }
        binding.button.setOnClickListener {
            // A blank TAN sends nothing.
            if (tanGate.isValid()) {
                val eingabeArt =
                    if (binding.generatorTyp.isLeftSelected) CydeVan.EingabeArt.Flicker else CydeVan.EingabeArt.Manuell
                // The answer goes to the result holder, so success and failure take the same path
                // as in the other approval methods.
                FeatureServices.cydeVanService().completeTransaction(CydeVan(tan.value!!, eingabeArt), result)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the flicker on every resume if the flicker side is selected, since onPause
        // stopped it.
        showGenerator()
    }

    override fun onPause() {
        super.onPause()
        // Stops on every pause, so the flicker never keeps running while the fragment is not in
        // front.
        runFlicker(false)
    }

    /** The flipper shows the side the switch picks; the flicker code runs while it is shown. */
    private fun showGenerator() {
        val flicker = binding.generatorTyp.isLeftSelected
        // Child 0 is shown for the flicker side and child 1 for manual entry.
        generator.flipper.displayedChild = if (flicker) 0 else 1
        // Switching to manual entry stops the flicker, and switching back starts it again.
        runFlicker(flicker)
    }

    private fun runFlicker(run: Boolean) {
        flickerRunning = run
        if (run) flickerController.startFlicker() else flickerController.stopFlicker()
        // The button label follows run, so after any call it names the action that is still
        // possible.
        generator.cydevanFlickerLayout.flickerButton.setText(if (run) R.string.flicker_stop else R.string.flicker_start)
    }

    /** A size or speed button is disabled at its limit. */
    private fun updateFlickerButtons() {
        val flicker = generator.cydevanFlickerLayout
        val groesse = flickerController.getGroesseValue()
        val tempo = flickerController.getTempoValue()
        // When the size is at its minimum, only the minus button is disabled and plus stays
        // enabled.
        flicker.sizeNegative.isEnabled = !groesse.isAtMin()
        flicker.sizePositive.isEnabled = !groesse.isAtMax()
        flicker.speedNegative.isEnabled = !tempo.isAtMin()
        flicker.speedPositive.isEnabled = !tempo.isAtMax()
    }
}
