/*
 * Answers every secure-app management request with fixed local data, wrapping each one in an
 * AsyncRunner.runResult call with an anonymous ResultProducer. In each producer, create builds the
 * value, onFinish forwards it with onSuccess, and onStart reports onCancelled;
 * resendActivationCode differs, reporting onCancelled from both hooks. No state is kept between
 * calls, and the geraeteId arguments are not read, so every device ID gets the same answer. The
 * release-procedure data comes from createMixedStatusFreigabe, inherited from
 * FreigabeVerfahrenFactory.
 */
package app.demo

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.feature.secureapp.SecureAppService
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer
import de.prirovik.ihb.bankingapp.json.SecureAppGeraet
import de.prirovik.ihb.bankingapp.json.SecureAppGeraete

class SecureAppFeature : FreigabeVerfahrenFactory(), SecureAppService {

    /**
     * Gives the same value as fetchReleaseProcedure; both delegate to createMixedStatusFreigabe,
     * so a change there affects both.
     */
    override fun fetchReleaseProcedures(callback: ResultCallback2<FreigabeVerfahren>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<FreigabeVerfahren, ResultCallback2<FreigabeVerfahren>> {
            override fun create(): FreigabeVerfahren {
                return createMixedStatusFreigabe()
            }

            override fun onFinish(result: FreigabeVerfahren?, callback: ResultCallback2<FreigabeVerfahren>) {
                // The !! throws NullPointerException if onFinish is handed a null result instead
                // of a FreigabeVerfahren.
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<FreigabeVerfahren>) {
                callback.onCancelled()
            }
        })
    }

    /**
     * geraeteId is ignored: any ID, listed or not, gets a new NoContent through onSuccess.
     */
    override fun deactivateDevice(geraeteId: String, callback: ResultCallback2<NoContent>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<NoContent, ResultCallback2<NoContent>> {
            override fun create(): NoContent {
                return NoContent()
            }

            override fun onFinish(result: NoContent?, callback: ResultCallback2<NoContent>) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }
        })
    }

    override fun fetchUser(callback: ResultCallback2<SecureAppBenutzer>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<SecureAppBenutzer, ResultCallback2<SecureAppBenutzer>> {
            override fun create(): SecureAppBenutzer {
                // The user is built from a fixed identifier string, so every call returns the same
                // value.
                return SecureAppBenutzer("76010001234567")
            }

            override fun onFinish(result: SecureAppBenutzer?, callback: ResultCallback2<SecureAppBenutzer>) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<SecureAppBenutzer>) {
                callback.onCancelled()
            }
        })
    }

    override fun deactivateSecureApp(callback: ResultCallback2<NoContent>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<NoContent, ResultCallback2<NoContent>> {
            override fun create(): NoContent {
                return NoContent()
            }

            override fun onFinish(result: NoContent?, callback: ResultCallback2<NoContent>) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }
        })
    }

    override fun fetchReleaseProcedure(callback: ResultCallback2<FreigabeVerfahren>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<FreigabeVerfahren, ResultCallback2<FreigabeVerfahren>> {
            override fun create(): FreigabeVerfahren {
                return createMixedStatusFreigabe()
            }

            override fun onFinish(result: FreigabeVerfahren?, callback: ResultCallback2<FreigabeVerfahren>) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<FreigabeVerfahren>) {
                callback.onCancelled()
            }
        })
    }

    /**
     * Like deactivateSecureApp and deleteDevice, this builds a new NoContent per call and differs
     * only in the interface method it implements.
     */
    override fun confirmActivation(callback: ResultCallback2<NoContent>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<NoContent, ResultCallback2<NoContent>> {
            override fun create(): NoContent {
                return NoContent()
            }

            override fun onFinish(result: NoContent?, callback: ResultCallback2<NoContent>) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }
        })
    }

    override fun resendActivationCode(callback: ResultCallback2<NoContent>) {
        // The nullable NoContent? type argument lets create return null while the callback keeps
        // its ResultCallback2<NoContent> type.
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<NoContent?, ResultCallback2<NoContent>> {
            // No result is produced, so onFinish must not assert non-null; the callback only gets
            // onCancelled, never onSuccess or onError.
            override fun create(): NoContent? {
                return null
            }

            override fun onFinish(result: NoContent?, callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }

            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }
        })
    }

    override fun fetchDevicesList(callback: ResultCallback2<SecureAppGeraete>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<SecureAppGeraete, ResultCallback2<SecureAppGeraete>> {
            override fun create(): SecureAppGeraete {
                // The list has five entries and repeats IDs: two devices carry "1234" with false
                // and two carry "4321" with true. These are the same two IDs that
                // SecureAppApproval.initialise matches, "1234" leading to success and "4321" to
                // deviceDisabled, while the remaining entry's ID falls to deviceNotFound there.
                return SecureAppGeraete(listOf(
                        SecureAppGeraet("1234", "Nexus 6", false),
                        SecureAppGeraet("1234", "Samsung Galaxy S7 Edge", false),
                        SecureAppGeraet("4321", "iPhone 6", true),
                        SecureAppGeraet("4321", "Samsung Galaxy Tab 10 Plus Xtra Long", true),
                        SecureAppGeraet("", "Void X", false)
                ))
            }

            // The whole five-entry list is passed on unfiltered, duplicates included.
            override fun onFinish(result: SecureAppGeraete?, callback: ResultCallback2<SecureAppGeraete>) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<SecureAppGeraete>) {
                callback.onCancelled()
            }

        })
    }

    /**
     * As in deactivateDevice, the ID is not used, and onFinish always ends in onSuccess.
     */
    override fun deleteDevice(geraeteId: String, callback: ResultCallback2<NoContent>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<NoContent, ResultCallback2<NoContent>> {
            override fun create(): NoContent {
                return NoContent()
            }

            override fun onFinish(result: NoContent?, callback: ResultCallback2<NoContent>) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }
        })
    }

}
