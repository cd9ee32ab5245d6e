package app.features

import app.sessionview.SessionTypeFlags

/**
 * Ein [AbstractLoginFeature], das Freigabeberechtigung voraussetzt.
 */
class ReleaseFeature(
        loginFeatureFreigabeberechtigt: SessionTypeFlags
) : AbstractLoginFeature(loginFeatureFreigabeberechtigt)
