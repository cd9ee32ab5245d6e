/*
 * Common marker type for the field errors that the push validators collect in lists.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

interface ValidationError
