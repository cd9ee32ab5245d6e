package de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal

/**
 * Diese Fragment-Navigation markiert eine modale Navigation die nicht gesichert werden darf
 */
interface ModalNavigationUnsecured
