/*
 * Declares the single-step contract that each action runs against a Context.
 */
package action

import android.content.Context

interface Action {

    fun perform(context: Context)

}
