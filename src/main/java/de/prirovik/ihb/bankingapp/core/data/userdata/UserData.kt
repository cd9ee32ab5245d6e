/*
 * Serializable holder for two nullable, reassignable strings: fotoueberweisungIban and
 * appHeberIban.
 */
package de.prirovik.ihb.bankingapp.core.data.userdata

import java.io.Serializable

class UserData(
    var fotoueberweisungIban: String?,
    var appHeberIban: String?
) : Serializable
