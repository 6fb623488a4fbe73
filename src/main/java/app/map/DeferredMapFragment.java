/*
 * Builds a Play services map or street view delegate once an Activity and mapController are set,
 * then registers ready callbacks for queued entries. Both load methods follow the same path:
 * Jb.a_2.r with the activity, a creator from Oa.a_2.j, a delegate from that creator, a matching
 * lifecycle wrapper passed to mapController.u, and finally one ready-callback registration per
 * queued entry.
 */
package app.map;

import app.ui.callback.ToStringHelper;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

public final class DeferredMapFragment extends wb.a_2 {
    /**
     * Entries wait here until a delegate exists, and the list is cleared after registration so
     * each entry is handled once.
     */
    public final ArrayList pendingCallbacks = new ArrayList();
    public final Fragment fragment;
    public r4.a_2 mapController;
    public Activity activity;
    public final int mode;

    public DeferredMapFragment(Fragment fragment, int mode) {
        super();
        this.mode = mode;
        if (mode != 1) {
            this.fragment = fragment;
            return;
        }
        this.fragment = fragment;
    }

    public final void loadMap() {
        Activity activity = this.activity;
        // Returns early unless activity and mapController are both set and the inherited field a
        // is still null.
        if (activity == null || mapController == null || a != null) {
            return;
        }
        try {
            Jb.a_2.r(activity);
            Kb.f_2 creator = Oa.a_2.j(this.activity);
            Activity activity1 = this.activity;
            Kb.h_2 mapDelegate = creator.K(new wb.d_2(activity1));
            // A null result leaves pendingCallbacks untouched for a later call.
            if (mapDelegate == null) {
                return;
            }
            this.mapController.u(new MapLifecycleDelegate(this.fragment, mapDelegate));
            ArrayList arrayList = this.pendingCallbacks;
            for (Object obj : arrayList) {
                ToStringHelper.checkNotNull(obj);
                ((MapLifecycleDelegate) this.a).registerMapReadyCallback();
            }
            arrayList.clear();
        } catch (RemoteException e) {
            // RemoteException is rethrown unchecked; if Play services is unavailable the call ends
            // quietly before the loop, so the queue stays intact.
            throw new RuntimeRemoteException(e);
        } catch (GooglePlayServicesNotAvailableException unused) {
        }
    }

    public final void loadStreetView() {
        Activity activity = this.activity;
        if (activity == null || mapController == null || a != null) {
            return;
        }
        try {
            Jb.a_2.r(activity);
            Kb.f_2 creator = Oa.a_2.j(this.activity);
            Activity activity1 = this.activity;
            Kb.e_2 streetViewDelegate = creator.L(new wb.d_2(activity1));
            mapController.u(new StreetViewLifecycleDelegate(fragment, streetViewDelegate));
            ArrayList arrayList = this.pendingCallbacks;
            for (Object obj : arrayList) {
                ToStringHelper.checkNotNull(obj);
                ((StreetViewLifecycleDelegate) a).registerStreetViewReadyCallback();
            }
            arrayList.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        } catch (GooglePlayServicesNotAvailableException unused) {
        }
    }
}
