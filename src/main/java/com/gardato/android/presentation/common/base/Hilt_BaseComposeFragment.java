/*
 * Plain Fragment base for Compose screens that connects the fragment to a dependency component at
 * attach time. A FragmentComponentManager is made lazily and shared by all callers. The first
 * attach builds the wrapped context and fetches the component as a BaseComposeFragmentInjector.
 * getContext, onGetLayoutInflater and the ViewModel factory all expose wrapped or routed versions
 * of the Fragment defaults. Unlike the other overrides, onAttach(Context) is left open to
 * subclasses.
 */
package com.gardato.android.presentation.common.base;

import app.factory.FragmentComponentManager;
import app.factory.FragmentContextWrapper;

import app.base.BaseComposeFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.helpers2.AppHelpers;

import checks.ComposeComponents;

public abstract class Hilt_BaseComposeFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;

    public boolean hasAttachedContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unsynchronized null test keeps later calls lock-free. The second test inside the
        // lock is what prevents two managers being created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix flag off, this returns null whenever the Fragment has no context. With it
        // on, the wrapper made at first attach is returned after detach as well.
        if (super.getContext() == null && !hasAttachedContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Fragment's default factory is passed to AppHelpers.createRequestHandler, and its
        // result is what ViewModel lookups in this fragment use.
        return AppHelpers.createRequestHandler(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Read from the same context as the wrapper; once set, it is not recomputed while
            // componentContext stays non-null.
            hasAttachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The flag makes the component fetch a one-time step per instance, shared with the
        // onAttach(Activity) path.
        if (!injected) {
            injected = true;
            BaseComposeFragmentInjector injector = (BaseComposeFragmentInjector) this.generatedComponent();
            BaseComposeFragment fragment = (BaseComposeFragment) this;
            // Only checks that the component is present; no members are injected.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater clone gets its own wrapper, so componentContext is not reused here.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // A wrapper from a previous attach that points at another activity makes this check fail;
        // a null wrapper on first attach always passes.
        ComposeComponents.checkState(wrapper == null
                || FragmentComponentManager.getBaseContext(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            BaseComposeFragmentInjector injector = (BaseComposeFragmentInjector) this.generatedComponent();
            BaseComposeFragment fragment = (BaseComposeFragment) this;
            // Only checks that the component is present; no members are injected.
            injector.getClass();
        }
    }
}
