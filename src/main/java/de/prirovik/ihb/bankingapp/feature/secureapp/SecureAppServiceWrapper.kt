/*
 * Sorting works by swapping the caller's callback for a SortedDevicesCallback on the way into the
 * wrapped service. The wrapped service therefore runs unchanged, and only the success value that
 * reaches the caller differs. Because the wrapper implements SecureAppService itself, it can stand
 * wherever the plain service is used; every other method passes its arguments and callback
 * straight through.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import app.callbacks.DelegatingCallback
import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer
import de.prirovik.ihb.bankingapp.json.SecureAppGeraete
import de.prirovik.ihb.bankingapp.json.comparator.SecureAppGeraetAscComparator

/**
 * Decorator over another SecureAppService: every call is forwarded unchanged except
 * fetchDevicesList, whose successful result is sorted before the caller sees it.
 */
class SecureAppServiceWrapper(private val service: SecureAppService) : SecureAppService {

  override fun resendActivationCode(callback: ResultCallback2<NoContent>) {
    service.resendActivationCode(callback)
  }

  override fun fetchDevicesList(callback: ResultCallback2<SecureAppGeraete>) {
    service.fetchDevicesList(SortedDevicesCallback(callback))
  }

  override fun fetchReleaseProcedure(callback: ResultCallback2<FreigabeVerfahren>) {
    service.fetchReleaseProcedure(callback)
  }

  override fun deactivateSecureApp(callback: ResultCallback2<NoContent>) {
    service.deactivateSecureApp(callback)
  }

  override fun deactivateDevice(deviceId: String, callback: ResultCallback2<NoContent>) {
    service.deactivateDevice(deviceId, callback)
  }

  override fun fetchUser(callback: ResultCallback2<SecureAppBenutzer>) {
    service.fetchUser(callback)
  }

  override fun fetchReleaseProcedures(callback: ResultCallback2<FreigabeVerfahren>) {
    service.fetchReleaseProcedures(callback)
  }

  override fun confirmActivation(callback: ResultCallback2<NoContent>) {
    service.confirmActivation(callback)
  }

  override fun deleteDevice(deviceId: String, callback: ResultCallback2<NoContent>) {
    service.deleteDevice(deviceId, callback)
  }

  // Passes the device list on sorted in ascending order.
  class SortedDevicesCallback(callback: ResultCallback2<SecureAppGeraete>) : DelegatingCallback<SecureAppGeraete>(callback) {
    override fun onSuccess(result: SecureAppGeraete) {
      // sortedWith builds a new list, and copy wraps it in a new SecureAppGeraete, so the object
      // received from the wrapped service keeps its original order. Only onSuccess is overridden
      // here.
      super.onSuccess(result.copy(result.geraete.sortedWith(SecureAppGeraetAscComparator())))
    }

  }
}
