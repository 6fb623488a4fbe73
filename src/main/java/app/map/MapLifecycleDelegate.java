/*
 * Relays a map fragment's lifecycle to a Play services delegate held as h_2. Each method takes a
 * Parcel from delegate.H and writes its arguments into it. It then passes that Parcel with a fixed
 * integer code to delegate.J, or to delegate.I when a reply Parcel must be read back. Methods that
 * take a Bundle run G8.a_2.p on the caller's bundle and a fresh local one before the call, and
 * again with the arguments swapped afterwards; the local bundle is the one placed in the Parcel.
 * Each RemoteException is rethrown as the unchecked RuntimeRemoteException.
 */
package app.map;

import Kb.h_2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.helpers2.AppHelpers;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapLifecycleDelegate implements wb.c_2 {
    public final h_2 delegate;
    public final Fragment fragment;

    /**
     * The fragment is kept so that j can read its arguments.
     */
    public MapLifecycleDelegate(Fragment fragment, h_2 delegate) {
        this.delegate = delegate;
        AppHelpers.checkNotNull(fragment);
        this.fragment = fragment;
    }

    /**
     * attrs must be non-null; options is null when attrs has no MapOptions entry, and that null is
     * still passed to Gb.b_2.b.
     */
    @Override
    public final void b(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        GoogleMapOptions options = (GoogleMapOptions) attrs.getParcelable("MapOptions");
        try {
            Bundle bundle = new Bundle();
            G8.a_2.p(savedInstanceState, bundle);
            wb.d_2 activityWrapper = new wb.d_2(activity);
            Parcel obtain = delegate.H();
            // Parcel values are read back in write order, so the activity wrapper, options and
            // bundle must stay in this order for code 2.
            Gb.b_2.a(obtain, activityWrapper);
            Gb.b_2.b(obtain, options);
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
            // G8.a_2.q runs only when the fragment has arguments that contain MapOptions;
            // otherwise code 3 carries the bundle without that step.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                G8.a_2.q(bundle, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            h_2 delegate = this.delegate;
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
            Parcel transactForResult = delegate.I(obtain, 4);
            wrap = wb.d_2.F(transactForResult.readStrongBinder());
            // Nothing later reads the reply, so it is recycled right after the binder is read.
            transactForResult.recycle();
            G8.a_2.p(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        return (View) wb.d_2.G(wrap);
    }

    /**
     * Events with no arguments pass only the Parcel from H and a code: 7 here, 6 in e, 5 in c, 8
     * in g and 9 in onLowMemory.
     */
    @Override
    public final void h() {
        try {
            h_2 delegate = this.delegate;
            delegate.J(delegate.H(), 7);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sends a new MapReadyCallbackStub with code 12; DeferredMapFragment calls this once for each
     * queued entry after passing this delegate to mapController.
     */
    public final void registerMapReadyCallback() {
        try {
            h_2 delegate = this.delegate;
            MapReadyCallbackStub callback = new MapReadyCallbackStub("com.google.android.gms.maps.internal.IOnMapReadyCallback");
            Parcel obtain = delegate.H();
            Gb.b_2.a(obtain, callback);
            delegate.J(obtain, 12);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void e() {
        try {
            h_2 delegate = this.delegate;
            delegate.J(delegate.H(), 6);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void c() {
        try {
            h_2 delegate = this.delegate;
            delegate.J(delegate.H(), 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void g() {
        try {
            h_2 delegate = this.delegate;
            delegate.J(delegate.H(), 8);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The codes 15 here and 16 in a differ from the 13 and 14 that StreetViewLifecycleDelegate
     * uses for the same methods.
     */
    @Override
    public final void i() {
        try {
            h_2 delegate = this.delegate;
            delegate.J(delegate.H(), 15);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void a() {
        try {
            h_2 delegate = this.delegate;
            delegate.J(delegate.H(), 16);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            h_2 delegate = this.delegate;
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
            h_2 delegate = this.delegate;
            Parcel obtain = delegate.H();
            Gb.b_2.b(obtain, bundle);
            Parcel transactForResult = delegate.I(obtain, 10);
            // Code 10 expects a reply: a nonzero leading int means Bundle data follows and is read
            // into the local bundle, while zero leaves that bundle as it was sent.
            if (transactForResult.readInt() != 0) {
                bundle.readFromParcel(transactForResult);
            }
            transactForResult.recycle();
            G8.a_2.p(bundle, outState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
