/*
 * Layout-based Fragment base that joins the fragment to its dependency component during attach.
 * The constructor forwards a layout resource id to Fragment. The first attach creates a
 * FragmentContextWrapper and casts the lazily built component to BaseFragmentInjector. From then
 * on getContext serves that wrapper, and inflaters are cloned with new wrappers. The injected
 * flag, the wrapper and the component manager are shared by both onAttach overloads.
 */
package com.gardato.android.presentation.common.base;

import app.factory.FragmentComponentManager;
import app.factory.FragmentContextWrapper;

import app.base.BaseFragmentInjector;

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

public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;

    public boolean hasAttachedContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_BaseFragment(int contentLayoutId) {
        // Fragment(int) inflates this layout id as the default view, so subclasses pass their
        // layout here instead of overriding onCreateView.
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field publishes the new manager safely, and the
        // inner test under the lock stops duplicate creation.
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
        // Null is returned only while nothing has been attached. After the first attach with the
        // fix flag on, the stored wrapper keeps being returned.
        if (super.getContext() == null && !hasAttachedContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppHelpers.createRequestHandler(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // FragmentGetContextFix decides here, once, whether getContext may keep returning the
            // wrapper after detach.
            hasAttachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Guarded so that the component is fetched at most once, even though onAttach may run on
        // each reattach.
        if (!injected) {
            injected = true;
            BaseFragmentInjector injector = (BaseFragmentInjector) this.generatedComponent();
            BaseFragment fragment = (BaseFragment) this;
            // Only checks that the component is present; no members are injected.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater carries a fresh FragmentContextWrapper, so views inflated through
        // it resolve against this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // The check runs before initComponentContext so it sees any wrapper kept from an earlier
        // attach, which must wrap this same activity.
        ComposeComponents.checkState(wrapper == null
                || FragmentComponentManager.getBaseContext(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            BaseFragmentInjector injector = (BaseFragmentInjector) this.generatedComponent();
            BaseFragment fragment = (BaseFragment) this;
            // Only checks that the component is present; no members are injected.
            injector.getClass();
        }
    }
}
