package de.prirovik.ihb.bankingapp.core.framework.activity

import marker.FragmentHost

/**
 * Unsecurte Version von [ModalFragmentActivity]
 */
class ModalFragmentUnsecuredActivity : ModalFragmentActivity(), FragmentHost
