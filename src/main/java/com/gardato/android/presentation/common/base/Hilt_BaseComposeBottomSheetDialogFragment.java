/*
 * Base for Compose-based bottom-sheet dialogs that hooks component injection into attach. The
 * first onAttach builds a FragmentContextWrapper over the host context, creates the
 * FragmentComponentManager on demand, and casts its component to
 * BaseComposeBottomSheetDialogFragmentInjector. After that, getContext returns that same wrapper,
 * and inflaters are cloned with fresh wrappers. Whether the wrapper outlives detach depends on
 * Hilt's FragmentGetContextFix flag, read once when the wrapper is built.
 */
package com.gardato.android.presentation.common.base;

import app.base.BaseComposeBottomSheetDialogFragmentInjector;
import app.factory.FragmentComponentManager;
import app.factory.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.helpers2.AppHelpers;

import checks.ComposeComponents;

public abstract class Hilt_BaseComposeBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;

    public boolean hasAttachedContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the re-check under componentManagerLock ensure that only one
        // FragmentComponentManager is ever assigned, even under concurrent first calls.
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
        // Returns null only before any wrapper exists. Once hasAttachedContext is true,
        // componentContext is already set, so the later call does no work.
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
            // The wrapper is built once, from the context present at first attach; later attaches
            // reuse it rather than rebuilding.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // True when FragmentGetContextFix reports the fix disabled. In that case getContext
            // keeps returning the wrapper after super.getContext() turns null.
            hasAttachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // injected is set before the casts, so a second attach skips them even if the first pass
        // threw. Both onAttach overloads share this flag.
        if (!injected) {
            injected = true;
            // Casting to the injector interface fails with ClassCastException if the component
            // does not implement it. The fragment cast fails likewise for a subclass that is not a
            // BaseComposeBottomSheetDialogFragment.
            BaseComposeBottomSheetDialogFragmentInjector injector = (BaseComposeBottomSheetDialogFragmentInjector) this.generatedComponent();
            BaseComposeBottomSheetDialogFragment fragment = (BaseComposeBottomSheetDialogFragment) this;
            // Only checks that the component is present; no members are injected.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the base inflater's settings but swaps its context for a new
        // FragmentContextWrapper bound to this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // A retained wrapper must wrap the very activity now attaching; if there is no wrapper
        // yet, the check passes.
        ComposeComponents.checkState(wrapper == null
                || FragmentComponentManager.getBaseContext(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            BaseComposeBottomSheetDialogFragmentInjector injector = (BaseComposeBottomSheetDialogFragmentInjector) this.generatedComponent();
            BaseComposeBottomSheetDialogFragment fragment = (BaseComposeBottomSheetDialogFragment) this;
            // Only checks that the component is present; no members are injected.
            injector.getClass();
        }
    }
}
