@file:JvmName("SecureAppStarter")

package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp

import android.content.Context
import app.errors2.AppError
import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer
import deviceswitch.SecureAppLauncher
import app.di.FeatureServices

// Starts the secure app; without a known user id it is started with an empty one.
fun start(context: Context, geraeteName: String) {
    // Any error while fetching the user still launches the app, with an empty user id; a cancelled
    // fetch launches nothing.
    FeatureServices.secureAppVerwaltungService().fetchUser(object : ResultCallback2<SecureAppBenutzer> {
        override fun onSuccess(result: SecureAppBenutzer) {
            SecureAppLauncher.launch(context, geraeteName, result.benutzerkennung)
        }

        override fun onError(appError: AppError) {
            SecureAppLauncher.launch(context, geraeteName, "")
        }

        override fun onCancelled() {
            // NO OP
        }
    })
}
