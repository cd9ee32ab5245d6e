/*
 * Simulates unlocking the master key. After a delay of 500, it checks the given password value and
 * reports either an error code or a key through the callback.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.errors2.ErrorCodes
import app.lanbevo.MasterKeyProvider
import registration.Lanbevo
import javax.crypto.SecretKey

class KeyDerivationService : MasterKeyProvider {
    override fun unlock(lanbevo: Lanbevo, callback: ResultCallback2<SecretKey>) {
        AsyncRunner.instance.runWithDelay(500, callback, KeyDerivationTask(lanbevo))
    }

    private class KeyDerivationTask(private val lanbevo: Lanbevo) : AsyncRunner.ProgressHandler<ResultCallback2<SecretKey>> {
        override fun onStart(callback: ResultCallback2<SecretKey>) {
            callback.onCancelled()
        }

        override fun onFinish(callback: ResultCallback2<SecretKey>) {
            // Example: "wrong" or "incorrect" gives the incorrect-password error, "error" gives
            // the unknown error, and any other value, such as "secret", succeeds with an
            // EmptySecretKey.
            when (lanbevo.value) {
                "wrong", "incorrect" -> callback.onError(ErrorCodes.MasterPasswordErrors.incorrect)
                "error" -> callback.onError(ErrorCodes.unknownError)
                else -> callback.onSuccess(UserStoreStub.EmptySecretKey())
            }
        }
    }
}
