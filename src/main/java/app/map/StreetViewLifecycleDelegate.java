/*
 * Relays a street view panorama fragment's lifecycle to a Play services delegate held as Kb.e_2,
 * in the same way as MapLifecycleDelegate. Each method takes a Parcel from delegate.H and writes
 * its arguments in order. It then calls delegate.J, or delegate.I when a reply is read, with a
 * fixed code. Bundle-taking methods run G8.a_2.p on the caller's bundle and a local one before the
 * call and again reversed after it, and RemoteException is rethrown as the unchecked
 * RuntimeRemoteException.
 */
package app.map;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.helpers2.AppHelpers;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class StreetViewLifecycleDelegate implements wb.c_2 {
    public final Kb.e_2 delegate;
    public final Fragment fragment;

    /**
     * Both arguments are checked with AppHelpers.checkNotNull before they are stored.
     */
    public StreetViewLifecycleDelegate(Fragment fragment, Kb.e_2 delegate) {
        AppHelpers.checkNotNull(delegate);
        this.delegate = delegate;
        AppHelpers.checkNotNull(fragment);
        this.fragment = fragment;
    }

    /**
     * Unlike the map version, this reads no options from attrs; it passes null to Gb.b_2.b in
     * their place, which keeps the three values for code 2 in the same order.
     */
    @Override
    public final void b(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            G8.a_2.p(savedInstanceState, bundle);
            wb.d_2 activityWrapper = new wb.d_2(activity);
            Parcel obtain = delegate.H();
            Gb.b_2.a(obtain, activityWrapper);
            Gb.b_2.b(obtain, null);
            Gb.b_2.b(obtain, bundle);
            delegate.J(obtain, 2);
            G8.a_2.p(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void j(Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            G8.a_2.p(savedInstanceState, bundle);
            Bundle arguments = fragment.getArguments();
            // G8.a_2.q runs only for a StreetViewPanoramaOptions entry in the fragment arguments;
            // when the arguments or the key are missing, that step is skipped.
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                G8.a_2.q(bundle, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
            }
            Kb.e_2 delegate = this.delegate;
            Parcel obtain = delegate.H();
            Gb.b_2.b(obtain, bundle);
            delegate.J(obtain, 3);
            G8.a_2.p(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View d(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        wb.b_2 wrap;
        try {
            Bundle bundle = new Bundle();
            G8.a_2.p(savedInstanceState, bundle);
            wb.d_2 inflaterWrapper = new wb.d_2(inflater);
            wb.d_2 containerWrapper = new wb.d_2(container);
            Parcel obtain = delegate.H();
            Gb.b_2.a(obtain, inflaterWrapper);
            Gb.b_2.a(obtain, containerWrapper);
            Gb.b_2.b(obtain, bundle);
            // The reply to code 4 is read before it is recycled; its binder goes through wb.d_2.F,
            // and after the try block wb.d_2.G of that result is cast to View.
            Parcel transactForResult = delegate.I(obtain, 4);
            wrap = wb.d_2.F(transactForResult.readStrongBinder());
            transactForResult.recycle();
            G8.a_2.p(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        return (View) wb.d_2.G(wrap);
    }

    /**
     * Events with no arguments send only the Parcel from H and a code: 7 here, 6 in e, 5 in c, 8
     * in g and 9 in onLowMemory.
     */
    @Override
    public final void h() {
        try {
            Kb.e_2 delegate = this.delegate;
            delegate.J(delegate.H(), 7);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Code 12 carries a new StreetViewReadyCallbackStub; DeferredMapFragment calls this once per
     * queued entry after loadStreetView has built this delegate.
     */
    public final void registerStreetViewReadyCallback() {
        try {
            Kb.e_2 delegate2 = this.delegate;
            StreetViewReadyCallbackStub streetViewReadyCallback = new StreetViewReadyCallbackStub("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
            Parcel obtain = delegate2.H();
            Gb.b_2.a(obtain, streetViewReadyCallback);
            delegate2.J(obtain, 12);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void e() {
        try {
            Kb.e_2 delegate = this.delegate;
            delegate.J(delegate.H(), 6);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void c() {
        try {
            Kb.e_2 delegate = this.delegate;
            delegate.J(delegate.H(), 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void g() {
        try {
            Kb.e_2 delegate = this.delegate;
            delegate.J(delegate.H(), 8);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * This class departs from the map delegate's 15 and 16 here, with code 13 in this method and
     * 14 in a.
     */
    @Override
    public final void i() {
        try {
            Kb.e_2 delegate = this.delegate;
            delegate.J(delegate.H(), 13);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void a() {
        try {
            Kb.e_2 delegate = this.delegate;
            delegate.J(delegate.H(), 14);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            Kb.e_2 delegate = this.delegate;
            delegate.J(delegate.H(), 9);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void f(Bundle outState) {
        try {
            Bundle bundle = new Bundle();
            G8.a_2.p(outState, bundle);
            Kb.e_2 delegate = this.delegate;
            Parcel obtain = delegate.H();
            Gb.b_2.b(obtain, bundle);
            Parcel transactForResult = delegate.I(obtain, 10);
            // A nonzero leading int means Bundle data follows in the reply, and it is read into
            // the local bundle; with zero the bundle stays as it was sent.
            if (transactForResult.readInt() != 0) {
                bundle.readFromParcel(transactForResult);
            }
            transactForResult.recycle();
            // The reversed G8.a_2.p call runs only after the reply has been read and recycled.
            G8.a_2.p(bundle, outState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
