/*
 * Gives a Material bottom sheet dialog fragment the same setup: a lazily created component
 * manager, a wrapped host context, and a one-time component lookup. The lookup is written inline
 * in both onAttach overloads, which share the injectionDone flag. generatedComponent creates the
 * FragmentComponentManager under componentLock on first use. getDefaultViewModelProviderFactory
 * passes the default factory through AppHelpers.createRequestHandler, and onGetLayoutInflater
 * clones the inflater onto a fresh wrapper so the sheet's views see the wrapped context.
 */
package com.gardato.common.android.presentation.fragments;

public abstract class Hilt_ExpandedComposeBottomSheetDialogFragment
    extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  public app.factory.FragmentContextWrapper injectedContext;
  public boolean hasInjectedContext;
  /**
   * volatile because generatedComponent reads it without holding componentLock.
   */
  public volatile app.factory.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Shared by both onAttach overloads, so the component is fetched at most once per instance.
   */
  public boolean injectionDone = false;

  @Override
  public final Object generatedComponent() {
    // The first check avoids locking on every call; the second, under the lock, stops a racing
    // thread from replacing a manager that was just created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new app.factory.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final android.content.Context getContext() {
    // Returns null only when no host context exists and the fix-disabled flag, read when the
    // wrapper was built, is false; otherwise the wrapper is built if needed and returned.
    if (super.getContext() == null && !hasInjectedContext) {
      return null;
    }
    initContextWrapper();
    return injectedContext;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return app.helpers2.AppHelpers.createRequestHandler(this,
        super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (injectedContext == null) {
      injectedContext = new app.factory.FragmentContextWrapper(super.getContext(), this);
      // The flag is read from the host context at the moment the wrapper is built and is never
      // refreshed.
      hasInjectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(android.content.Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The wrapper is already built here, so the lookup runs with getContext answering with the
    // wrapper.
    if (!injectionDone) {
      injectionDone = true;
      compose.ExpandedComposeBottomSheetComponent injector =
          (compose.ExpandedComposeBottomSheetComponent) generatedComponent();
      ExpandedComposeBottomSheetDialogFragment unsafeEarlyThis =
          (ExpandedComposeBottomSheetDialogFragment) this;
      // Only a null check on the component remains; no members are injected.
      injector.getClass();
    }
  }

  @Override
  public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made for each inflater request rather than reusing the wrapper held in the
    // field.
    return result.cloneInContext(new app.factory.FragmentContextWrapper(result, this));
  }

  @Override
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    app.factory.FragmentContextWrapper wrapper = injectedContext;
    // Throws when this fragment was attached before to a different activity; with no earlier
    // wrapper, the condition is true.
    checks.ComposeComponents.checkState(
        wrapper == null || app.factory.FragmentComponentManager.getBaseContext(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      compose.ExpandedComposeBottomSheetComponent injector =
          (compose.ExpandedComposeBottomSheetComponent) generatedComponent();
      ExpandedComposeBottomSheetDialogFragment unsafeEarlyThis =
          (ExpandedComposeBottomSheetDialogFragment) this;
      injector.getClass();
    }
  }
}
