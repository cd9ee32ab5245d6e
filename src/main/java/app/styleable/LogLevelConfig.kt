/*
 * Chooses the REST adapter log level from the build environment.
 */
package app.styleable

import app.device.BuildEnvironment
import retrofit.RestAdapter

/**
 * Log level of the REST adapters: full logging outside production, none in production.
 */
object LogLevelConfig {
    /**
     * Evaluated on every read; any environment other than PRODUKTION gets FULL.
     */
    val logLevel: RestAdapter.LogLevel
        get() = if (BuildEnvironment.currentEnvironment == BuildEnvironment.PRODUKTION) RestAdapter.LogLevel.NONE else RestAdapter.LogLevel.FULL
}
