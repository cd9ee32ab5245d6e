/*
 * Registers four Android notification channels with the system NotificationManager, with ids
 * "secureapp", "umsatz", "kontostand" and "generic". Each channel has high importance, private
 * lockscreen visibility and a display name taken from string resources. Callers use
 * createChannelsIfSupported, which checks the API level before calling createNotificationChannels.
 * Each private builder goes through createChannel.
 */
package app.notification2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import de.prirovik.ihb.mobile.app.R

object NotificationChannels {
	/**
	 * The NotificationChannel constructor takes only id, name and importance, so lockscreen
	 * visibility is set on the new object before it is returned.
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	private fun createChannel(channelId: String, name: String, importance: Int, visbility: Int) = NotificationChannel(channelId, name, importance).also { it.lockscreenVisibility = visbility }

	@RequiresApi(Build.VERSION_CODES.O)
	private fun createSecureAppChannel(context: Context) = createChannel(
		"secureapp",
		context.getString(R.string.notification_channel_secureapp),
		NotificationManager.IMPORTANCE_HIGH,
		NotificationCompat.VISIBILITY_PRIVATE
	)

	@RequiresApi(Build.VERSION_CODES.O)
	private fun createUmsatzChannel(context: Context) = createChannel(
		"umsatz",
		context.getString(R.string.notification_channel_umsatz),
		NotificationManager.IMPORTANCE_HIGH,
		NotificationCompat.VISIBILITY_PRIVATE
	)

	@RequiresApi(Build.VERSION_CODES.O)
	private fun createKontostandChannel(context: Context) = createChannel(
		"kontostand",
		context.getString(R.string.notification_channel_kontostand),
		NotificationManager.IMPORTANCE_HIGH,
		NotificationCompat.VISIBILITY_PRIVATE
	)

	@RequiresApi(Build.VERSION_CODES.O)
	private fun createGenericChannel(context: Context) = createChannel(
		"generic",
		context.getString(R.string.notification_channel_generic),
		NotificationManager.IMPORTANCE_HIGH,
		NotificationCompat.VISIBILITY_PRIVATE
	)

	@RequiresApi(Build.VERSION_CODES.O)
	fun createNotificationChannels(context: Context) {
		val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

		// Notifications must be posted with these exact id strings. Changing an id registers a
		// separate new channel rather than altering the existing one.
		notificationManager.createNotificationChannel(createSecureAppChannel(context))
		notificationManager.createNotificationChannel(createUmsatzChannel(context))
		notificationManager.createNotificationChannel(createKontostandChannel(context))
		notificationManager.createNotificationChannel(createGenericChannel(context))
	}

	fun createChannelsIfSupported(context: Context) {
		// NotificationChannel exists only from API 26 (O). On older devices nothing is registered
		// and the call does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannels(context)
		}
	}
}
