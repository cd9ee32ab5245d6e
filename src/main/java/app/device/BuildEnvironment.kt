/*
 * Lists the build environments with their lowercase labels and picks the current one once, when
 * the companion initializes, by searching for the label "produktion".
 */
package app.device

enum class BuildEnvironment(private val bezeichnungInBuildConfig: String) {
  PRODUKTION("produktion"),
  ABNAHME("abnahme"),
  SCHULUNG("schulung"),
  ENTWICKLUNG("entwicklung"),
  LOKAL("lokal"),
  MOCK("mock");

  companion object {
    private val AKTUELLE_UMGEBUNG: BuildEnvironment = BuildEnvironment.values().findProduktion()
    val currentEnvironment: BuildEnvironment get() = AKTUELLE_UMGEBUNG

    /**
     * If no label matches, error() throws and the companion fails to initialize.
     */
    private fun Array<BuildEnvironment>.findProduktion(): BuildEnvironment = find { produktion ->
      produktion.bezeichnungInBuildConfig == "produktion"
    } ?: error("Unbekannte BuildConfig.FLAVOR: 'produktion'")

  }

}
