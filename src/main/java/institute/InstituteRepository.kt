/*
 * Builds the institute list per build environment, creating a fresh list on every access: test
 * entries first, then directory entries. Lookups return the first match or null, so in acceptance
 * and development the shared test BIC resolves to the demo entry.
 */
package institute

import app.device.BuildEnvironment

class InstituteRepository {

    fun findByBankCode(id: String) = allInstitutes.find { it.bankCode == id }

    fun findByBic(bic: String) = allInstitutes.find { it.bic == bic }

    val allInstitutes: MutableList<DraviVan>
        get() = mutableListOf<DraviVan>().apply {
            if (BuildEnvironment.currentEnvironment != BuildEnvironment.PRODUKTION) addTestInstitutes(this)

            addAll(BankDirectory.getSpardaInstitutes())
        }

    private fun addTestInstitutes(instituts: MutableList<DraviVan>) {
        instituts.addAll(BankDirectory.getSdvTestInstitutes())

        // The cydeVan test institute is added only in these two environments.
        if (BuildEnvironment.currentEnvironment == BuildEnvironment.ABNAHME
                || BuildEnvironment.currentEnvironment == BuildEnvironment.ENTWICKLUNG) {
            instituts.addAll(BankDirectory.getCydeVanTestInstitutes())
        }
    }
}
