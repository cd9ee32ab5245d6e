/*
 * Maps three lambdas onto AsyncTask: onPrepare runs before, background runs on a worker thread,
 * and onPost receives its result.
 */
package de.prirovik.ihb.bankingapp.core.util

import android.os.AsyncTask

internal class BackgroundAsyncTask<T>(private val onPrepare: () -> Unit, private val background: () -> T, private val onPost: (result: T) -> Unit) : AsyncTask<Void?, Void?, T>() {
	override fun doInBackground(vararg params: Void?): T {
		return background()
	}

	override fun onPostExecute(item: T) {
		onPost(item)
	}

	override fun onPreExecute() {
		onPrepare();
	}

}
