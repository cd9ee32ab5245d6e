/*
 * createFacade builds the whole navigation graph. One transition overrider is shared by the plain
 * and the result activity starter, and these two starters are in turn shared by the fragment,
 * activity and extern navigators. All three navigators sit behind one NavigationDispatcher, which
 * also gets a context resolver, and the facade pairs that dispatcher with a logger.
 */
package app.navigation

import app.activity.ActivityDestructionChecker
import app.activity.ActivityResolver
import app.activity.ActivityResultStarter
import app.activity.ActivityStarter
import app.activity.ActivityTransitionOverrider
import app.activity.AppLifecycleActivityProvider
import app.context2.AppContextProvider
import app.context2.ContextResolver
import app.navigation.bundle.FragmentNavigationParser
import app.navigation.bundle.FragmentNavigationSerializer
import app.report.CategoryLogger
import modal.ModalIntentFactory
import modal.ModalNavigationFactory

/**
 * Gives Navigator its NavigationProvider; the facade is wired from the app's starters on first
 * use and shared afterwards.
 */
object NavigatorProvider {

    private val provider = object : NavigationProvider {
        // Kotlin's default lazy is synchronized, so concurrent first calls still build only one
        // facade.
        private val facade: NavigationFacade by lazy { createFacade() }

        override fun get(): NavigationFacade = facade
    }

    fun getProvider(): NavigationProvider = provider

    private fun createFacade(): NavigationFacade {
        // A single overrider shared by both starters keeps plain and result launches animating the
        // same way.
        val transitionOverrider = ActivityTransitionOverrider()
        val activityStarter = ActivityStarter(transitionOverrider)
        val activityResultStarter = ActivityResultStarter(transitionOverrider)
        // The context resolver is given both an activity resolver and the application context
        // provider.
        val dispatcher = NavigationDispatcher(
            ContextResolver(ActivityResolver(AppLifecycleActivityProvider(), ActivityDestructionChecker()), AppContextProvider()),
            FragmentNavigatorImpl(
                FragmentNavigationStarter(FragmentNavigationSerializer(), FragmentNavigationParser()),
                ActivityNavigationStarter(activityStarter, activityResultStarter, ModalIntentFactory(), ModalNavigationFactory())
            ),
            ActivityNavigator(activityStarter, activityResultStarter),
            ExternNavigator(activityStarter, activityResultStarter)
        )
        return NavigationFacade(dispatcher, CategoryLogger())
    }
}
