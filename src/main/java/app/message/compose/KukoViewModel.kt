/*
 * Groups the composer's form inputs, visibility flags and one ResultHolder per request outcome as
 * read-only observable properties. Bindings and collaborators can therefore keep the same
 * instances for the whole life of the view model.
 */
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
import app.validation.ObservableStringValidation
import app.result.ResultHolder

/**
 * Holds the observable state shared between the composer and its collaborators; the factory hands
 * attachmentResult to the attachment loader and virusScanStatus to the scan poller.
 */
class KukoViewModel {

	val kukoSubjectValidation = ObservableStringValidation()

	val kukoMesseges = ObservableStringValidation()
	val emailAddress = ObservableStringValidation()
	val phoneNumber = ObservableStringValidation()
	val breachEmailSubject = ObservableStringField()
	val breachEmailBody = ObservableStringField()
	val kukoSubject = ObservableField<String?>()
	val benachrichtigungsChanelAvaiable = ObservableBoolean()
	val inErreichbarkeitEingefügt = ObservableBoolean()
	val smsContainerVisible = ObservableBoolean()
	val emailContainerVisible = ObservableBoolean()

	/**
	 * Each holder carries the outcome of one kind of call. noContentResult, deleteResult and
	 * cancelResult share the NoContent type but are separate instances, so they must not be mixed
	 * up.
	 */
	val kukoKonfigResult = ResultHolder<KukoKonfiguration>()
	val noContentResult = ResultHolder<NoContent>()
	val sessionRefreshResult = ResultHolder<SessionRefresh>()
	val attachmentResult = ResultHolder<AttachmentData>()
	val deleteResult = ResultHolder<NoContent>()
	val cancelResult = ResultHolder<NoContent>()
	val freigabeResult = ResultHolder<FreigabeVerfahren>()

	val kukoTopic = ObservableField<KukoNachrichtthemen>()

	/**
	 * This is a plain mutable list, not an observable one, so adding or removing attachments does
	 * not notify bindings the way the fields around it do.
	 */
	val attachments = mutableListOf<AttachmentUpload>()

	val isBusy = ObservableBoolean()
	/**
	 * Nullable and empty until something writes to it; the factory passes this field to the
	 * VirenscanStatusPoller as the place where scan status is stored.
	 */
	val virusScanStatus = ObservableField<KukoVirenscanStatus?>()


}
