package registration

import institute.DraviVan

data class AccountRegistration(val institut: DraviVan,
                         val bezeichnung: BankName,
                         val kundennummer: AccountNumber,
                         val onlinePin: OnlinePin,
                         val lanbevoRegistrierung: MasterPasswordRegistration) {

   /**
    * Reads the password out of the nested registration, so callers need not reach into
    * lanbevoRegistrierung.
    */
   fun getLanbevo(): Lanbevo {
      return lanbevoRegistrierung.lanbevo
   }
}
