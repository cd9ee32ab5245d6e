/*
 * Keeps its own back stack of Robolectric activity controllers and moves each activity through its
 * lifecycle as the system would. Every action ends in settle, which idles the main looper and
 * queues the starts Robolectric recorded. It then either builds the next started activity or pops
 * a finishing top one, handing its result to the caller by request code. Views are looked up
 * across the activity window, shown dialogs and popup windows, keeping only shown ones. launch
 * must come first, because activity reads the top of the stack and fails while the stack is empty.
 */
package apptest

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import app.demo.DemoSession
import app.network.BankingRestClient
import com.squareup.picasso.Picasso
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.feature.start.StartActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Drives the app under Robolectric the way a user does: starts the launcher activity, follows every
 * activity the app starts (handing results back to the caller), clicks views and waits for the
 * stand-in bank's answers on the main looper.
 */
class AppDriver(private val port: Int) {

    /** [request] is the intent the caller's result is matched with: the entry's own, or the one it forwards for. */
    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int,
                        val request: Intent = controller.intent)

    /**
     * The first entry is the launched activity and the last is the one on screen; push, pop and
     * activity all rely on this order.
     */
    private val stack = ArrayDeque<Entry>()

    val activity: Activity get() = stack.last().controller.get()

    /** Starts the app from its launcher activity, with a network the device reports as available (AppCenter keeps its logs unsent). */
    fun launch(): AppDriver {
        com.microsoft.appcenter.AppCenter.setNetworkRequestsAllowed(false)
        /**
         * Aims the REST client at the local bank server on this driver's port before the first
         * activity can send a request.
         */
        BankingRestClient.baseUrl = "http://127.0.0.1:$port/banking-app-backend/services/rest/v1"
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        /**
         * Reports a network to every registered callback, so the app's connectivity checks pass
         * without a real network.
         */
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        /**
         * When the package manager gives no launcher intent, StartActivity is started directly.
         */
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(app, StartActivity::class.java)
        /**
         * Code -1 means the first activity was not started for a result, so pop never delivers a
         * result from it.
         */
        push(Robolectric.buildActivity(StartActivity::class.java, launcher), -1)
        settle()
        return this
    }

    /** Ends every activity and the process's session, then starts the app from its launcher again. */
    fun relaunch(): AppDriver {
        end()
        App.releaseAll()
        return launch()
    }

    /** Ends every activity still open, as the end of the process does: a late answer finds no screen to change. */
    fun end() { while (stack.isNotEmpty()) stack.removeLast().controller.pause().stop().destroy() }

    private fun push(controller: ActivityController<out Activity>, requestCode: Int, request: Intent = controller.intent) {
        val caller = stack.lastOrNull()
        // The covered activity is paused before setup creates, starts and resumes the new one, the
        // order the system uses.
        caller?.controller?.pause()
        // An activity started for a result knows its caller.
        if (requestCode >= 0 && caller != null) shadowOf(controller.get()).setCallingActivity(caller.controller.get().componentName)
        // The entry is added before setup, so whatever the new activity starts is collected while
        // it is the top.
        stack.addLast(Entry(controller, requestCode, request))
        controller.setup()
    }

    /**
     * Reflection is needed because onActivityResult is protected; the method is looked up once per
     * driver.
     */
    private val onActivityResult = Activity::class.java.getDeclaredMethod("onActivityResult",
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java).apply { isAccessible = true }

    private fun pop() {
        val top = stack.removeLast()
        // The shadow is taken before destroy and read after it for the result code and intent.
        val result = shadowOf(top.controller.get())
        top.controller.pause().stop().destroy()
        // An activity that finished after forwarding its result to the top one ends with it.
        while (stack.size > 1 && stack.last().controller.get().isFinishing) stack.removeLast().controller.pause().stop().destroy()
        val caller = stack.lastOrNull() ?: return
        // Example: an entry started for a result with code 7 calls the caller's onActivityResult
        // with 7 and its result code and intent. An entry with -1 calls nothing.
        if (top.requestCode >= 0) {
            // By the code it was requested with: Robolectric's lookup by intent mixes up two requests for one activity class.
            onActivityResult.invoke(caller.controller.get(), top.requestCode, result.resultCode, result.resultIntent)
        }
        caller.controller.resume()
    }

    /** Starts not yet followed, oldest first, with the request code of a start for a result (else -1). */
    private val pending = ArrayDeque<Pair<Intent, Int>>()

    /** Runs the main looper and follows activity starts and finishes until nothing is pending. */
    fun settle() {
        // At most 50 rounds, each following one start or one finish; a longer chain stops here,
        // and the next settle carries on with it.
        repeat(50) {
            // Every due main-looper task runs first, so the starts and finishes those tasks cause
            // are recorded before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            collectStarts()
            val next = pending.removeFirstOrNull()
            if (next != null) {
                start(next.first, next.second)
                return@repeat
            }
            // Only a finishing top above the bottom is popped; a finishing bottom activity stays.
            if (stack.size > 1 && activity.isFinishing) {
                pop()
                return@repeat
            }
            return
        }
    }

    /**
     * Robolectric records each start in the application's list, and a start from an activity also in
     * that activity's list with its request code; both hand out the newest first.
     */
    private fun collectStarts() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The starts are drained newest first and then reversed, so pending keeps the start order:
        // starts A then B come out as B, A and are queued as A, B.
        val started = generateSequence { app.nextStartedActivity }.toList().asReversed()
        if (started.isEmpty()) return
        // Only the top activity's for-result starts are read, and they serve only to look up
        // request codes.
        val own = stack.lastOrNull()?.let { top ->
            val shadow = shadowOf(top.controller.get())
            generateSequence { shadow.nextStartedActivityForResult }.toList()
        }.orEmpty()
        // Matched by reference, so only the exact intent of a for-result start gets its code;
        // every other start gets -1.
        started.forEach { i -> pending.addLast(i to (own.firstOrNull { it.intent === i }?.requestCode ?: -1)) }
    }

    private fun start(intent: Intent, requestCode: Int) {
        val name = intent.component?.className
        if (name == null) {
            // An intent for another app (dialler, browser, store): recorded, not followed.
            externalIntents += intent
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        // FLAG_ACTIVITY_FORWARD_RESULT: the started activity answers its starter's caller in the starter's place.
        val starter = stack.lastOrNull()?.takeIf { intent.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0 }
        // A new task that clears the old one ends every activity below it, once it has started.
        val cleared = if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.toList() else emptyList()
        push(Robolectric.buildActivity(cls, intent), starter?.requestCode ?: requestCode, starter?.request ?: intent)
        // The old entries are removed by identity after the new activity is set up. Only stop and
        // destroy are called, since every covered entry was already paused.
        cleared.forEach { stack.remove(it); it.controller.stop().destroy() }
    }

    /** Starts the activity of [intent] as the system does for a notification or another app, and follows it. */
    fun open(intent: Intent): AppDriver {
        start(intent, -1)
        settle()
        return this
    }

    /** Sends the app to the background for [millis] of device time (every activity stopped), then brings the top one back. */
    fun background(millis: Long): AppDriver {
        // Only the top is resumed, so only it needs pausing; the whole stack is then stopped from
        // top to bottom.
        stack.last().controller.pause()
        stack.reversed().forEach { it.controller.stop() }
        // Moves Robolectric's system clock, so any time the app measures across the stop sees the
        // gap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis))
        stack.last().controller.restart().resume()
        settle()
        return this
    }

    /** Intents the app handed to other apps, newest last. */
    val externalIntents = mutableListOf<Intent>()

    /** Answers the newest intent handed to another app (file picker, camera) as that app would: [resultCode] and [data]. */
    fun answerExternal(resultCode: Int, data: Intent? = null): AppDriver {
        // Delivered to the current top activity; with no recorded external intent, last throws
        // NoSuchElementException.
        shadowOf(activity).receiveResult(externalIntents.last(), resultCode, data)
        settle()
        return this
    }

    /** Waits, running the main looper, until [condition] holds (the bank answers on other threads). */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        // Wall time rather than the looper's clock: idling does not advance that clock, so only
        // real time can end the wait.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            settle()
            if (condition()) return
            // The failure lists the shown texts, so a timeout tells where the app stopped.
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what; screen shows: ${texts()}")
            // The short sleep gives background threads time to post their answers before the next
            // settle.
            Thread.sleep(20)
        }
    }

    /** Waits until the current activity is of [cls]. */
    fun <T : Activity> waitFor(cls: Class<T>): T {
        waitUntil("activity ${cls.simpleName}") { cls.isInstance(activity) }
        return cls.cast(activity)!!
    }

    /** Waits until a visible text contains [text]. */
    fun waitForText(text: String) = waitUntil("text '$text'") { texts().any { it.contains(text) } }

    /**
     * Activity window first, then shown dialogs, then popups. view reads this list in reverse so
     * the top window wins, while texts reads it in order.
     */
    private fun roots(): List<View> {
        val dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs()
            .filter { it.isShowing }.mapNotNull { it.window?.decorView }
        // Drop-down lists (suggestions, spinners) open in popup windows of their own.
        val popups = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
            .filter { it.isShown && it.javaClass.name.startsWith("android.widget.PopupWindow") }
        return listOf(activity.window.decorView) + dialogs + popups
    }

    private fun views(root: View = activity.window.decorView): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /**
     * The position field of ViewPager.LayoutParams is not public, so it is read by reflection.
     */
    private val pagePosition = ViewPager.LayoutParams::class.java.getDeclaredField("position").apply { isAccessible = true }

    /** Visible, and on the current page where it sits in a ViewPager (the pager lays out its neighbours too). */
    private fun shown(view: View): Boolean {
        // Example: a text on page 1 while page 0 is current has isShown true but returns false
        // here.
        if (!view.isShown) return false
        var v = view
        while (true) {
            // Reaching the view root, which is not a View, ends the walk with true.
            val parent = v.parent as? View ?: return true
            if (parent is ViewPager && pagePosition.getInt(v.layoutParams) != parent.currentItem) return false
            v = parent
        }
    }

    /** Whether a view with [id] is shown, in the activity or an open dialog. */
    fun shows(id: Int): Boolean = roots().any { root -> views(root).any { it.id == id && shown(it) } }

    /** Whether an open dialog shows a progress bar: a loading dialog, which keeps back and taps from the screen. */
    fun loading(): Boolean = roots().drop(1).any { root -> views(root).any { it is android.widget.ProgressBar && shown(it) } }

    /** Every text shown on the screen (activity and open dialogs), no-break spaces as plain ones. */
    fun texts(): List<String> = roots().flatMap { texts(it) }

    /** The texts shown inside the first shown view with [id]. */
    fun texts(id: Int): List<String> = texts(view<View>(id))

    /**
     * Blank texts are dropped, and no-break spaces become plain ones so expected strings can use
     * ordinary spaces.
     */
    private fun texts(root: View): List<String> =
        views(root).filter { it is TextView && shown(it) }.map { (it as TextView).text.toString().replace('\u00A0', ' ') }
            .filter { it.isNotBlank() }.toList()

    /** The shown view with [id], in the topmost open dialog or else the activity. */
    fun <T : View> view(id: Int): T {
        settle()
        // Searches popups, then dialogs in reverse list order, then the activity, so a dialog's
        // view wins over an activity view with the same id.
        val found = roots().asReversed().asSequence().flatMap { views(it) }.firstOrNull { it.id == id && shown(it) }
            ?: fail("No shown view ${activity.resources.getResourceName(id)}; screen shows: ${texts()}") as Nothing
        @Suppress("UNCHECKED_CAST")
        return found as T
    }

    fun click(id: Int): AppDriver {
        view<View>(id).performClick()
        settle()
        return this
    }

    /** Clicks the shown view whose text is [text] (or the nearest clickable parent of it). */
    fun clickText(text: String): AppDriver {
        settle()
        var target: View? = roots().asSequence().flatMap { views(it) }
            .firstOrNull { it is TextView && shown(it) && it.text.toString() == text }
            ?: fail("No text '$text'; screen shows: ${texts()}") as Nothing
        // Climbs from the text to the first clickable view, stopping early at a direct child of an
        // AdapterView.
        while (target != null && !target.isClickable && target.parent !is AdapterView<*>) target = target.parent as? View
        val list = target?.parent as? AdapterView<*>
        // A list row is clicked through its list, as a tap would.
        if (list != null && !target!!.isClickable) list.performItemClick(target, list.getPositionForView(target), 0)
        else (target ?: fail("'$text' is not clickable") as Nothing).performClick()
        settle()
        return this
    }

    /** Long-presses the list row that shows [text], through its list as a long press would. */
    fun longClickText(text: String): AppDriver {
        settle()
        var row: View? = roots().asSequence().flatMap { views(it) }
            .firstOrNull { it is TextView && shown(it) && it.text.toString() == text }
            ?: fail("No text '$text'; screen shows: ${texts()}") as Nothing
        // Climbs to the direct child of an AdapterView; if none is found, row is null and the next
        // line fails.
        while (row != null && row.parent !is AdapterView<*>) row = row.parent as? View
        val list = (row ?: fail("'$text' is in no list") as Nothing).parent as AdapterView<*>
        val position = list.getPositionForView(row)
        // Calls the list's long-click listener directly, with the adapter's item id for that
        // position.
        list.onItemLongClickListener.onItemLongClick(list, row, position, list.getItemIdAtPosition(position))
        settle()
        return this
    }

    /** Types into the view with [id], or into the first text field inside it (a labelled field). */
    fun type(id: Int, text: String): AppDriver {
        val field = view<View>(id)
        ((field as? TextView) ?: views(field).first { it is android.widget.EditText } as TextView).text = text
        settle()
        return this
    }

    /** Picks the drop-down suggestion of the text field [id] whose row shows [text], as tapping the field and then the row does. */
    fun pick(id: Int, text: String): AppDriver {
        val field = view<AutoCompleteTextView>(id)
        // Tapped once its suggestions have loaded: a tap before that filters nothing.
        waitUntil("suggestions for the field") { field.adapter != null }
        // Clearing focus first makes requestFocus a real focus change even when the field already
        // had focus.
        field.clearFocus()
        field.requestFocus()
        var row = -1
        waitUntil("suggestion '$text'") {
            val adapter = field.adapter
            // Each row's view is built through the adapter and searched for a TextView showing
            // exactly text; row keeps that index, or -1 while nothing matches.
            row = if (adapter == null) -1 else (0 until adapter.count).firstOrNull { i ->
                views(adapter.getView(i, null, field.parent as ViewGroup)).any { it is TextView && it.text.toString() == text }
            } ?: -1
            row >= 0
        }
        // The list is shown so the selection applies, and performCompletion then takes the
        // selected row as a tap would.
        field.showDropDown()
        field.listSelection = row
        field.performCompletion()
        settle()
        return this
    }

    /** Lets [ms] of the app's clock pass: work it delays (timers, debounced requests) runs. */
    fun advance(ms: Long): AppDriver {
        // Moves the looper's clock forward and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        settle()
        return this
    }

    /** Answers the app's last permission request as a user who allows it (or not). */
    fun answerPermissions(allow: Boolean = true): AppDriver {
        val request = shadowOf(activity).lastRequestedPermission ?: fail("No permission requested") as Nothing
        // Allowed permissions are also granted app-wide, so later permission checks pass; a denial
        // grants nothing.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        val result = if (allow) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        settle()
        return this
    }

    /** Back, as the device's button: to an open dialog first. */
    fun back(): AppDriver {
        // The last showing dialog in Robolectric's list gets the back press; the activity gets it
        // only when no dialog is showing.
        val dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        if (dialog != null) dialog.onBackPressed() else activity.onBackPressed()
        settle()
        return this
    }

    companion object {
        /** Undoes the process-wide state one test's app leaves behind, as a new process would. */
        fun resetProcess(app: AppDriver? = null) {
            // Pending demo answers are flushed while the session is still logged in, before end
            // and releaseAll clear the state.
            if (DemoSession.isLoggedIn()) finishDemoAnswers()
            app?.end()
            App.releaseAll()
            App.hinweiseList = null
            DemoSession.lock()
            // Clearing Picasso's singleton by reflection makes the next test build a new instance.
            Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }

        /** The demo answers after a delay on AsyncTask's executor: they are delivered in this test, not in the next one. */
        private fun finishDemoAnswers() = repeat(2) {
            // Runs twice. The marker task runs only after the tasks queued before it on the serial
            // executor, and idling then delivers what those tasks posted. The second round catches
            // work the first round queued, and each wait gives up after 10 seconds.
            val done = java.util.concurrent.CountDownLatch(1)
            android.os.AsyncTask.SERIAL_EXECUTOR.execute { done.countDown() }
            done.await(10, java.util.concurrent.TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
