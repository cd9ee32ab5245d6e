/*
 * Keeps the institute list as its model, set once at construction; loadInstitutes fetches nothing
 * and only re-notifies the current observer. The size check treats zero and two or more alike.
 */
package institute

import observable2.ModelHolder

class InstitutePresenter(allInstitutes: List<DraviVan>) : ModelHolder<InstituteModel>(InstituteModel(allInstitutes)) {

    fun getSingleInstitute(): DraviVan {
        val institute = getModel().institutes
        if (institute.size != 1) {
            throw IllegalStateException("getEinzigesInstitut gerufen, obwohl mehrere Institute zur Auswahl stehen: $institute")
        }
        return institute[0]
    }

    fun hasMultipleInstitutes(): Boolean = getModel().institutes.size != 1

    fun loadInstitutes() {
        notifyObserver()
    }
}
