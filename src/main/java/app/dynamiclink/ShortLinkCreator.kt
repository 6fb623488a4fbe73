/*
 * Builds a long link URI from the target link and fixed app parameters, lets y0.b_2 fill a builder
 * from it, checks the resulting parameters and submits them as a request. Results reach the
 * producer scope through a SuccessCallback on e and a Kc.a_2 on d, and the coroutine stays
 * suspended until the scope closes.
 */
package app.dynamiclink

import Cc.g_2
import Qb.j_2
import android.net.Uri
import android.text.TextUtils
import pb.a0_2
import tg.a
import tg.q_2
import tg.t_2

class ShortLinkCreator(private val link: Uri) {
    suspend fun create(scope: t_2<Any?>) {
        // appendQueryParameter URL-encodes the target link, so any query string it carries stays
        // inside the link parameter.
        val uri = Uri.parse("https://links.example/").buildUpon()
            .appendQueryParameter("link", link.toString())
            .appendQueryParameter("apn", "com.example.android")
            .appendQueryParameter("ibi", "com.example.app")
            .appendQueryParameter("isi", "APP_STORE_ID")
            .appendQueryParameter("efr", "1")
            .build()
        val instance = synchronized(ad.b_2::class.java) {
            ad.b_2.c(g_2.c())
        }
        val init = y0.b_2(uri, 25)
        val dynamicLinks = ad.b_2.b() as bd.g_2

        val dynamicLinkBuilder = ad.a_2(dynamicLinks)
        init.invoke(dynamicLinkBuilder)
        val params = dynamicLinkBuilder.a

        // The check runs after init has filled the builder, so a missing apiKey fails before any
        // request is sent.
        if (params.getString("apiKey") == null) {
            throw IllegalArgumentException("Missing API key. Set with setApiKey().")
        }

        // Set after validation, so this overwrites any suffix that init stored.
        params.putInt("suffix", 2)

        val dynamicLink = params.getParcelable<Uri>("dynamicLink")
        // Both must be absent to fail: a null or empty domainUriPrefix is accepted when a
        // dynamicLink Uri is present.
        if (TextUtils.isEmpty(params.getString("domainUriPrefix")) && dynamicLink == null) {
            throw IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().")
        }

        val shortLinkRequest = a0_2(params)
        val task = dynamicLinks.a.b(1, shortLinkRequest)
        val onLink = y0.b_2(scope, 26)
        val callback = SuccessCallback(2, onLink)
        val executor = j_2.a
        task.e(executor, callback)
        task.d(executor, Kc.a_2(scope, 1))

        // Suspends until the producer scope is closed.
        scope.a(q_2.F)
    }
}
