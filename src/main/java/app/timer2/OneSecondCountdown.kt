/*
 * Counts the observed milliseconds down in steps of 1000, one per tick.
 */
package app.timer2

import androidx.databinding.ObservableLong
import scheduler.Scheduler

class OneSecondCountdown(
    observableTime: ObservableLong,
    executorHandler: Scheduler
) :
    CountdownTimer(
        observableTime, 1000,
        executorHandler)
