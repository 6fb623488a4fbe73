/*
 * Hilt base for LoginFragment. Its component is created lazily and shared through
 * generatedComponent(), and the host context is wrapped once and reused. The subclass is injected
 * on whichever onAttach overload runs first. The int constructor supplies the login layout, and
 * inflaters and ViewModel factories are replaced with versions bound to this fragment so
 * dependencies can be resolved from its component.
 */
package com.gardato.auth.presentation.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gardato.android.R;

import component.ComponentProvider;

import contextcheck.HiltContextCheck;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import logininjector.LoginFragment_GeneratedInjector;

import util.Preconditions;

import viewmodel.ViewModelFactories;

public abstract class Hilt_LoginFragment extends Fragment implements ComponentProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isHiltContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards against a second injection when both attach callbacks fire, or when the fragment is
     * attached again.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    public Hilt_LoginFragment() {
    }

    public Hilt_LoginFragment(int i) {
        // The superclass receives the fixed R.layout.fragment_login_auth resource, so Fragment
        // inflates that layout whatever value is passed.
        super(R.layout.fragment_login_auth);
    }

    @Override // component.ComponentProvider
    public final Object generatedComponent() {
        // The lock object is per instance, so only threads working on this same fragment contend
        // here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null only when there is no host context and no Hilt context was seen on an earlier
        // attach.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Evaluated once, together with the wrapper, so a later attach does not refresh this
            // flag.
            this.isHiltContext = HiltContextCheck.isHiltContext(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag was already set by the other overload or an earlier attach, so the component is
        // not requested again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        LoginFragment_GeneratedInjector injector = (LoginFragment_GeneratedInjector) generatedComponent();
        // Fails early if this instance is not the expected subclass
        LoginFragment fragment = (LoginFragment) this;
        injector.injectLoginFragment(fragment);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made around the inflater on each call. Views inflated through the clone
        // therefore see a context bound to this fragment rather than the bare activity.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when contextWrapper already exists but wraps a different activity than the one now
        // attaching.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        LoginFragment_GeneratedInjector injector = (LoginFragment_GeneratedInjector) generatedComponent();
        // Fails early if this instance is not the expected subclass
        LoginFragment fragment = (LoginFragment) this;
        injector.injectLoginFragment(fragment);
    }
}
