/*
 * Drives UnitPollingService by hand. The fake scheduler only collects posted runnables, and
 * removeCallbacks clears them all. The fake executor keeps each poll's callback instead of
 * answering, so a test decides when a poll runs and when its answer arrives. handleResult returns
 * true only for 0, so the answer 1 means keep polling.
 */
package apptest.foundation

import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.service.PollingService
import app.service.UnitExecutor
import app.service.UnitPollingService
import org.junit.Assert.assertEquals
import org.junit.Test
import scheduler.Scheduler

/** The polling of the message editor's virus scan and of the cash code's state. */
class PollingRulesTest {

    private val posted = mutableListOf<Runnable>()
    private val scheduler = object : Scheduler {
        override fun postDelayed(runnable: Runnable, delayMillis: Long) = posted.add(runnable)
        override fun removeCallbacks(token: Any?) = posted.clear()
    }
    private val polls = mutableListOf<ResultCallback2<Int>>()
    private val service = UnitPollingService(scheduler, object : UnitExecutor<Int> {
        override fun execute(input: Unit, callback: ResultCallback2<Int>) { polls += callback }
    }, object : PollingService.PollingResponse<Int> {
        override fun handleResult(result: Int) = result == 0
        override fun handleError(appError: AppError) = false
    }, 1000L)

    /** A start while a poll is in flight (a second upload answered) makes that poll's answer stale; polling goes on. */
    @Test
    fun aStartWhileAPollIsInFlightKeepsPolling() {
        service.start()
        // Running the posted runnable fires the first poll, whose callback is now in flight.
        posted.removeAt(0).run()
        service.start()
        // Exactly one pending runnable afterwards means the stale answer scheduled nothing besides
        // the restart's own.
        polls.single().onSuccess(1)
        assertEquals(1, posted.size)
        posted.removeAt(0).run()
        // Running that runnable starts a second poll.
        assertEquals(2, polls.size)
    }

    /** A stop and a new start while a poll is in flight (the editor paused and resumed): that poll's answer is
     *  stale, so one polling goes on, not two. */
    @Test
    fun aStopAndStartWhileAPollIsInFlightKeepOnePolling() {
        service.start()
        posted.removeAt(0).run()
        // stop clears the posted list through removeCallbacks and start posts one anew; the stale
        // answer must not add a second.
        service.stop()
        service.start()
        polls.single().onSuccess(1)
        assertEquals(1, posted.size)
    }
}
