/*
 * Attaches a fixed set of headers to each request passing through an interceptor chain. It copies
 * the current request's headers into a builder and applies every map entry. It then builds a new
 * request with the merged headers and lets the chain proceed with it.
 */
package network.headers;

import Fa.j_2;

import Jg.C_2;
import Jg.D_2;
import Jg.M_2;
import Jg.T;
import Jg.y_2;
import Jg.z_2;

import Og.f_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class HeaderInterceptor implements D_2 {
    public final Map headers;

    public HeaderInterceptor(LinkedHashMap linkedHashMap) {
        this.headers = linkedHashMap;
    }

    @Override // Jg.D_2
    public final T intercept(C_2 chain) {
        f_2 realChain = (f_2) chain;
        j_2 request = realChain.e;
        M_2 requestBuilder = request.i();
        y_2 headersBuilder = ((z_2) request.d_3).p();
        // Keys and values are cast to String, so a non-String entry throws ClassCastException
        // here.
        for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
            headersBuilder.d((String) entry.getKey(), (String) entry.getValue());
        }
        requestBuilder.e(headersBuilder.e());
        return realChain.b(requestBuilder.b());
    }
}
