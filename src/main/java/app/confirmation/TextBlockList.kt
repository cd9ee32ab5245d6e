/*
 * Serializable ordered list of HeaderText blocks, also constructible from varargs.
 */
package app.confirmation

import java.io.Serializable

class TextBlockList(val items: List<HeaderText>) : Serializable {

    constructor(vararg mapEntries: HeaderText) : this(mapEntries.toList())
}
