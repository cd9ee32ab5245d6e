/*
 * Renders each attachment upload as a list row with its name, its size in kilobytes, a type icon
 * and a flipper that shows the upload and virus-scan state. createItemView fills the row, then
 * binds a CompositeObservableCallback over the upload's progress, error, result and status
 * observables, which reruns updateState whenever one changes. Callbacks are stored per row view,
 * so a recycled view drops its old callback before it gets a new one, and notifyDataSetChanged
 * unbinds all callbacks before redrawing. Tapping the flipper opens an error dialog for a failed
 * or infected upload.
 */
package app.message.compose

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.DrawableRes
import app.errors2.AnhangStatusErrors
import app.solnonor.nachrichten.DocumentIconMap
import app.observable2.CompositeObservableCallback
import app.ui.adapter.HighlightingAdapter
import attachments.AttachmentUpload
import de.prirovik.ihb.bankingapp.core.util.ByteSizeFormatter
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.json.KukoVirenscanAnhangStatus
import de.prirovik.ihb.mobile.app.R
import kuko.messages.AttachmentIconResolver

class AttachmentUploadAdapter(context: Context) : HighlightingAdapter<AttachmentUpload>(context) {

    private val mimeIconResolver = DocumentIconMap()
    private val extensionIconResolver = AttachmentIconResolver()
    /**
     * Keyed by row view rather than position because recycled convertViews are reused, so each
     * view holds at most one live callback.
     */
    private val propertyCallbacks = mutableMapOf<View, CompositeObservableCallback>()

    override fun createItemView(position: Int, convertView: View?, parent: ViewGroup, isSelected: Boolean): View {
        val view = inflateCached(convertView, R.layout.item_nachricht_dateianhang_upload, parent)
        // The item, its fileName and its mimeType must all be non-null here, or the !! operators
        // throw.
        val fileMetadata = getItem(position)!!

        val thumb = view.findViewById<ImageView>(R.id.kuko_anhang_art)
        val name = view.findViewById<TextView>(R.id.kuko_anhang_name)
        val size = view.findViewById<TextView>(R.id.kuko_anhang_groesse)
        val stateFlipper = view.findViewById<ViewFlipper>(R.id.kuko_upload_state)

        name.text = fileMetadata.fileName
        size.text = ByteSizeFormatter.formatKilobytes(fileMetadata.fileSize)
        thumb.setImageResource(resolveIcon(fileMetadata.fileName!!, fileMetadata.mimeType!!))

        stateFlipper.setOnClickListener { openAttachment(fileMetadata, this@AttachmentUploadAdapter, it) }

        val callback = object : CompositeObservableCallback(
                fileMetadata.serviceCallback.progressObservable(),
                fileMetadata.serviceCallback.errorObservable(),
                fileMetadata.serviceCallback.resultObservable(),
                fileMetadata.status
        ) {
            override fun onObservablesChanged() {
                updateState(stateFlipper, fileMetadata)
            }
        }

        // Replaces any callback left on a recycled view, so a previous upload's changes cannot
        // switch this row's flipper.
        bindCallback(view, callback)

        // Draws the current state now rather than waiting for an observable to change.
        updateState(stateFlipper, fileMetadata)
        return view
    }

    private fun updateState(stateFlipper: ViewFlipper, fileMeta: AttachmentUpload) {
        // Upload rows map to child 3 for clean, 2 for infected, 1 for error and 0 otherwise. The
        // checks run in order, so an upload reporting both clean and error shows 3. Rows that are
        // not uploads always show child 3.
        when {
            fileMeta.isUpload() -> {
                stateFlipper.displayedChild = when {
                    fileMeta.isClean() -> 3
                    fileMeta.isInfected() -> 2
                    fileMeta.hasError() -> 1
                    else -> 0
                }
            }
            else -> {
                stateFlipper.displayedChild = 3
            }
        }
    }

    private fun openAttachment(fileMeta: AttachmentUpload, adapter: AttachmentUploadAdapter, view: View) {
        val appError = fileMeta.serviceCallback.error()
        val status = fileMeta.status.get() as KukoVirenscanAnhangStatus.Status?
        when {
            appError != null -> MessageHelper.showErrorDialog(adapter.getContext(), appError)
            status == KukoVirenscanAnhangStatus.Status.FEHLER -> MessageHelper.showErrorDialog(adapter.getContext(), AnhangStatusErrors.fehler)
            status == KukoVirenscanAnhangStatus.Status.VIRUS_GEFUNDEN -> MessageHelper.showErrorDialog(adapter.getContext(), AnhangStatusErrors.virusGefunden)
        }
    }

    override fun notifyDataSetChanged() {
        // Unbinds every stored callback and empties the map before redrawing, so no row that is
        // being rebuilt keeps updating from an old binding.
        propertyCallbacks?.apply {
            for ((_, callback) in entries) {
                callback.unbind()
            }
            clear()
        }
        super.notifyDataSetChanged()
    }

    @DrawableRes
    private fun resolveIcon(fileName: String, mimeType: String): Int {
        // The MIME type is looked up first, and its result must be non-null. Only when it yields
        // the unknown-document drawable does the file-name lookup decide the icon.
        return mimeIconResolver.getValue(mimeType)!!.toInt().let { icon ->
            when {
                icon == R.drawable.ic_documenttype_unknown -> extensionIconResolver.iconForFileName(fileName)
                else -> icon
            }
        }
    }

    private fun bindCallback(view: View, callback: CompositeObservableCallback) {
        // remove returns the callback previously stored for this view, which is unbound before the
        // new one is stored.
        propertyCallbacks?.remove(view)?.unbind()
        propertyCallbacks?.put(view, callback)
    }
}
