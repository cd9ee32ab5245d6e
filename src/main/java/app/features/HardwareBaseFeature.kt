package app.features

import app.sessionview.SessionTypeFlags

/**
 * Ein [LoginFeatureBase], das Freigabeberechtigung erfordert.
 */
open class HardwareBaseFeature(
        loginFeatureFreigabeberechtigt: SessionTypeFlags
) : LoginFeatureBase(loginFeatureFreigabeberechtigt)
