/*
 * Base for compose fragments. It lazily creates a FragmentComponentManager under a lock, wraps the
 * host context in a FragmentContextWrapper, and runs a one-time component lookup through
 * injectIfNeeded on attach. getContext, injectIfNeeded, both onAttach overloads and
 * onGetLayoutInflater are not final, so a subclass may replace them. An onAttach override that
 * skips the super call also skips the wrapper and the lookup. getDefaultViewModelProviderFactory
 * sends the default factory through AppHelpers.createRequestHandler.
 */
package com.gardato.common.android.presentation.fragments;

public abstract class Hilt_BaseComposeFragment
    extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {

  public app.factory.FragmentContextWrapper injectedContext;
  public boolean hasInjectedContext;
  /**
   * Stays null until generatedComponent is first called; volatile, so the unlocked read there
   * never sees a half-built manager.
   */
  public volatile app.factory.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards injectIfNeeded; once true, it stays true for this instance.
   */
  public boolean injectionDone = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked: after the first creation no lock is taken, and two racing callers still end
    // up sharing one manager.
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
  public android.content.Context getContext() {
    // A subclass that overrides getContext bypasses this wrapper logic unless it calls super.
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
    // The wrapper and the flag are fixed at the first call; any later change of host context is
    // not reflected.
    if (injectedContext == null) {
      injectedContext = new app.factory.FragmentContextWrapper(super.getContext(), this);
      hasInjectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    // The flag is set before the component is fetched, so a failing fetch is not retried on a
    // later attach.
    if (!injectionDone) {
      injectionDone = true;
      compose.BaseComposeComponent component = (compose.BaseComposeComponent) generatedComponent();
      BaseComposeFragment unsafeEarlyThis = (BaseComposeFragment) this;
      // Only a null check on the component remains; no members are injected.
      component.getClass();
    }
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(new app.factory.FragmentContextWrapper(result, this));
  }

  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    app.factory.FragmentContextWrapper wrapper = injectedContext;
    // Fails only when a wrapper from an earlier attach points at a different activity than the one
    // passed in now.
    checks.ComposeComponents.checkState(
        wrapper == null || app.factory.FragmentComponentManager.getBaseContext(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }
}
