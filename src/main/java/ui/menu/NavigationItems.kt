package ui.menu

/**
 * Each property is one menu section of the home screen's toolbar.
 */
class NavigationItems(
    val bankAccounts: MenuSection,
    val contact: MenuSection,
    val transfer: MenuSection,
    val cash: MenuSection,
    val settings: MenuSection
)
