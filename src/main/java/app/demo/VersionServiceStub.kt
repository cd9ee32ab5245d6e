/*
 * Reports a fixed Version("Demo") through AsyncRunner.runResult. VersionTask's create builds the
 * value and its onFinish hands it to onSuccess.
 */
package app.demo

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.feature.version.VersionService
import de.prirovik.ihb.bankingapp.json.Version

class VersionServiceStub : VersionService {
    override fun fetchVersion(callback: ResultCallback2<Version>) {
        AsyncRunner.runResult(
            callback,
            VersionTask()
        )
    }


    private class VersionTask : AsyncRunner.ResultProducer<Version,
            ResultCallback2<Version>> {

        /**
         * A new Version is made on each create call, so no instance is shared between requests.
         */
        override fun create(): Version = Version("Demo")

        override fun onStart(callback: ResultCallback2<Version>) {
            callback.onCancelled()
        }

        override fun onFinish(result: Version?, callback: ResultCallback2<Version>) {
            callback.onSuccess(result!!)
        }
    }
}
