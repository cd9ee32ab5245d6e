package app.features

import app.sessionview.SessionTypeFlags

/**
 * Ein [LoginFeatureBase], das Freigabeberechtigung erfordert.
 */
class PlainLoginFeature(
        loginFeatureFreigabeberechtigt: SessionTypeFlags
) : LoginFeatureBase(loginFeatureFreigabeberechtigt)
