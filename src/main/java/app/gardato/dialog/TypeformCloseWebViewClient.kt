/*
 * Intercepts WebView navigation to any path containing /typeform/close and passes that URL's query
 * parameters to a callback, whose result decides whether the load counts as handled. Other URLs
 * get the default WebViewClient behavior.
 */
package app.gardato.dialog

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class TypeformCloseWebViewClient(
    val onCloseCallback: (Map<String, String?>) -> Boolean
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url

        if (request != null && url != null && url.path?.contains("/typeform/close") == true) {
            // Hands every query parameter of the close URL to the callback
            val params = request.url.queryParameterNames.associateWith {
                request.url.getQueryParameter(it)
            }
            return onCloseCallback(params)
        }

        return super.shouldOverrideUrlLoading(view, request)
    }
}
