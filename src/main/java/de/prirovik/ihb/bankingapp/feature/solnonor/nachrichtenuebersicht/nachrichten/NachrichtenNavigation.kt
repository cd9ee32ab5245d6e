/*
 * Navigation to MessageListFragment for a single kind of message, given as nachrichtenArt, the
 * list's only argument.
 */
package de.prirovik.ihb.bankingapp.feature.solnonor.nachrichtenuebersicht.nachrichten

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.json.KukoNachrichtenart
import lanlalor.MessageListFragment

class NachrichtenNavigation(val nachrichtenArt: KukoNachrichtenart) :
    FragmentNavigation(MessageListFragment::class.java)
