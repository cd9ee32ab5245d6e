/*
 * Assembles a KukoMessageComposer through a chain of step objects, each of which writes one
 * dependency into the factory's nullable fields and returns the next step. Because every step is
 * an inner class, all steps share those fields, and BuildStep reads them back with !!. create sets
 * the model and then takes the default for every other dependency. The order matters: the
 * attachment loader and the scan poller are built from fields that earlier steps set (model,
 * service, upload storage), so they can only be created after those steps.
 */
package app.message.compose

import app.di.FeatureServices
import app.melvilia.attachment.AttachmentLoader
import app.melvilia.attachment.KukoDownloadStorage
import app.melvilia.attachment.KukoUploadStorage
import app.solnonor.nachrichten.ReplyQuoteBuilder
import app.message.compose.KukoMessageComposer.VirenscanStatusPoller
import de.prirovik.ihb.bankingapp.feature.solnonor.SolnonorServiceImpl
import de.prirovik.ihb.bankingapp.feature.session.SessionRefresher
import scheduler.HandlerScheduler
import scheduler.Scheduler

class KukoMessagingFactory {

	/**
	 * Sets the model first, then leaves every other dependency to ChainedBuildStep, which picks
	 * the default at each step.
	 */
	fun create(model : KukoViewModel) : KukoMessageComposer {
		return modelStep()
			.withModel(model)
			.chainedBuild()
			.build()
	}

	private fun newUploadStorage() : KukoUploadStorage {
		return KukoUploadStorage()
	}

	private fun newDownloadStorage() : KukoDownloadStorage {
		return KukoDownloadStorage()
	}

	/**
	 * Reads kukoService, uploadStorage and model from the shared fields, so it must run after
	 * those three steps; called earlier, a !! throws NullPointerException. The download storage is
	 * passed in and not kept in a field.
	 */
	private fun newDownloadController(
		kukoDownloadAnhangStorageService : KukoDownloadStorage) : AttachmentLoader {

		return AttachmentLoader(
			kukoService!!,
			kukoDownloadAnhangStorageService,
			uploadStorage!!,
			model!!.attachmentResult)
	}

	private fun newHandlerWrapper() : Scheduler {
		return HandlerScheduler()
	}

	/**
	 * Also needs kukoService and model to be set already; the poller gets the model's
	 * virusScanStatus field to write into.
	 */
	private fun newPollingScheduler(handlerWrapper: Scheduler) : VirenscanStatusPoller {
		return VirenscanStatusPoller(
			handlerWrapper,
			kukoService!!,
			model!!.virusScanStatus)
	}

	/**
	 * Both service defaults come from the shared FeatureServices instance rather than being
	 * constructed here.
	 */
	private fun newKukoService() : SolnonorServiceImpl {
		return FeatureServices.instance.solnonorFacade()
	}

	private fun newSessionService() : SessionRefresher {
		return FeatureServices.instance.sessionRefreshService()
	}

	private fun newFormatter() : ReplyQuoteBuilder {
		return ReplyQuoteBuilder()
	}

	/**
	 * Written by the step classes and read by BuildStep; they stay set after a build, so a second
	 * chain on the same factory overwrites them one at a time.
	 */
	private var model : KukoViewModel? = null
	private var kukoService : SolnonorServiceImpl? = null
	private var sessionService : SessionRefresher? = null
	private var uploadStorage : KukoUploadStorage? = null
	private var downloadController : AttachmentLoader? = null
	private var pollingScheduler : VirenscanStatusPoller? = null
	private var formatter : ReplyQuoteBuilder? = null

	fun modelStep() : ModelStep {
		return ModelStep()
	}

	inner class ModelStep {

		fun withModel(model : KukoViewModel) : KukoServiceStep {
			this@KukoMessagingFactory.model = model
			return KukoServiceStep()
		}
	}

	inner class KukoServiceStep {

		fun withKukoService(
			service : SolnonorServiceImpl) : SessionServiceStep {

			this@KukoMessagingFactory.kukoService = service
			return SessionServiceStep()
		}

		fun withDefaultKukoService() : SessionServiceStep {
			return withKukoService(
				newKukoService())
		}

		fun chainedBuild() : ChainedBuildStep {
			return ChainedBuildStep()
		}
	}

	inner class ChainedBuildStep {

		/**
		 * Starts a fresh KukoServiceStep and takes the default at every step; the model that
		 * withModel set stays in the shared field, which the loader and poller steps then read.
		 */
		fun build() : KukoMessageComposer {
			return KukoServiceStep()
				.withDefaultKukoService()
				.withDefaultSessionService()
				.withDefaultUploadStorage()
				.withDownloadStorage()
				.withHandlerWrapper()
				.withDefaultFormatter()
				.build()
		}
	}

	inner class SessionServiceStep {

		fun withSessionService(
			sessionRefreshService : SessionRefresher) : UploadStorageStep {

			this@KukoMessagingFactory.sessionService = sessionRefreshService
			return UploadStorageStep()
		}

		fun withDefaultSessionService() : UploadStorageStep {
			return withSessionService(newSessionService())
		}
	}

	inner class UploadStorageStep {

		fun withUploadStorage(
			kukoUploadAnhangStorageService : KukoUploadStorage) : DownloadStorageStep {

			this@KukoMessagingFactory.uploadStorage = kukoUploadAnhangStorageService
			return DownloadStorageStep()
		}

		fun withDefaultUploadStorage() : DownloadStorageStep {
			return withUploadStorage(newUploadStorage())
		}
	}

	inner class DownloadStorageStep {

		fun withDownloadController(
			kukoDownloadAnhangController : AttachmentLoader) : PollingSchedulerStep {

			this@KukoMessagingFactory.downloadController = kukoDownloadAnhangController
			return PollingSchedulerStep()
		}

		/**
		 * By default this builds a new KukoDownloadStorage; either way the storage is wrapped in a
		 * new AttachmentLoader, so this step records a loader, not the storage.
		 */
		fun withDownloadStorage(
			kukoDownloadAnhangStorageService : KukoDownloadStorage = newDownloadStorage())
				: PollingSchedulerStep {

			return withDownloadController(
				newDownloadController(kukoDownloadAnhangStorageService))
		}
	}

	inner class PollingSchedulerStep {

		fun withPollingScheduler(dateiScanPollingScheduler: VirenscanStatusPoller) : FormatterStep {
			this@KukoMessagingFactory.pollingScheduler = dateiScanPollingScheduler
			return FormatterStep()
		}

		/**
		 * The default scheduler is a new HandlerScheduler, which is then wrapped in a new
		 * VirenscanStatusPoller.
		 */
		fun withHandlerWrapper(
			handlerWrapper : Scheduler = newHandlerWrapper()) : FormatterStep {

			return withPollingScheduler(newPollingScheduler(handlerWrapper))
		}
	}

	inner class FormatterStep {

		fun withFormatter(nachrichtAntwortenFormatter : ReplyQuoteBuilder) : BuildStep {
			this@KukoMessagingFactory.formatter = nachrichtAntwortenFormatter
			return BuildStep()
		}

		fun withDefaultFormatter() : BuildStep {
			return withFormatter(newFormatter())
		}
	}

	inner class BuildStep {

		/**
		 * Every field must have been set by an earlier step, or the matching !! throws
		 * NullPointerException.
		 */
		fun build() : KukoMessageComposer {
			return KukoMessageComposer(
				model!!,
				kukoService!!,
				sessionService!!,
				uploadStorage!!,
				downloadController!!,
				pollingScheduler!!,
				formatter!!)
		}
	}
}
