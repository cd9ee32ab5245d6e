package app.features

import app.sessionview.SessionTypeFlags

/**
 * Ein [LoginFeatureBase], das Freigabeberechtigung erfordert.
 */
open class ReleaseAuthorizedFeature(
        loginFeatureFreigabeberechtigt: SessionTypeFlags
) : LoginFeatureBase(loginFeatureFreigabeberechtigt)
