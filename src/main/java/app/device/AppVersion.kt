/*
 * Builds the version text: the version name and code from a string resource, plus, outside
 * production, a second line naming the flavor and build type.
 */
package app.device

import android.content.Context
import de.prirovik.ihb.mobile.app.R
import datetime.GermanTime

object AppVersion {

  private fun describeBuild(): String = buildString {
    val currentTime: GermanTime = GermanTime
    // Capitalized with the German locale from GermanTime, so the result reads "Produktion
    // (Release)".
    val flavor = "produktion".capitalize(currentTime.germanLocale())
    val buildType = "release".capitalize(currentTime.germanLocale())
    append(flavor)
    append(" ($buildType)")
  }

  fun getVersionText(context: Context): String {
    val production = BuildEnvironment.currentEnvironment == BuildEnvironment.PRODUKTION

    return if (production) {
      getVersionNameAndCode(context)
    } else {
      val version = getVersionNameAndCode(context)
      val buildDescription = describeBuild()
      "$version\n$buildDescription"
    }
  }

  private fun getVersionNameAndCode(context: Context): String {
    return context.getString(R.string.version_name_code, "3.11.0.29", 8043)
  }
}
