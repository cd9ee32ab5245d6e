/*
 * Backs the two steps of NoOpService: initialise reports a fixed type, and complete reports the
 * time of release. Each result comes from a small task run through AsyncRunner and is forwarded to
 * the callback after a non-null check.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.date.DateFactory
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.noop.NoOpService
import de.prirovik.ihb.bankingapp.json.NoOpInit
import de.prirovik.ihb.bankingapp.json.TransaktionFinished
import datetime.GermanTime

class TransactionReleaseService : NoOpService {
    override fun initialise(callback: ResultCallback2<NoOpInit>) {
        AsyncRunner.instance.runResult(callback, NoOpInitTask())
    }

    override fun complete(callback: ResultCallback2<TransaktionFinished>) {
        AsyncRunner.instance.runResult(callback, TransactionFinishedTask())
    }

    private class NoOpInitTask : AsyncRunner.ResultProducer<NoOpInit, ResultCallback2<NoOpInit>> {
        /**
         * The type string is fixed, so every initialise reports UMBUCHUNG whatever the transaction
         * is.
         */
        override fun create(): NoOpInit = NoOpInit("UMBUCHUNG")
        override fun onStart(callback: ResultCallback2<NoOpInit>) {
            callback.onCancelled()
        }

        override fun onFinish(result: NoOpInit?, callback: ResultCallback2<NoOpInit>) {
            callback.onSuccess(result!!)
        }
    }

    private class TransactionFinishedTask : AsyncRunner.ResultProducer<TransaktionFinished, ResultCallback2<TransaktionFinished>> {
        /**
         * The release time is read when create runs, formatted by GermanTime and parsed back by
         * DateFactory, so each completion carries its own current timestamp.
         */
        override fun create(): TransaktionFinished = TransaktionFinished(
            freigabezeitpunkt = DateFactory.isoDateTimeOf(GermanTime.formatTimestamp())
        )

        override fun onStart(callback: ResultCallback2<TransaktionFinished>) {
            callback.onCancelled()
        }

        override fun onFinish(result: TransaktionFinished?, callback: ResultCallback2<TransaktionFinished>) {
            callback.onSuccess(result!!)
        }
    }
}
