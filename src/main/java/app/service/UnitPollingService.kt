/*
 * A PollingService that takes no input of its own: it hands Unit to the UnitExecutor as the fixed
 * service input of every poll.
 */
package app.service

import scheduler.Scheduler

open class UnitPollingService<T>(
        executorHandler: Scheduler,
        serviceExecutor: UnitExecutor<T>,
        serviceResponse: PollingService.PollingResponse<T>,
        pollingIntervalInMillis: Long
) : PollingService<Unit, T>(
        executorHandler,
        serviceExecutor,
        serviceResponse,
        pollingIntervalInMillis,
        Unit
)
