/*
 * Shows one message taken from navigation: its subject, creation date, text and attachment list,
 * with reply/edit and delete actions. The navigation object is read in onCreate and drives the
 * rest of the screen, including the title, the reply button text and the menu edit item for own
 * drafts. User actions go to MessageAttachmentPresenter, which writes outcomes into
 * MessageDetailsModel. The callbacks registered in initPresenters observe those holders, leaving
 * the screen after a delete and handling downloaded attachments. Replying or editing starts the
 * compose screen for a result and pops this fragment when an AuftragNavigationResult comes back.
 */
package kuko.messages

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.binding.NachrichtDetailsBinding
import app.di.FeatureServices
import app.melvilia.attachment.AttachmentOpener
import app.melvilia.attachment.KukoDownloadStorage
import app.melvilia.attachment.KukoUploadStorage
import app.presentation.ObservableRequestPresenter
import datetime.GermanFormatter
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigationResult
import de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.nachricht.details.NachrichtDetailsNavigation
import de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.nachricht.schreiben.NachrichtSchreibenNavigation
import de.prirovik.ihb.bankingapp.json.KukoNachrichtDetails
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.mobile.app.R

/**
 * Diese Seite zeigt einen Auszug an aus einer Nachricht.
 */
internal class MessageDetailsFragment : BindingFragment() {


    /**
     * Set in onCreate through Navigator.retrieveNavigation. The views, the title and the menu all
     * read it, so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var navigation: NachrichtDetailsNavigation
    private lateinit var binding: NachrichtDetailsBinding

    /**
     * Created in initViews. The row click handler from initActions reads its items.
     */
    private lateinit var listAdapter: AttachmentListAdapter

    private val dateFormatter = GermanFormatter()

    /**
     * A single model instance is shared by the presenter and the callbacks in initPresenters,
     * which is how delete and download outcomes reach this screen.
     */
    private val model = MessageDetailsModel()
    /**
     * Built as a property initializer, so FeatureServices.instance must already be usable when the
     * fragment object is constructed.
     */
    private val presenter = MessageAttachmentPresenter(
        model,
        FeatureServices.instance.solnonorFacade(),
        KukoDownloadStorage(),
        KukoUploadStorage()
    )

    private fun bindDetails(details: KukoNachrichtDetails) {
        binding.betreff.key.setText(R.string.kontakt_solnonor_nachrichtenuebersicht_details_betreff)
        binding.betreff.value.text = details.betreff

        binding.erstellungsdatum.key.setText(R.string.kontakt_solnonor_nachrichtenuebersicht_details_erstellungsdatum)
        binding.erstellungsdatum.value.text = dateFormatter.formatDate(details.erstelldatum)

        binding.nachricht.key.setText(R.string.kontakt_solnonor_nachrichtenuebersicht_details_nachricht)
        binding.nachricht.value.text = details.text

        // The attachment heading is hidden when a message has no attachments, while the adapter
        // still receives the empty list. toMutableList gives the adapter its own new list.
        binding.anhangTitle.setVisibility(if (details.anhangInformationen.isEmpty()) View.GONE else View.VISIBLE)
        binding.anhangTitle.setText(R.string.kontakt_solnonor_nachrichtenuebersicht_details_anhang)
        listAdapter.setItems(details.anhangInformationen.toMutableList())
    }

    private fun showDeleteDialog() {
        AlertDialog.Builder(getContext())
                .setTitle(R.string.kontakt_solnonor_nachrichtenuebersicht_details_fragen_title)
                .setMessage(R.string.kontakt_solnonor_nachrichtenuebersicht_fragen_description)
                .setPositiveButton(R.string.kontakt_solnonor_nachrichtenuebersicht_details_fragen_delete_button) { dialog: DialogInterface, which: Int -> onDeleteConfirmed(dialog, which) }
                .setNegativeButton(R.string.generic_cancel) { dialog: DialogInterface, which: Int -> onDeleteCancelled(dialog, which) }
                .show()
    }

    /**
     * Nothing is returned here; the outcome arrives in model.deleteResult, which is observed in
     * initPresenters.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        presenter.deleteMessage(navigation.nachricht.id)
    }

    private fun openEditor() {
        val context = context
        val nachricht = navigation.nachricht

        // Only a returned intent carrying an AuftragNavigationResult closes this screen, with
        // instant animations; any other result leaves it open.
        Navigator.startNavigationForResult(context, NachrichtSchreibenNavigation(nachricht = nachricht), object : ResultCallback {
            override fun onResult(intent: Intent) {
                val navigationResult = NavigationResult.retrieveNavigationResult(intent, AuftragNavigationResult::class.java)
                if (navigationResult != null) {
                    getFragmentNavigator().popFragment(R.anim.show_instant, R.anim.hide_instant)
                }
            }
        })
    }

    override fun getDisplayTitle(): String {
        // Own drafts get the draft title; every other message gets the normal details title.
        return if (navigation.isEigenerEntwurf) {
            getString(R.string.kontakt_solnonor_nachrichtenuebersicht_details_entwurf)
        } else {
            getString(R.string.kontakt_solnonor_nachrichtenuebersicht_details_title)
        }
    }

    override fun initActions() {
        // Tapping a row starts a download of that attachment, whose result goes to
        // model.attachmentResult, the holder given to AttachmentOpener in initPresenters.
        binding.listView.setOnItemClickListener { pos ->
            val item = listAdapter.getItem(pos)
            presenter.downloadAttachment(item!!)
        }
        binding.buttonReply.setOnClickListener { openEditor() }
    }

    override fun initPresenters() {
        val context = context

        // When the delete result arrives, the screen leaves by a back press.
        // R.string.progress_deleting is passed to the presenter base class for its progress text.
        addFragmentCallback(object : ObservableRequestPresenter<NoContent>(context, model.deleteResult, R.string.progress_deleting) {
            override fun onResult(result: NoContent) {
                navigatorActivity!!.onBackPressed()
            }
        })

        // The callback above reads the navigatorActivity property only when its result arrives;
        // this local is taken now for AttachmentOpener, and the !! throws if there is no activity
        // yet.
        val navigatorActivity = navigatorActivity!!
        addFragmentCallback(AttachmentOpener(navigatorActivity, model.attachmentResult))
    }

    override fun initViews() {
        listAdapter = AttachmentListAdapter(context)


        val listView = binding.listView
        listView.setAdapter(listAdapter)

        bindDetails(navigation.nachricht)

        // For own drafts the reply button is relabelled for editing, but it still calls
        // openEditor.
        if (navigation.isEigenerEntwurf) {
            binding.buttonReply.setText(R.string.solnonor_nachrichtbearbeiten_title)
        }

        // For own requests buttonContent is hidden.
        if (navigation.isEigeneAnfrage) {
            binding.buttonContent.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = Navigator.retrieveNavigation(this, NachrichtDetailsNavigation::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the provider is tied to viewLifecycleOwner with RESUMED, the delete and edit
        // items are added only while the view is resumed and are removed together with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_nachrichtendetails, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                val editItemVisibility = menu.findItem(R.id.action_nachrichtendetails_edit)
                // The edit item is shown only for own drafts.
                editItemVisibility.setVisible(navigation.isEigenerEntwurf)
            }

            // Returning false for unknown ids lets the activity or other providers handle those
            // items.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                var handled = true
                when (menuItem.getItemId()) {
                    R.id.action_nachrichtendetails_delete -> showDeleteDialog()
                    R.id.action_nachrichtendetails_edit -> openEditor()
                    else -> handled = false
                }
                return handled
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without being attached to the container, because the framework
        // attaches the returned root. It must exist before initViews and bindDetails use it.
        binding = NachrichtDetailsBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }
}
