/*
 * Sets up process-wide state for the app and exposes it through the companion object. The
 * constructor sets CONTEXT, attachBaseContext installs MultiDex, and onCreate initializes the
 * service locator and Picasso, registers connectivity monitoring, creates notification channels,
 * and then assigns the remaining lateinit fields. The session, owner and database holders are
 * created eagerly with the companion, and releaseAll tears them down.
 */
package de.prirovik.ihb.bankingapp

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.multidex.MultiDex
import com.squareup.picasso.OkHttpDownloader
import com.squareup.picasso.Picasso
import de.prirovik.ihb.bankingapp.core.util.NetworkMonitor
import de.prirovik.ihb.bankingapp.json.HinweiseList
import app.di.FeatureServices
import app.di.SecureAppDeviceManager
import app.di.ServiceLocator
import app.events.EventDispatcher
import lockscreen.LifecycleTracker
import app.net.HttpClientProvider
import app.notification2.NotificationChannels
import app.session.ActiveSessionHolder
import app.session.SessionController
import app.session.UserDatabasePool

class App : Application() {

  companion object AppAccessor {

    /**
     * Assigned in the constructor, but its Context methods only work once attachBaseContext has
     * attached the base context.
     */
    lateinit var CONTEXT: Context

    /**
     * Like REMOTE and NOTIFICATION, this is assigned in onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var LIFECYCLE: LifecycleTracker

    lateinit var REMOTE: SecureAppDeviceManager

    lateinit var NOTIFICATION: EventDispatcher

    var timestamp: Long = 0

    var hinweiseList: HinweiseList? = null

    val ownerStore = ActiveSessionHolder()

    val settings = SessionController()

    val repository = UserDatabasePool()

    /**
     * Clears the session first, then the owner holder, and finally closes every pooled database.
     */
    fun releaseAll() {
      settings.clearSession()
      ownerStore.clear()
      repository.closeAll()
    }

    /**
     * Creates a configured Picasso instance.
     */
    private fun buildPicasso(context: Context): Picasso {
      return Picasso.Builder(context)
        .downloader(OkHttpDownloader(HttpClientProvider.createClient()))
        .build()
    }
  }

  init {
    App.CONTEXT = this
  }

  private fun registerConnectivityCallback() {
    val connectivityService = getSystemService(Context.CONNECTIVITY_SERVICE)
      as ConnectivityManager

    // NetworkMonitor gets callbacks for every network that matches a default request.
    connectivityService.registerNetworkCallback(
      NetworkRequest.Builder().build(),
      NetworkMonitor()
    )
  }

  override fun attachBaseContext(base: Context) {
    // Runs before super so that classes in secondary dex files can be loaded during the rest of
    // startup.
    MultiDex.install(base)
    super.attachBaseContext(base)
  }

  override fun onCreate() {
    super.onCreate()

    // Runs before the FeatureServices lookup further down in onCreate.
    ServiceLocator.init()

    val instance = buildPicasso(this)
    // Picasso throws if a singleton is already set, so this has to happen before any other code
    // obtains the default instance.
    Picasso.setSingletonInstance(instance)

    registerConnectivityCallback()

    NotificationChannels.createChannelsIfSupported(this)

    App.LIFECYCLE = LifecycleTracker(this,
      FeatureServices.userService())
    App.REMOTE =
      SecureAppDeviceManager(App.CONTEXT)
    App.NOTIFICATION = EventDispatcher()
  }

  override fun onTerminate() {
    super.onTerminate()
    releaseAll()
  }
}
