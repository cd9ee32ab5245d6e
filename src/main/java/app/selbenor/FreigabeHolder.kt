/*
 * Holds one result holder for the Freigabe method shared by its users.
 */
package app.selbenor

import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren

import app.result.ResultHolder

class FreigabeHolder {
    val holder = ResultHolder<FreigabeVerfahren>()
}
