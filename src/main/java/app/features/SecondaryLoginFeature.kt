package app.features

import app.sessionview.SessionTypeFlags

/**
 * Ein [LoginFeatureBase], das Freigabeberechtigung erfordert.
 */
open class SecondaryLoginFeature(
        loginFeatureFreigabeberechtigt: SessionTypeFlags
) : LoginFeatureBase(loginFeatureFreigabeberechtigt)
