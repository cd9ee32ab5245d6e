package biometric2

import androidx.databinding.ObservableBoolean
import biometric.AuthStateLiveData

/**
 * Stellt Zustandsdaten für biometrische Steuerelemente bereit.
 */
open class BaseModel() {
	/** Stellt einen Statusindikator bereit, der anzeigt ob das biometrische Steuerlelement aktiviert ist. */
	val unlocked = ObservableBoolean()

	/** Stellt einen Statusindikator bereit, der anzeigt ob biometrische Steuerungen in der UI angezeigt werden. */
	val biometricEnabled = ObservableBoolean()

	/** Stellt einen Statusindikator bereit, der anzeigt ob biometrischer Scan in der UI angezeigt wird. */
	val authInProgress = ObservableBoolean()

	/** Stellt ein Signal bereit, das Daten zum biometrischen Authentifizierungsvorgang bufert. */
	val scanner = AuthStateLiveData()
}
