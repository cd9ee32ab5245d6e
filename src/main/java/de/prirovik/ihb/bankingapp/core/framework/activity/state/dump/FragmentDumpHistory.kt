/*
 * Wraps the ordered list of fragment dumps saved under one Bundle key.
 */
package de.prirovik.ihb.bankingapp.core.framework.activity.state.dump

import java.io.Serializable

internal class FragmentDumpHistory(val fragments: List<FragmentDump>) : Serializable
