/*
 * Runs work after an artificial delay on AsyncTask, so the offline services answer asynchronously
 * as a network call would. Each call first invokes onStart on the caller's thread, then the task
 * sleeps in the background. The handler's onFinish runs on the main thread once the sleep is done,
 * and for result tasks also once create() is done. Tasks started with execute() share AsyncTask's
 * serial executor, so back-to-back calls finish one after another: two runResult calls in a row
 * end about 500 ms and 1000 ms later.
 */
package app.demo

import android.annotation.SuppressLint
import android.os.AsyncTask
import app.errors2.AppException

/**
 * Hilfsfunktionen für die Dispatchung an einen Service
 */
internal object AsyncRunner {
    /** Das Objekt selbst, für Aufrufer, die über AsyncRunner.instance zugreifen. */
    val instance: AsyncRunner get() = this

    /**
     * Führt eine Funktion nach einer willkürlichen Wartezeit aus
     */
    @SuppressLint("StaticFieldLeak")
    fun <T> runWithDelay(delay: Int, callback: T, progress: ProgressHandler<T>) {
        // onStart runs synchronously on the calling thread before the task is queued.
        // AsyncTask.execute must be called from the main thread.
        progress.onStart(callback)
        DelayedProgressTask(delay, progress, callback).execute()
    }

    /**
     * Führt eine Funktion aus und übergibt das Zwischenergebnis nach einer willkürlichen Wartezeit an
     * eine weitere Funktion
     */
    @SuppressLint("StaticFieldLeak")
    fun <T, U> runWithDelayResult(delay: Int, callback: U, result: ResultProducer<T, U>) {
        // Ordering: onStart runs before the delay starts, create runs in the background after it,
        // and onFinish runs on the main thread.
        result.onStart(callback)
        DelayedResultTask(delay, result, callback).execute()
    }

    /**
     * Statt runWithDelay(500, callback, progress)
     */
    fun <T> run(callback: T, progress: ProgressHandler<T>) {
        // The 500 is the delay in milliseconds handed to Thread.sleep.
        runWithDelay(500, callback, progress)
    }

    /**
     * Statt runWithDelayResult(500, callback, result)
     */
    fun <T, U> runResult(callback: U, result: ResultProducer<T, U>) {
        runWithDelayResult(500, callback, result)
    }

    /**
     * The task's result type is Any? and always null here, since only the completion matters.
     */
    private class DelayedProgressTask<T>(private val delay: Int,
                                         private val progress: ProgressHandler<T>,
                                         private val callback: T) :
        AsyncTask<Void, Void, Any?>() {
        override fun doInBackground(vararg params: Void): Any? {
            // The delay must not be negative, because Thread.sleep then throws
            // IllegalArgumentException, which this catch does not turn into an AppException.
            try {
                // If the sleep is interrupted, an exception is thrown from the background thread,
                // and onFinish is never called.
                Thread.sleep(delay.toLong())
            } catch (e: InterruptedException) {
                throw AppException("Thread konnte nicht pausiert werden")
            }

            return null
        }

        /**
         * Runs on the main thread, and only after doInBackground has returned normally.
         */
        override fun onPostExecute(item: Any?) {
            progress.onFinish(callback)
        }

    }

    private class DelayedResultTask<T, U>(private val delay: Int,
                                          private val result: ResultProducer<T, U>,
                                          private val callback: U) :
        AsyncTask<Void, Void, Any?>() {

        /**
         * Uses the same sleep as DelayedProgressTask, so an interruption means neither create nor
         * onFinish runs.
         */
        override fun doInBackground(vararg params: Void): Any? {
            try {
                Thread.sleep(delay.toLong())
            } catch (e: InterruptedException) {
                throw AppException("Thread konnte nicht pausiert werden")
            }

            // create() runs on the background thread, so the producer must not touch the UI.
            return result.create()
        }

        override fun onPostExecute(item: Any?) {
            // The cast is unchecked because AsyncTask only passes Any?. It holds because item
            // always comes from create().
            @Suppress("UNCHECKED_CAST")
            result.onFinish(item as T?, callback)
        }
    }

    /**
     * Used by runWithDelay. onStart runs before the delay and onFinish on the main thread after
     * it, both receiving the same callback object.
     */
    interface ProgressHandler<T> {
        /**
         * Callback vor dem Start
         */
        fun onStart(callback: T)

        /**
         * Callback nach Abschluss
         */
        fun onFinish(callback: T)
    }

    /**
     * T is the produced result and U is the callback. onStart is called before the delay, and
     * onFinish receives create()'s result.
     */
    interface ResultProducer<T, U> {
        fun create(): T

        fun onStart(callback: U)

        fun onFinish(result: T?, callback: U)
    }
}
