package de.prirovik.ihb.bankingapp.core.framework.activity

import host.FragmentHost

/**
 * Unsecurte Version von [ModalFragmentActivity]
 */
class ModalFragmentUnsecuredActivity : ModalFragmentActivity(), FragmentHost
