package app.message.compose

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.observable.ObservableStringField
import attachments.AttachmentData
import attachments.AttachmentUpload
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.KukoKonfiguration
import de.prirovik.ihb.bankingapp.json.KukoNachrichtthemen
import de.prirovik.ihb.bankingapp.json.KukoVirenscanStatus
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SessionRefresh
import state.ObservableStringValidation
import state.ResultHolder

/**
 * Holds the observable state shared between the composer and its collaborators; the factory hands
 * anhangResult to the attachment loader and virusScanStatus to the scan poller.
 */
class KukoViewModel {

	val signalSession = ObservableStringValidation()

	val signalKukoMessages = ObservableStringValidation()
	val signalDownload = ObservableStringValidation()
	val signalUpload = ObservableStringValidation()
	val downloadQueue = ObservableStringField()
	val uploadQueue = ObservableStringField()
	val statusText = ObservableField<String>()
	val loading = ObservableBoolean()
	val available = ObservableBoolean()
	val busy = ObservableBoolean()
	val enabled = ObservableBoolean()

	val konfigurationResult = ResultHolder<KukoKonfiguration>()
	val noContentResult = ResultHolder<NoContent>()
	val sessionRefreshResult = ResultHolder<SessionRefresh>()
	/**
	 * The same holder instance is passed to AttachmentLoader at construction, so replacing this
	 * property would disconnect the loader from the view.
	 */
	val anhangResult = ResultHolder<AttachmentData>()
	val deleteResult = ResultHolder<NoContent>()
	val cancelResult = ResultHolder<NoContent>()
	val freigabeResult = ResultHolder<FreigabeVerfahren>()

	val themes = ObservableField<KukoNachrichtthemen>()

	/**
	 * Plain mutable list, so adding or removing entries notifies no observer, unlike the
	 * observable fields above.
	 */
	val messageList = mutableListOf<AttachmentUpload>()

	val scanning = ObservableBoolean()
	/**
	 * Bound once into VirenscanStatusPoller when the composer is built; updates land in this
	 * field.
	 */
	val virusScanStatus = ObservableField<KukoVirenscanStatus>()


}
