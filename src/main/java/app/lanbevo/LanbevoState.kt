/*
 * Groups the observable state that LanbevoFragment shares with its presenters: the entered
 * password, the unlock result and the lock flag.
 */
package app.lanbevo

import androidx.databinding.ObservableBoolean
import app.validation.ObservableStringValidation
import app.result.ResultHolder

class LanbevoState {

  val passwordState: ObservableStringValidation = ObservableStringValidation()
  val unlockState: ResultHolder<Boolean> = ResultHolder()
  val lockState: ObservableBoolean = ObservableBoolean()
}
