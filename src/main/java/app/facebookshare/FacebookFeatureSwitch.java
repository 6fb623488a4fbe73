/*
 * Groups callbacks whose behavior is picked by featureId, which is fixed at construction, so an
 * instance always takes the same switch branch. l asks a checker for two numbers for a name and
 * context and records in the result's c field which one wins. e switches features on or off. A
 * static helper turns a shared photo's URI into a JSON object under the key url.
 */
package app.facebookshare;

import B.E_2;

import Fa.H_2;
import Fa.h_2;
import Fa.n_2;
import Fa.o_2;
import Fa.p_2;
import Fa.s_2;

import android.content.Context;
import android.net.Uri;

import com.facebook.FacebookException;
import com.facebook.g_2;
import com.facebook.share.model.SharePhoto;
import com.facebook.v_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.compat2.q_2;

/**
 * Feature check callbacks and module version selection, chosen by [featureId].
 */
public final class FacebookFeatureSwitch implements n_2, xb.b_2 {

    /**
     * Chooses the branch in both l and e: 24 selects the special case in l, 19 and 20 select
     * special cases in e, and any other value takes the default branch in each.
     */
    public final int featureId;

    public FacebookFeatureSwitch(int featureId) {
        this.featureId = featureId;
    }

    /**
     * Builds the JSON object for a photo; only web images are accepted.
     */
    public static JSONObject toImageJson(SharePhoto sharePhoto) {
        Uri uri = sharePhoto.H;
        // The JSON is built only when H_2.u returns true for the photo's URI; otherwise control
        // reaches the exception at the end.
        boolean u = H_2.u(uri);
        if (u) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("url", uri.toString());
                return jSONObject;
            } catch (JSONException e) {
                throw new FacebookException("Unable to attach images", e);
            }
        }
        throw new FacebookException("Only web images may be used in OG objects shared via the web dialog");
    }

    @Override
    public final fc.n_2 l(Context context, String s, xb.a_2 checker) {
        switch (this.featureId) {
            // Here checker.b with true is asked first. A nonzero answer sets c to 1, and checker.c
            // is never called, so a is not set. Only a zero b leads to checker.c, and a nonzero a
            // then sets c to -1. If both are zero, this code does not set c.
            case 24:
                fc.n_2 versions = new fc.n_2();
                if ((versions.b = checker.b(s, true, context))
                        != 0) {
                    versions.c = 1;
                } else if ((versions.a = checker.c(context, s))
                        != 0) {
                    versions.c = -1;
                }
                return versions;
            default:
                fc.n_2 versions2 = new fc.n_2();
                // The default branch always queries checker.c first, and the boolean passed to
                // checker.b is true only when that first result is 0.
                int serviceVersion = (versions2.a = checker.c(context, s));
                int checkService;
                if (serviceVersion != 0) {
                    checkService = versions2.b = checker.b(s, false, context);
                } else {
                    checkService = versions2.b = checker.b(s, true, context);
                }
                // c becomes 0 only when both numbers are 0; otherwise it is 1 when a is less than
                // b and -1 when not, so ties go to -1. Example: a=3, b=5 gives 1; a=5, b=5 gives
                // -1; a=0, b=2 gives 1.
                int i = versions2.a;
                if (i == 0 && checkService == 0) {
                    versions2.c = 0;
                } else {
                    versions2.c = (i < checkService) ? 1 : -1;
                }
                return versions2;
        }
    }

    @Override
    public final void e(boolean enabled) {
        switch (this.featureId) {
            // With enabled true and v_2.c() true, this registers two callbacks with p_2.a, one for
            // CrashReport and one for ErrorReport; with enabled false nothing happens.
            case 19:
                if (enabled) {
                    HashSet loggingBehaviors = g_2.a;
                    if (v_2.c()) {
                        o_2 crashReport = o_2.CrashReport;
                        p_2.a(new E_2(22), crashReport);

                        o_2 errorReport = o_2.ErrorReport;
                        p_2.a(new id.e_2(22), errorReport);
                    }
                }
                return;
            case 20:
                if (enabled) {
                    HashSet loggingBehaviors = g_2.a;
                    AtomicBoolean initialized = v_2.a;
                    Set loggedClasses = Ia.a_2.a;
                    // Work for a class runs only while that class is absent from Ia.a_2.a. Any
                    // Throwable from that work is passed to Ia.a_2.a together with the class
                    // instead of propagating. The same guard repeats for La.b_2 and ua.g_2 below.
                    if (!loggedClasses.contains(v_2.class)) {
                        try {
                            v_2.e();
                            // If v_2.e throws, or v_2.g.a() returns false, the method returns
                            // before h_2.h and the lookup below run.
                            if (!v_2.g.a()) {
                                return;
                            }
                        } catch (Throwable e) {
                            Ia.a_2.a(v_2.class, e);
                            return;
                        }
                        h_2.h();
                        String str = g_2.c;
                        s_2 safeguardFeatureChangesResponseWithAppId = Fa.v_2.b(str);
                        // Stops unless Fa.v_2.b returns a non-null result for the id in g_2.c with
                        // its j flag set.
                        if (safeguardFeatureChangesResponseWithAppId == null || !safeguardFeatureChangesResponseWithAppId.j) {
                            return;
                        }
                        boolean enabled2 = La.b_2.a;
                        if (!loggedClasses.contains(La.b_2.class)) {
                            try {
                                // La.b_2.a is set to true before the work runs, so later calls
                                // skip it. A failure to submit the task to the executor from
                                // g_2.b() is reported, and La.b_2.b.a() still runs afterwards.
                                if (!La.b_2.a) {
                                    La.b_2.a = true;
                                    if (!loggedClasses.contains(La.b_2.class)) {
                                        try {
                                            g_2.b().execute(new T1.p_2(12));
                                        } catch (Throwable e) {
                                            Ia.a_2.a(La.b_2.class, e);
                                        }
                                    }
                                    La.b_2.b.a();
                                }
                            } catch (Throwable e) {
                                Ia.a_2.a(La.b_2.class, e);
                            }
                        }
                    }
                }
                return;
            default:
                // Both branches write the enabled value through ua.g_2.e.set, guarded by the same
                // set check.
                if (enabled) {
                    q_2 settings = ua.g_2.a;
                    if (!Ia.a_2.a.contains(ua.g_2.class)) {
                        try {
                            ua.g_2.e.set(true);
                        } catch (Throwable e) {
                            Ia.a_2.a(ua.g_2.class, e);
                        }
                    }
                } else {
                    q_2 settings = ua.g_2.a;
                    if (!Ia.a_2.a.contains(ua.g_2.class)) {
                        try {
                            ua.g_2.e.set(false);
                        } catch (Throwable e) {
                            Ia.a_2.a(ua.g_2.class, e);
                        }
                    }
                }
                return;
        }
    }
}
