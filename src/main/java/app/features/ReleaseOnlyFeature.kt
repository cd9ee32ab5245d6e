package app.features

import app.sessionview.SessionTypeFlags

/**
 * Ein [AbstractLoginFeature], das Freigabeberechtigung erfordert.
 */
class ReleaseOnlyFeature(
        loginFeatureFreigabeberechtigt: SessionTypeFlags
) : AbstractLoginFeature(loginFeatureFreigabeberechtigt)
