// R8's name for okhttp3.Interceptor, written against the R8-named chain and response: OkHttp's
// call is handed to intercept(C_2) with the chain wrapped.
package Jg;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface D_2 extends Interceptor {
    T intercept(C_2 chain);

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return intercept(new Og.f_2(chain)).response;
    }
}
