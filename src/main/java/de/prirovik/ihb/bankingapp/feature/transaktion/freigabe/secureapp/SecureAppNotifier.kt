/*
 * Builds and posts system notifications that report whether a transaction approval succeeded or
 * failed, but only while the owning activity is not running. notifySuccess and notifyFailure pick
 * the icon, colours and texts for one shared builder and pass the result through showIfNotRunning.
 * Every notification uses the same fixed id, so a new one replaces the previous one and
 * cancelNotification removes whichever is showing.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import app.errors2.AppError
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.feature.start.TaskSwitchActivity
import de.prirovik.ihb.mobile.app.R

class SecureAppNotifier(activity: NavigatorActivity) {
    private val activity: NavigatorActivity

    init {
        this.activity = activity
    }

    private val context: Context
        get() = activity

    private fun buildNotification(
        @DrawableRes iconRes: Int,
        @ColorRes iconColorRes: Int,
        @ColorInt lightColorInt: Int,
        @StringRes titleRes: Int,
        @StringRes textRes: Int
    ): Notification {
        // Targets the activity with the MAIN action and the LAUNCHER category, so tapping the
        // notification opens the app the same way a launcher start does.
        val openIntent = Intent(context, TaskSwitchActivity::class.java)
        openIntent.action = Intent.ACTION_MAIN
        openIntent.addCategory(Intent.CATEGORY_LAUNCHER)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // updates it in place. FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        val progressIntent = PendingIntent.getActivity(
            context,
            0,
            openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val icon = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_launcher_round
        )

        val title = context.getString(titleRes)
        val desc = context.getString(textRes)

        // On Android 8 and later the notification is shown only if a channel with id secureapp has
        // been created. The lights blink 1000 ms on and 1000 ms off. Private visibility hides the
        // text on a secure lock screen, and auto-cancel removes the notification when it is
        // tapped.
        return NotificationCompat.Builder(context, "secureapp")
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            .setColor(DeviceUtils.getColor(context, iconColorRes))
            .setLights(lightColorInt, 1000, 1000)
            .setContentIntent(progressIntent)
            .setSmallIcon(iconRes)
            .setLargeIcon(icon)
            .setTicker(title)
            .setContentTitle(title)
            .setContentText(desc)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setAutoCancel(true)
            .build()
    }

    private fun showIfNotRunning(notification: Notification) {
        // Nothing is posted while the activity is running, so the outcome is left to the visible
        // screen.
        if (activity.isRunning) {
            return
        }

        postNotification(notification)
    }

    fun notifyFailure(appError: AppError) {
        // Errors equal to ErrorCodes.onlyLocal never produce a notification.
        if (ErrorCodes.onlyLocal == appError) {
            return
        }

        showIfNotRunning(buildFailedNotification())
    }

    private fun buildFailedNotification(): Notification {
        return buildNotification(
            R.drawable.ic_systemnotification_transaktion_failed,
            R.color.warning,
            0xffff0000.toInt(),
            R.string.transaktionfreigabe_notification_failed_title,
            R.string.transaktionfreigabe_notification_failed_text
        )
    }

    private fun buildSuccessNotification(): Notification {
        return buildNotification(
            R.drawable.ic_systemnotification_transaktion_successful,
            R.color.markup_positive,
            0xff00ff00.toInt(),
            R.string.transaktionfreigabe_notification_successful_title,
            R.string.transaktionfreigabe_notification_successful_text
        )
    }

    /**
     * The manager is looked up from the context on every access rather than cached.
     */
    private val notificationManager: NotificationManager
        get() = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

    private fun postNotification(notification: Notification) {
        notificationManager.notify(NOTIFY_ID, notification)
    }

    fun cancelNotification() {
        notificationManager.cancel(NOTIFY_ID)
    }

    fun notifySuccess() {
        showIfNotRunning(buildSuccessNotification())
    }

    companion object {
        private const val NOTIFY_ID = 339667
    }
}
