/*
 * Contract for an operation that takes one input and answers through a ResultCallback2.
 */
package app.service

import app.callbacks.ResultCallback2

interface Executor2<P, R> {

    fun execute(input: P, callback: ResultCallback2<R>)
}
