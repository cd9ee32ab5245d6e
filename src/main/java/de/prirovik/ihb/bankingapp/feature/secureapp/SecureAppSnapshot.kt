package de.prirovik.ihb.bankingapp.feature.secureapp

import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer
import de.prirovik.ihb.bankingapp.json.SecureAppGeraete

/**
 * Pairs the user with their device list so both can be handed on as one value.
 */
class SecureAppSnapshot(benutzer: SecureAppBenutzer, geraete: SecureAppGeraete) {

  val benutzer: SecureAppBenutzer = benutzer

  val geraete: SecureAppGeraete = geraete

  /** The user, for destructuring as the snapshot's first component. */
  operator fun component1(): SecureAppBenutzer = benutzer

}
