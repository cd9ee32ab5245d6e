package host

/**
 * Marks an activity that may be opened while the app state is not intact, such as the start and
 * registration screens.
 */
interface FragmentHost
