/*
 * Builds the action the services call to show a BiometricPrompt for a fragment, with title and
 * cancel button taken from string resources.
 */
package biometric2

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import de.prirovik.ihb.mobile.app.R

/**
 * Each call builds a new prompt on the main executor, so callbacks arrive on the main thread.
 */
fun createAuthenticateAction(fragment: Fragment): (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit =
	{ cryptoObject, authenticationCallback ->
		val context = fragment.requireContext()
		val executor = ContextCompat.getMainExecutor(context)
		val prompt = BiometricPrompt(fragment, executor, authenticationCallback)

		val promptInfo = BiometricPrompt.PromptInfo.Builder()
			.setTitle(context.getString(R.string.biometric_title))
			.setNegativeButtonText(context.getString(R.string.biometric_button_cancel))
			.build()

		prompt.authenticate(promptInfo, cryptoObject)
	}
