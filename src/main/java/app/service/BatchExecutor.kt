/*
 * Runs an Executor2 over a list of inputs one at a time, starting each call only after the
 * previous one succeeds. Results are collected in input order. ChainedCallback carries the shared
 * remaining-input and result lists from step to step, and the first error ends the chain.
 * executeSingle delivers only the first result.
 */
package app.service

import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.ErrorCodes

class BatchExecutor<P, R>(private val executor: Executor2<P, R>) {

    /**
     * Takes the head of the list. An exhausted list with no results reports invalidValue, so an
     * empty input never succeeds.
     */
    private fun executeNext(inputList: MutableList<P>, resultList: MutableList<R>, resultCallback: ResultCallback2<List<R>>) {

        inputList.removeFirstOrNull().let { input ->
            if (input != null) {
                val continuation = ChainedCallback(resultCallback, resultList, this, inputList)
                executor.execute(input, continuation)
            } else if(resultList.isEmpty()) {
                resultCallback.onError(ErrorCodes.invalidValue)
            } else {
                resultCallback.onSuccess(resultList)
            }
        }
    }

    fun executeAll(inputList: List<P>, resultCallback: ResultCallback2<List<R>>) {
        // The caller receives onCancelled before any input runs.
        resultCallback.onCancelled()
        // Copies the input, so the caller's list is never consumed.
        executeNext(inputList.toMutableList(), ArrayList(), resultCallback)
    }

    fun executeSingle(inputList: List<P>, resultCallback: ResultCallback2<R>) {
        executeAll(inputList, UnwrapSingleCallback(resultCallback))
    }

    private class UnwrapSingleCallback<R>(private val callback: ResultCallback2<R>) : ResultCallback2<List<R>> {

        override fun onSuccess(result: List<R>) {
            // The list here is never empty, because an empty run reports an error instead.
            callback.onSuccess(result[0])
        }

        override fun onCancelled() {
            callback.onCancelled()
        }

        override fun onError(appError: AppError) {
            callback.onError(appError)
        }
    }

    private class ChainedCallback<P, R>(private val callback: ResultCallback2<List<R>>,
                                        private val results: MutableList<R>,
                                        private val batch: BatchExecutor<P, R>,
                                        private val remaining: MutableList<P>) : ResultCallback2<R> {

        override fun onSuccess(result: R) {
            results += (result)
            batch.executeNext(remaining, results, callback)
        }

        /**
         * A cancelled step neither advances the chain nor reaches the outer callback.
         */
        override fun onCancelled() {}

        override fun onError(appError: AppError) {
            callback.onError(appError)
        }
    }
}
