package app.util

import java.net.URI
import java.net.URLEncoder

/**
 * This URI with name=value added at the end of its query; both are URL-encoded, a null value as
 * an empty one. The path and the fragment are kept as they are.
 */
fun URI.appendQueryParam(name: String, value: String?): URI {
    val param = URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value.orEmpty(), "UTF-8")
    val query = if (rawQuery.isNullOrEmpty()) param else "$rawQuery&$param"
    val text = StringBuilder()
    scheme?.let { text.append(it).append(':') }
    rawAuthority?.let { text.append("//").append(it) }
    text.append(rawPath.orEmpty())
    text.append('?').append(query)
    rawFragment?.let { text.append('#').append(it) }
    return URI(text.toString())
}
