/*
 * Reports whether GMS is available for this context by delegating to isGmsAvailable.
 */
package app.device2

import android.content.Context
import app.services.availability.isGmsAvailable

class ServiceAvailability(private val context: Context) {

    fun checkAvailability(): Boolean {
        return isGmsAvailable(context = context)
    }
}
