package ui.menu

/**
 * Each property is one menu section; the names stand as given.
 */
class NavigationItems(
    val bankverbindungen: MenuSection,
    val kontakt: MenuSection,
    val torsafen: MenuSection,
    val bargeld: MenuSection,
    val einstellungen: MenuSection
)
