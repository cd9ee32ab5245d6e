/*
 * Final class with no members, so it cannot be subclassed and holds nothing.
 */
package de.prirovik.ihb.bankingapp.core.util;

public final class HtmlUtils {
}
