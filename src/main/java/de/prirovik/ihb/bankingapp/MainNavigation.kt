package de.prirovik.ihb.bankingapp

import android.content.Intent
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation
import de.prirovik.ihb.bankingapp.json.SessionHinweis
import de.prirovik.ihb.bankingapp.json.SessionServiceHinweis

/**
 * Navigation class to start the main banking activity in a new task
 * with the optional text lists [hinweise] and [serviceHinweise].
 */
class MainNavigation(
  val hinweise: List<SessionHinweis>?,
  val serviceHinweise: List<SessionServiceHinweis>?
) : ActivityNavigation(MainActivity::class.java) {

  init {
    // Clears the existing task so back navigation cannot return to screens from before the
    // session.
    intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
  }
}
