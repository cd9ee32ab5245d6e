package de.prirovik.ihb.bankingapp.core.util

object UrlUtils {
    /**
     * Attempts to detect whether the given String is absolute and otherwise turns it into an absolute URL
     *
     * @param link where this link might be absoluteUrl and it is expected that relative links refer to the banking host
     * @return the link itself if it starts with http or www, otherwise the link prefixed with the banking host
     */
    @JvmStatic
    fun toAbsoluteUrl(link: String): String {
        // Links starting with "http" or "www" are returned unchanged.
        if (hasHttpScheme(link) || hasWwwPrefix(link)) return link
        // The trailing slash is added only when the link lacks a leading one, so "/a" and "a" both
        // become the host followed by "/a".
        val host = if (link.startsWith("/")) {
            "https://banking.example"
        } else {
            "https://banking.example/"
        }
        return host + link
    }

    private fun hasHttpScheme(link: String) = link.startsWith("http") || link.startsWith("https")

    private fun hasWwwPrefix(link: String) = link.startsWith("www")

}
