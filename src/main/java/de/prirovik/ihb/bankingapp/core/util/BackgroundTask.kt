/*
 * Builder that collects pre and post callbacks around a background function; execute2 hands all
 * three to a new BackgroundAsyncTask.
 */
package de.prirovik.ihb.bankingapp.core.util

import androidx.annotation.CheckResult

class BackgroundTask<T>(private val backgroundFunction: () -> T) {
	private var onPreExecute: () -> Unit = {}
	private var onPostExecute: (result: T) -> Unit = {}

	/**
	 * The callbacks are captured when this runs, so setters called afterwards have no effect on an
	 * already started task.
	 */
	fun execute2() {
		BackgroundAsyncTask(onPreExecute, backgroundFunction, onPostExecute).execute()
	}

	@CheckResult(suggest = "execute()")
	fun setOnPostExecute(function: (result: T) -> Unit): BackgroundTask<T> {
		onPostExecute = function
		return this
	}

	@CheckResult(suggest = "execute()")
	fun setOnPreExecute(function: () -> Unit): BackgroundTask<T> {
		onPreExecute = function
		return this
	}
}
