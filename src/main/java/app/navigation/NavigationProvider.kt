/*
 * Declares how callers obtain a NavigationFacade without building one themselves.
 */
package app.navigation

interface NavigationProvider {

    //--Provider
    fun get(): NavigationFacade
}
