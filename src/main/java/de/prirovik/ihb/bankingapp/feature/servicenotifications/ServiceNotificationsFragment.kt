/*
 * Shows the service notifications passed in through its navigation object and lets the user close
 * the screen or, when allowed, delete entries. Navigation is read in onCreate. onViewCreated then
 * builds a ServiceNotificationsPresenter over a ReadNotificationStore, wires the views, and asks
 * the presenter for the unread entries. The presenter answers through two callbacks: one fills the
 * adapter and the other closes the fragment after a short delay. Deleting a single item in the
 * adapter and the delete-all button both go through the presenter.
 */
package de.prirovik.ihb.bankingapp.feature.servicenotifications

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HintsFragmentBinding
import app.notification.ReadNotificationStore
import app.notification.ServiceNotification
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.mobile.app.R

class ServiceNotificationsFragment : BaseFragment() {
  private lateinit var navigation: ServiceNotificationsNavigation
  private lateinit var controller: ServiceNotificationsPresenter
  private lateinit var binding: HintsFragmentBinding
  private lateinit var serviceNotificationAdapter: ServiceNotificationsAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    navigation = Navigator.retrieveNavigation(this, ServiceNotificationsNavigation::class.java)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    navigatorActivity?.hideToolbar()
    binding = HintsFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Order matters here. setupViews must assign serviceNotificationAdapter before
    // loadServiceNotifications runs, or a presenter callback into showServiceNotifications would
    // touch an uninitialized lateinit property.
    controller = ServiceNotificationsPresenter(ReadNotificationStore(context), this::showServiceNotifications, this::finishFragmentDelayed)
    setupViews()
    loadServiceNotifications()
  }

  private fun setupViews() {
    // This counts every notification passed in, not only unread ones, so the plural strings follow
    // the input size; for example, a list of 1 selects the singular form.
    val quantity = navigation.serviceNotifications.size
    val showDeleteButton = navigation.allowDelete

    ViewCompat.setElevation(binding.titleView, resources.getDimensionPixelSize(R.dimen.backdrop_title_elevation).toFloat())
    binding.hintsTitle.text = resources.getQuantityString(R.plurals.ausfall_title, quantity)
    if (showDeleteButton) {
      binding.hintsSubtitle.text = resources.getQuantityString(R.plurals.ausfall_intro, quantity)
      binding.deleteAllHintsText.text = resources.getQuantityString(R.plurals.ausfall_button, quantity)
    }

    serviceNotificationAdapter = ServiceNotificationsAdapter({ controller.deleteNotification(it) }, showDeleteButton)
    binding.recyclerView.apply {
      adapter = serviceNotificationAdapter
      layoutManager = LinearLayoutManager(context)
      setHasFixedSize(true)
      addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }
    binding.closeButton.setOnClickListener { finishFragmentDelayed() }
    if (showDeleteButton) {
      binding.deleteAllHintsButton.setOnClickListener { controller.markAllAsRead() }
    } else {
      // Without delete permission the button is removed from the layout, and the subtitle and
      // button texts keep their layout defaults.
      binding.deleteAllHintsButton.visibility = View.GONE
    }
  }

  private fun finishFragmentDelayed() {
    // Closing runs 200 ms later on the main looper; the presenter receives this same function as
    // its finish callback.
    Handler(Looper.getMainLooper()).postDelayed({ finishFragment() }, 200)
  }

  private fun showServiceNotifications(serviceNotifications: List<ServiceNotification>) {
    serviceNotificationAdapter.setItems(serviceNotifications)
  }

  private fun loadServiceNotifications() {
    controller.loadUnread(navigation.serviceNotifications)
  }
}
