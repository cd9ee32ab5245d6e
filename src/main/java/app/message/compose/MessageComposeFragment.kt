/*
 * Runs the screen for writing a new message, replying to one or editing a draft, with an optional
 * SMS or e-mail notification, a subject topic and file or photo attachments. The view model's
 * observable fields are the shared state: bindings and callbacks registered through
 * addFragmentCallback mirror them onto the views, and the presenter built from the same view model
 * writes request results into them. User actions (send, save on leaving, open, add or delete
 * attachments, pick a topic) go to the presenter, and their results return through those fields to
 * the callback classes at the end. Fields are filled in order: navigation in onCreate, binding in
 * onCreateView, then dialog, watcher, adapter and action mode in initViews, which initPresenters
 * and initActions read.
 */
package app.message.compose

import app.analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.melvilia.attachment.AttachmentOpener
import app.melvilia.attachment.KukoUploadStorage
import attachments.AttachmentUpload
import app.binding3.CompoundButtonBinding
import app.binding3.ViewVisibilityBinding
import app.dialogs.SingleChoiceDialog
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.camera.CameraExternResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.camera.CameraNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.camera.CameraNavigationProvision
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.filepicker.FilePickerExternResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.filepicker.FilePickerNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.filepicker.FilePickerNavigationProvision
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequestCameraForPhoto
import de.prirovik.ihb.bankingapp.core.framework.permissions.Permissions
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.core.util.KeyboardUtils
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigationResult
import de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.nachricht.schreiben.NachrichtSchreibenNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.KukoKonfiguration
import de.prirovik.ihb.bankingapp.json.KukoNachrichtthemen
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.mobile.app.R
import animation.ExpandCollapseHelper
import app.confirmation.HeaderText
import app.confirmation.TextBlockList
import kuko.messages.MimeTypeResolver
import app.events.Notification2
import app.result.ResultHolder
import app.service.ObservableService
import app.observable.ObservableEntityField
import app.presenters.BooleanTriggerPresenter
import app.presenters.ObservablePresenter
import app.transfer.OrderType
import app.presentation.DefaultObservableFieldPresenter
import app.presentation.ObservableRequestPresenter
import app.presentation.TransaktionFreigabePresenter
import app.ui.binding.TextViewPresenter
import app.ui.binding.ValidatedTextPresenter
import datetime.GermanTime
import app.region.SettingsAction
import app.binding2.ViewVisibilityBinding as TriggerViewBinding
import app.validation3.EmailValidationMapper
import app.validation3.MessageValidationMapper
import app.validation3.PhoneNumberValidationMapper
import app.binding.MessageWriteBinding
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Fragment for the mask to write a new message.
 */
class MessageComposeFragment : BindingFragment() {

    /**
     * Local store for attachment files: camera photos are created here and picker bytes are
     * written here before their names are handed to the presenter.
     */
    private val attachments = KukoUploadStorage()

    /**
     * Shared state between this fragment's bindings and the presenter; every result holder and
     * form field used below lives here.
     */
    private val viewModel = KukoViewModel()

    /**
     * Built once with the view model above, so any result the presenter produces shows up in the
     * fields the callbacks observe.
     */
    private val presenter = KukoMessagingFactory().create(viewModel)

    /**
     * Assigned in onCreateView; any access before the view exists throws.
     */
    private lateinit var binding: MessageWriteBinding

    /**
     * Read in onCreate; supplies the reply and draft flags, the message being answered or edited,
     * and an optional preset topic.
     */
    private lateinit var navigation: NachrichtSchreibenNavigation

    /**
     * Its valid flag is the only gate for sending and for saving a draft.
     */
    private lateinit var nachrichtTextWatcher: CharCountWatcher

    private lateinit var listAdapter: AttachmentUploadAdapter

    /**
     * Multi-select mode over the attachment list, used to delete uploads.
     */
    private lateinit var actionMode: SelectionActionMode

    private lateinit var themenListDialog: TopicListDialog

    /**
     * Snapshot of subject, text and attachment names taken at first start when a message was
     * passed in; stays null for a new message and is compared with the current form on back.
     */
    private var draft: NachrichtFormularEingabe? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched here rather than in a later step because getDisplayTitle and onFirstStart both
        // read it.
        navigation = Navigator.retrieveNavigation(this, NachrichtSchreibenNavigation::class.java)
    }

    override fun getDisplayTitle(): String {
        // The reply flag is checked first, so a message that is both a reply and a draft gets the
        // reply title.
        return if (navigation.isAntwort) {
            getString(R.string.solnonor_nachrichtbeantworten_title)
        } else if (navigation.isEntwurf) {
            getString(R.string.solnonor_nachrichtbearbeiten_title)
        } else {
            getString(R.string.solnonor_nachrichtschreiben_title)
        }
    }

    override fun getEventName(): SettingsAction.Destination.WriteMessage {
        return SettingsAction.Destination.WriteMessage
    }

    override fun initPresets() {
        // Subject and text of the notification
        viewModel.breachEmailSubject.set(getString(R.string.solnonor_nachrichtschreiben_benachrichtigung_betreff))
        // Preset subject and body for the notification, set before any binding reads them.
        viewModel.breachEmailBody.set(getString(R.string.solnonor_nachrichtschreiben_benachrichtigung_nachricht))
    }

    override fun initPresenters() {
        // Each switch is tied to a boolean field; the VisibilityObservers below watch the same
        // fields to expand or collapse the matching input.
        addFragmentCallback(CompoundButtonBinding(binding.benachrichtigungSwitchSms, viewModel.benachrichtigungsChanelAvaiable))
        addFragmentCallback(CompoundButtonBinding(binding.benachrichtigungSwitchEmail, viewModel.inErreichbarkeitEingefügt))

        addFragmentCallback(VisibilityObserver(viewModel.benachrichtigungsChanelAvaiable, binding.benachrichtigungSms))
        addFragmentCallback(VisibilityObserver(viewModel.inErreichbarkeitEingefügt, binding.benachrichtigungEmail))

        // Each input is paired with its view-model field and the mapper that checks it; the
        // subject uses its own required check.
        addFragmentCallback(ValidatedTextPresenter(binding.betreff.floatingLabel, viewModel.kukoSubjectValidation, SubjectRequiredCheck()))
        addFragmentCallback(ValidatedTextPresenter(binding.nachricht, viewModel.kukoMesseges, MessageValidationMapper()))
        addFragmentCallback(ValidatedTextPresenter(binding.benachrichtigungEmail, viewModel.emailAddress, EmailValidationMapper()))
        addFragmentCallback(ValidatedTextPresenter(binding.benachrichtigungSms, viewModel.phoneNumber, PhoneNumberValidationMapper()))

        addFragmentCallback(ViewVisibilityBinding(binding.benachrichtigungSmsContainer, viewModel.smsContainerVisible))
        addFragmentCallback(ViewVisibilityBinding(binding.benachrichtigungEmailContainer, viewModel.emailContainerVisible))

        // Adds nothing on success; it only reports the configuration request to the base
        // presenter, which handles progress.
        addFragmentCallback(ConfigLoadingCallback(context, viewModel.kukoKonfigResult))

        // Follows the message field's validation result rather than the text itself.
        addFragmentCallback(TextCountObserver(viewModel.kukoMesseges.observableValidationError, binding.textCount))

        addFragmentCallback(TriggerViewBinding(viewModel.kukoSubject, binding.betreff))
        // Show a placeholder text while no subject is selected
        addFragmentCallback(object : TextViewPresenter<String?>(binding.betreff.editText, viewModel.kukoSubject) {
            // A null subject shows the description text, so clearSubject brings the placeholder
            // back.
            override fun toDisplayText(s: String?): String {
                return s ?: getString(R.string.solnonor_nachrichtschreiben_betreff_beschreibung)
            }
        })

        // Set before the trigger presenter below is registered; that presenter reacts to changes
        // of this flag to refresh the attachment list.
        viewModel.isBusy.set(true)
        // Show the attachment list only when it has entries
        addFragmentCallback(object : BooleanTriggerPresenter(viewModel.isBusy) {
            override fun onChanged() {
                // INVISIBLE rather than GONE, so the frame keeps its space in the layout when the
                // list is empty.
                binding.listFrame.visibility = if (listAdapter.getCount() > 0) View.VISIBLE else View.INVISIBLE
                // The adapter holds the view model's attachment list set in initViews, so it only
                // needs telling that the list changed.
                listAdapter.notifyDataSetChanged()
            }
        })
        // Needs themenListDialog, which initViews must already have created.
        addFragmentCallback(TopicSelectionCallback(viewModel.kukoTopic, viewModel.kukoSubject, themenListDialog))
        // Each of these requires a navigator activity; the forced unwrap throws if the fragment is
        // not attached to one.
        addFragmentCallback(AttachmentOpener(navigatorActivity!!, viewModel.attachmentResult))
        addFragmentCallback(DeleteProgressCallback(navigatorActivity!!, viewModel.deleteResult))
        addFragmentCallback(TransactionReleaseCallback(navigatorActivity!!, viewModel.freigabeResult))
        // A successful cancelResult ends the screen with an Update order result, the same way
        // finishWithSuccess always does.
        addFragmentCallback(object : ObservableRequestPresenter<NoContent>(navigatorActivity!!, viewModel.cancelResult, R.string.progress_saving) {
            override fun onResult(data: NoContent) {
                finishWithSuccess()
            }
        })
        addFragmentCallback(LoadProgressCallback(navigatorActivity!!, viewModel.noContentResult))
        // Any error on the no-content request shows the generic unknown-error dialog, whatever the
        // actual error was, and the screen closes once it is dismissed.
        addFragmentCallback(object : DefaultObservableFieldPresenter<AppError>(viewModel.noContentResult.errorField()) {
            override fun onValue(data: AppError) {
                val dialog = MessageHelper.showErrorDialog(context, ErrorCodes.unknownError)
                dialog.setOnDismissListener { closeScreen() }
            }
        })
    }

    override fun initViews() {
        // Reads the topic list only when it is shown, so it can be created before the
        // configuration has loaded.
        themenListDialog = TopicListDialog(context, R.string.kontakt_kontaktformular_field_thema, viewModel.kukoTopic, viewModel.kukoSubject)
        nachrichtTextWatcher = CharCountWatcher(context)
        binding.nachricht.editText!!.addTextChangedListener(nachrichtTextWatcher)
        listAdapter = AttachmentUploadAdapter(context)
        actionMode = SelectionActionMode(navigatorActivity!!, listAdapter)
        binding.listView.setAdapter(listAdapter)
        // Hands over the view model's list itself; buildDraft reads the same list.
        listAdapter.setItems(viewModel.attachments)
    }

    override fun initActions() {
        // Deleting the items selected in action mode goes through the presenter, and its progress
        // appears through deleteResult.
        actionMode.setActionListener(object : SelectionActionMode.DeleteListener {
            override fun onDelete(data: AttachmentUpload) {
                presenter.deleteAttachment(data)
            }
        })

        // Specify the actions when the element was clicked and when a long click was made
        binding.listView.setOnItemClickListener { position ->
            if (actionMode.isActionModeActive()) actionMode.selectItem(position)
            else {
                // Outside action mode a tap opens the attachment; the result reaches
                // AttachmentOpener through attachmentResult.
                val fileMeta: AttachmentUpload = listAdapter.getItem(position)!!
                presenter.openAttachment(fileMeta)
            }
        }
        binding.listView.setOnItemLongClickListener { position ->
            actionMode.toggleActionMode()
            actionMode.selectItem(position)
            // Consumes the long click so no normal click follows it.
            true
        }

        // Set up listeners to handle the clicking of the buttons
        binding.betreff.setOnClickListener { onAttachmentMenuClick() }
        binding.betreff.eraseIcon.setOnClickListener { clearSubject() }
        binding.buttonSend.setOnClickListener { onSendClick() }
    }

    override fun onFirstStart() {
        val nachrichtDetails = navigation.nachricht
        // Called even for a new message, with a null argument.
        presenter.loadMessage(nachrichtDetails)
        if (nachrichtDetails != null) {
            // Takes the attachment list as it stands at this moment; later changes count as edits
            // on back.
            draft = buildDraft(nachrichtDetails.betreff, nachrichtDetails.text, viewModel.attachments)
        }
    }

    override fun onResume() {
        super.onResume()
        // Virus-scan polling runs only between resume and pause.
        presenter.pollVirenscanStatus()
    }

    override fun onPause() {
        super.onPause()
        presenter.stopScanPolling()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MessageWriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle in the RESUMED state, so the camera and attachment entries
        // are only present while the screen is resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_nachrichtschreiben, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_nachrichtenuebersicht_camera -> {
                        KeyboardUtils.hideKeyboardFor(requireActivity())
                        requestCameraPermission()
                        return true
                    }
                    R.id.action_nachrichtenuebersicht_attachment -> {
                        // Hide the keyboard
                        KeyboardUtils.hideKeyboardFor(requireActivity())
                        openFilePicker()
                        return true
                    }
                }
                // Unknown items are left for other menu providers.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends any open selection mode along with the fragment.
        actionMode.finishActionMode()
    }

    override fun onBackPressed(): Boolean {
        // Null subject or text is turned into an empty string, so a form with no subject and text
        // "Hi" becomes ("", "Hi", names) for the comparison.
        val betreffInput = if (viewModel.kukoSubject.get() != null) viewModel.kukoSubject.get() else ""
        val nachrichtInput = if (viewModel.kukoMesseges.value() != null) viewModel.kukoMesseges.value() else ""
        val current = buildDraft(betreffInput!!, nachrichtInput!!, viewModel.attachments)
        // Asks only when the form differs from the snapshot; otherwise the screen closes straight
        // away.
        if (MessageFormChangeChecker().isDifferent(draft, current)) {
            showDiscardDialog()
        } else {
            closeScreen()
        }
        // Always consumes the back press; closing happens only through closeScreen or the dialog.
        return true
    }

    private fun onAttachmentMenuClick() {
        // Without a loaded configuration the topics are requested first
        if (!viewModel.kukoKonfigResult.isLoaded()) {
            // Without a loaded configuration no topics exist yet, so the presenter is asked to
            // fetch them; TopicSelectionCallback then selects or shows them when they arrive.
            presenter.dispatchSubmission()
        } else {
            themenListDialog.showThemenDialog()
        }
    }

    private fun clearSubject() {
        viewModel.kukoSubject.set(null)
    }

    private fun onSendClick() {
        // False once the text is longer than 1000 characters.
        if (nachrichtTextWatcher.isValid()) {
            AnalyticsTracker.trackEvent(SettingsAction.Event.Message.Sent)
            presenter.sendMessage(navigation.nachricht)
        } else {
            showCharLimitInfo()
        }
    }

    /**
     * Uploads without a file name are skipped, so three uploads of which one has no name give a
     * list of two names.
     */
    private fun buildDraft(betreff: String, text: String, anhangListe: List<AttachmentUpload>): NachrichtFormularEingabe {
        val attachments: MutableList<String> = ArrayList()
        for (upload in anhangListe) {
            val fileName = upload.fileName
            if (fileName != null) {
                attachments.add(fileName)
            }
        }
        return NachrichtFormularEingabe(betreff, text, attachments)
    }

    /**
     * Confirming saves the draft only within the character limit; over it, the limit notice
     * appears and the screen stays open. Declining closes without saving.
     */
    private fun showDiscardDialog() {
        AlertDialog.Builder(context)
            .setTitle(R.string.hinweis_title_hinweis)
            .setMessage(R.string.solnonor_nachrichtschreiben_schliessen_nachricht)
            .setPositiveButton(R.string.solnonor_nachrichtschreiben_schliessen_positiv) { dialog, which ->
                dialog.dismiss()

                if (nachrichtTextWatcher.isValid()) {
                    presenter.saveDraft(navigation.nachricht)
                } else {
                    showCharLimitInfo()
                }
            }
            .setNegativeButton(R.string.solnonor_nachrichtschreiben_schliessen_negativ) { dialog, which ->
                dialog.dismiss()
                closeScreen()
            }
            .show()
    }

    private fun showCharLimitInfo() {
        // The "1000" in the text matches the limit CharCountWatcher enforces.
        MessageHelper.showMessageDialog(
            context,
            getString(R.string.hinweis_title_hinweis),
            getString(R.string.solnonor_verbleibendezeichen_hinweis_dialog, "1000")
        )
    }

    private fun closeScreen() {
        val navigatorActivity = navigatorActivity
        // Ends the screen without a result.
        navigatorActivity?.finish()
    }

    private fun finishWithSuccess() {
        val navigatorActivity = navigatorActivity
        // Ends the screen and returns an Update order result.
        navigatorActivity?.finishWithResult(AuftragNavigationResult(OrderType.Update))
    }

    private fun requestCameraPermission() {
        // The camera opens only from the permission-granted callback.
        Permissions.requestPermission(navigatorActivity!!, object : PermissionRequestCameraForPhoto(context) {
            override fun onPermissionGranted() {
                openCamera()
            }
        })
    }

    /**
     * Opens the camera, so the user can take pictures and attach the image to the message.
     */
    private fun openCamera() {
        // Tells the camera navigation where to put the photo: a file created in attachment
        // storage, exposed through a content URI.
        val cameraProvision: CameraNavigationProvision = object : CameraNavigationProvision {
            override fun onCreateFile(): File {
                // The name is the image label, a hyphen, a date-time stamp formatted with the
                // German locale, and ".jpg".
                val time = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.GERMANY).format(GermanTime.currentCalendar().getTime())
                val fileName = getString(R.string.filepicker_image) + "-" + time + ".jpg"
                // createFile may return null; the forced unwrap then throws.
                return attachments.createFile(fileName)!!
            }

            override fun onCreateUri(createdFile: File): Uri {
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws.
                return FileProvider.getUriForFile(context, "de.prirovik.ihb.mobile.app.fileprovider", createdFile)
            }

            override fun onDeleteFile(createdFile: File) {
                // Removes the prepared file from attachment storage by its name.
                attachments.deleteFile(createdFile!!.name)
            }
        }

        Navigator.startNavigationForResult(
            navigatorActivity!!, CameraNavigation(cameraProvision),
            object : CameraExternResultCallback() {
                override fun onSuccess(file: File?) {
                    val mimeTypeResolver2 = MimeTypeResolver()
                    // The MIME type comes from the file name, so the ".jpg" name set in
                    // onCreateFile decides it.
                    val mimeType = mimeTypeResolver2.mimeTypeForFileName(file!!.name)
                    // Recompressed in place at quality 60 before the presenter sees the file.
                    compressImage(file, 60)
                    presenter.addFileAttachment(file.name, mimeType!!)
                }
            })
    }

    /**
     * Reads the whole file into memory, decodes it, and writes it back over the same file as JPEG;
     * quality is passed to Bitmap.compress, which takes 0 to 100.
     */
    fun compressImage(file: File, quality: Int) {
        var inStream: ByteArrayInputStream? = null
        try {
            // A read failure is only logged; the stream stays null and the decode below then
            // returns no bitmap.
            val fileBytes = file.readBytes()
            inStream = ByteArrayInputStream(fileBytes)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A file that can't be read or decoded as an image is left as it is; only a decoded one
        // is opened for writing, which truncates it.
        val bitmap = BitmapFactory.decodeStream(inStream) ?: return
        val outStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream)
        try {
            outStream.close()
            // The bitmap is recycled after the stream has been closed.
            bitmap.recycle()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun openFilePicker() {
        // Lets the picker check whether a name is already taken in attachment storage and write
        // the chosen bytes there.
        val filePickerProvision: FilePickerNavigationProvision = object : FilePickerNavigationProvision {
            override fun isFileAvailable(fileName: String): Boolean {
                return attachments.isFileAvailable(fileName)
            }

            @Throws(FileNotFoundException::class)
            override fun onSaveFile(fileName: String, bytes: ByteArray): Boolean {
                return attachments.writeBytes(fileName, bytes)
            }
        }

        val context1 = context
        Navigator.startNavigationForResult(
            navigatorActivity!!,
            FilePickerNavigation(filePickerProvision),
            object : FilePickerExternResultCallback(context1) {
                override fun onSuccess(fileName: String, mimeType: String?) {
                    // Only JPEG picks are recompressed; other types, including PNG images, are
                    // stored with the bytes the picker wrote. A type the picker can't tell is
                    // taken from the file name, as for a photo.
                    val type = mimeType ?: MimeTypeResolver().mimeTypeForFileName(fileName)!!
                    // Uses contains rather than equality, so any type string containing
                    // "image/jpeg" is recompressed.
                    if (type.contains("image/jpeg")) {
                        // The picker has already written the bytes, so the stored file is resolved
                        // by name and recompressed in place.
                        compressImage(attachments.resolveFile(fileName), 60)
                    }
                    presenter.addFileAttachment(fileName, type)
                }

                override fun onError(appError: AppError) {
                    MessageHelper.showErrorDialog(context, appError)
                }
            })
    }

    /**
     * When the topic list arrives, selects the topic given by navigation or the edited message's
     * subject if it is in the list; otherwise it opens the topic dialog for the user.
     */
    private inner class TopicSelectionCallback constructor(
        themenListe: ObservableField<KukoNachrichtthemen>,
        private val selectedTopicField: ObservableField<String?>, private val topicDialog: TopicListDialog
    ) : DefaultObservableFieldPresenter<KukoNachrichtthemen>(themenListe) {
        override fun onValue(data: KukoNachrichtthemen) {
            val preselectedSubject = getPreselectedSubject()
            if (!selectTopicIfPresent(data, preselectedSubject)) {
                topicDialog.showThemenDialog()
            }
        }

        /**
         * Compares by string equality and stops at the first match, keeping the dialog's current
         * item in step; for topics ["A", "B"] and "B" it sets "B", moves the dialog to index 1 and
         * returns true.
         */
        private fun selectTopicIfPresent(themen: KukoNachrichtthemen, thema: String?): Boolean {
            val themenArray = themen.themen
            for (i in themenArray.indices) {
                if (themenArray[i] == thema) {
                    selectedTopicField.set(themenArray[i])
                    topicDialog.setCurrentItem(i)
                    return true
                }
            }
            return false
        }

        private fun getPreselectedSubject(): String? {
            // An explicit topic from navigation wins over the subject of the message being
            // answered or edited.
            return if (navigation.nachrichtenThema != null) navigation.nachrichtenThema else if (navigation.nachricht != null) navigation.nachricht!!.betreff else null
        }
    }

    /**
     * Single-choice dialog over the topic strings in the shared field, writing the confirmed
     * choice into the subject field.
     */
    private class TopicListDialog constructor(
        context: Context, @StringRes titleRes: Int,
        topics: ObservableField<KukoNachrichtthemen>, selectedTopic: ObservableField<String?>
    ) : SingleChoiceDialog(context, titleRes) {
        private val topics: ObservableField<KukoNachrichtthemen>

        private val selectedTopic: ObservableField<String?>
        fun showThemenDialog() {
            val themen = topics.get()
            // Nothing is shown while the topics have not loaded.
            if (themen != null) {
                choose(themen.themen,
                    object : SingleChoiceDialog.SingleChoiceListener {
                        override fun onConfirm(option: Int) {
                            // The chosen index is looked up in the same topic list that was
                            // offered.
                            selectedTopic.set(themen.themen.get(option))
                        }

                        override fun onItemPicked(position: Int) {}
                        override fun onCancel() {}
                    })
            }
        }

        init {
            this.topics = topics
            this.selectedTopic = selectedTopic
        }
    }

    /**
     * Release presenter for sending; it starts an Add order with the message-specific explanatory
     * text.
     */
    private inner class TransactionReleaseCallback constructor(activity: NavigatorActivity, service: ObservableService<FreigabeVerfahren>) : TransaktionFreigabePresenter(
        activity, service, R.string.progress_auftrag_start, OrderType.Add, TextBlockList(
            HeaderText(R.string.transaktionfreigabe_verfahren_allgemein, R.string.solnonor_nachrichtschreiben_transaktion_text)
        )
    ) {
        override fun onFreigabeResult(data: TransaktionFreigabeNavigationResult) {
            var d = data
            // On success the message gets a line break pair and the send confirmation text
            // appended, and a message notification is posted; failures pass through unchanged.
            if (d.isSuccessful) {
                val resultText = d.successfulMessage + "<br><br>" + getString(R.string.solnonor_nachrichtschreiben_sendebestaetigung_positiv)
                d = TransaktionFreigabeNavigationResult.successful(resultText)
                App.NOTIFICATION.post(Notification2.message)
            }
            super.onFreigabeResult(d)
        }
    }

    /**
     * Shows loading progress for the no-content request; success itself needs no action here.
     */
    private class LoadProgressCallback constructor(activity: NavigatorActivity, holder: ResultHolder<NoContent>) :
        ObservableRequestPresenter<NoContent>(activity, holder, R.string.progress_loading) {
        override fun onResult(data: NoContent) {}
    }

    /**
     * Shows deletion progress; the attachment list is refreshed through the view model, not here.
     */
    private class DeleteProgressCallback constructor(activity: NavigatorActivity, holder: ResultHolder<NoContent>) :
        ObservableRequestPresenter<NoContent>(activity, holder, R.string.progress_deleting) {
        override fun onResult(data: NoContent) {}
    }

    /**
     * Shows loading progress for the configuration request.
     */
    private class ConfigLoadingCallback constructor(context: Context, holder: ResultHolder<KukoKonfiguration>) :
        ObservableRequestPresenter<KukoKonfiguration>(context, holder, R.string.progress_loading) {
        override fun onResult(data: KukoKonfiguration) {}
    }

    private class TextCountObserver constructor(observableField: ObservableEntityField, textCount: TextView) :
        ObservablePresenter<ObservableEntityField>(observableField) {
        private val textCount: TextView
        /**
         * The counter stays visible unless the current validation result is a failure.
         */
        override fun onUpdate(sender: ObservableEntityField) {
            val result = sender.get()
            if (result != null && result.isFailure()) {
                textCount.visibility = View.GONE
            } else textCount.visibility = View.VISIBLE
        }

        init {
            this.textCount = textCount
        }
    }

    private class VisibilityObserver constructor(observableField: ObservableBoolean, labelView: FloatingLabelView) :
        ObservablePresenter<ObservableBoolean>(observableField) {
        private val labelController: ExpandCollapseHelper
        /**
         * Expands the labelled input when its switch field is true and collapses it otherwise.
         */
        override fun onUpdate(sender: ObservableBoolean) {
            if (sender.get()) {
                labelController.expand()
            } else {
                labelController.collapse()
            }
        }

        init {
            labelController = ExpandCollapseHelper(labelView)
        }
    }

    /**
     * Tracks the message length against a 1000-character limit, shows the remaining count after
     * the hint, and keeps the valid flag that send and draft saving check.
     */
    private inner class CharCountWatcher constructor(hint: String) : TextWatcher {
        private val hint: String
        private var valid = true
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // With 1003 characters the counter shows the hint followed by -3.
            binding.textCount.text = String.format("%s %s", hint, countRemaining(s))
            // The colour and the valid flag use the same test, so red text always means sending is
            // blocked.
            val color = if (s.length <= 1000) R.color.grey_300 else R.color.color_error
            valid = s.length <= 1000
            binding.textCount.setTextColor(DeviceUtils.getColor(context, color))
        }

        override fun afterTextChanged(s: Editable) {}

        fun isValid(): Boolean {
            return valid
        }

        /**
         * Takes the hint text from resources.
         */
        constructor(context: Context) : this(context.getString(R.string.solnonor_verbleibendezeichen_hinweis)) {}

        init {
            this.hint = hint
        }

        private fun countRemaining(s: CharSequence): Int {
            return 1000 - s.length
        }
    }
}
