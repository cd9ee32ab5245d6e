package app.features

import app.sessionview.SessionTypeFlags

/**
 * Gemeinsame Basisklasse der freigabeabhängigen Features.
 */
abstract class LoginFeatureBase(
        loginFeatureFreigabeberechtigt: SessionTypeFlags
) : AbstractLoginFeature(loginFeatureFreigabeberechtigt)
