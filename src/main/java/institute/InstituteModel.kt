/*
 * Holds the list of institutes that observers receive and display.
 */
package institute

class InstituteModel(val institutes: List<DraviVan>)
