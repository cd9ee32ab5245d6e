/*
 * Contract that turns a parameter map into strings, or null.
 */
package dorvavan

interface ParameterResolver {

    fun resolve(parameterMap: Map<String, String>): Array<String>?
}
