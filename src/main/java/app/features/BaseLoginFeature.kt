package app.features

import app.sessionview.SessionTypeFlags

/**
 * Ein [LoginFeatureBase], das Freigabeberechtigung erfordert.
 */
open class BaseLoginFeature(
        loginFeatureFreigabeberechtigt: SessionTypeFlags
) : LoginFeatureBase(loginFeatureFreigabeberechtigt)
