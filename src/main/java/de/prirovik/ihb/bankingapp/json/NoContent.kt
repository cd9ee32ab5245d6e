/*
 * Empty class with no fields, so its instances carry no data at all.
 */
package de.prirovik.ihb.bankingapp.json

class NoContent
