/*
 * Forwards each category and content pair unchanged to NavigationLog.log.
 */
package app.report

import app.diagnostics.NavigationLog

class CategoryLogger {
    fun log(category: String, content: String) {
        NavigationLog.log(category, content)
    }
}
