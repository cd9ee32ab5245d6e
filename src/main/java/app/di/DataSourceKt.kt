package app.di

import app.demo.DemoSession

/** Führt im Demo-Modus [demo] aus, sonst [backend]. */
inline fun <T> chooseBackendOrDemo(backend: () -> T, demo: () -> T): T {
    // Checked on every call, so a demo login or logout takes effect on the next call without a
    // restart.
    return if (DemoSession.isLoggedIn()) {
        demo()
    } else {
        backend()
    }
}
