/*
 * Holds two ObservableBoolean flags that data-binding layouts can observe and update.
 */
package biometric2

import androidx.databinding.ObservableBoolean

class ToggleState : BaseModel() {
  val primaryFlag = ObservableBoolean()
  val secondaryFlag = ObservableBoolean()
}
