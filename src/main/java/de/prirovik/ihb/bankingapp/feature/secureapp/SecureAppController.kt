/*
 * Ties the screen's SecureAppModel to a SecureAppStateLoader built from the given service and user
 * state. loadDevices fills model.serviceBenutzerGeraete, while the lock and delete calls report
 * into model.blockState and model.deleteState.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import state.UserStateHolder

class SecureAppController(private val model: SecureAppModel, service: SecureAppService, state: UserStateHolder) {
  private val repository: SecureAppStateLoader = SecureAppStateLoader(service, state)
  fun loadDevices() {
    repository.loadSecureAppState(model.serviceBenutzerGeraete)
  }

  fun isDeviceListEmpty(): Boolean {
    // Without a successful load the list counts as empty, so success is only dereferenced when
    // it is present.
    return if (isSecureAppActive()) {
      model.serviceBenutzerGeraete.observableSuccess.get()
        ?.geraete?.isListEmpty() ?: true
    } else {
      true
    }
  }

  /**
   * Any result in the device-list state counts as active, so isDeviceListEmpty reads the list only
   * after a load has answered.
   */
  fun isSecureAppActive(): Boolean {
    return model.serviceBenutzerGeraete.hasResult()
  }

  fun lockDevice(deviceId: String) {
    repository.service.deactivateDevice(deviceId, model.blockState)
  }

  fun removeDevice(deviceId: String) {
    repository.service.deleteDevice(deviceId, model.deleteState)
  }

}
