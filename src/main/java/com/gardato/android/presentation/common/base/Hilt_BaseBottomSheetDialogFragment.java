/*
 * Bottom-sheet dialog base that ties a dependency component to the fragment lifecycle. On first
 * attach it wraps the host context in a FragmentContextWrapper and fetches the component, through
 * a lazily created FragmentComponentManager, as a BaseBottomSheetDialogFragmentInjector.
 * getContext and the layout inflater both hand out wrapped contexts, and the ViewModel factory is
 * routed through AppHelpers. The fields componentContext, hasAttachedContext and injected are set
 * during attach and never cleared in this class.
 */
package com.gardato.android.presentation.common.base;

import app.base.BaseBottomSheetDialogFragmentInjector;
import app.factory.FragmentComponentManager;
import app.factory.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.helpers.AppUtilsKt;
import app.helpers2.AppHelpers;

import checks.ComposeComponents;

public abstract class Hilt_BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;

    public boolean hasAttachedContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // second check inside the lock stops two threads from each creating one.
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
        // hasAttachedContext is only set together with componentContext. So when it is true, the
        // existing wrapper is returned even after the fragment's own context has become null.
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
            // This flag, from AppUtilsKt.checkFragmentContextFlag on the same context, decides
            // whether getContext keeps answering after detach.
            hasAttachedContext = AppUtilsKt.checkFragmentContextFlag(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // injected stays true after the first attach, so the cast block below runs at most once
        // per fragment instance, whichever onAttach overload runs first.
        if (!injected) {
            injected = true;
            BaseBottomSheetDialogFragmentInjector injector = (BaseBottomSheetDialogFragmentInjector) this.generatedComponent();
            BaseBottomSheetDialogFragment fragment = (BaseBottomSheetDialogFragment) this;
            // Only checks that the component is present; no members are injected.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made per call, apart from componentContext, so views inflated here see
        // this fragment's wrapped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // componentContext is read before initComponentContext, so a wrapper from an earlier
        // attach is compared with the new activity. A different activity makes this check fail
        // with the message below.
        ComposeComponents.checkState(wrapper == null
                || FragmentComponentManager.getBaseContext(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            BaseBottomSheetDialogFragmentInjector injector = (BaseBottomSheetDialogFragmentInjector) this.generatedComponent();
            BaseBottomSheetDialogFragment fragment = (BaseBottomSheetDialogFragment) this;
            // Only checks that the component is present; no members are injected.
            injector.getClass();
        }
    }
}
