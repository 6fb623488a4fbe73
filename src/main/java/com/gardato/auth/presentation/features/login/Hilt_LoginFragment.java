/*
 * Gives the login fragment a context wrapped in FragmentContextWrapper and performs a one-time
 * component lookup on attach. It uses its own fields suffixed 3 rather than any state in the
 * superclass. Each onAttach overload calls initContextWrapper3 and then injectIfNeeded, in that
 * order, and getContext serves the same wrapper afterwards.
 */
package com.gardato.auth.presentation.features.login;

public abstract class Hilt_LoginFragment
    extends com.gardato.common.android.presentation.fragments.BaseComposeFragment {

  public app.factory.FragmentContextWrapper injectedContext3;
  /**
   * True when Hilt's FragmentGetContextFix is disabled for the host context; getContext then keeps
   * returning the wrapper instead of null once the host context is gone.
   */
  public boolean hasInjectedContext3;
  public boolean injectionDone3 = false;

  @Override
  public final android.content.Context getContext() {
    if (super.getContext() == null && !hasInjectedContext3) {
      return null;
    }
    initContextWrapper3();
    return injectedContext3;
  }

  @Override
  public final void injectIfNeeded() {
    if (!injectionDone3) {
      // Flipped first, so whichever onAttach overload runs second does no lookup.
      injectionDone3 = true;
      login.LoginComponent component = (login.LoginComponent) generatedComponent();
      LoginFragment unsafeEarlyThis = (LoginFragment) this;
      // Only a null check on the component remains; no members are injected.
      component.getClass();
    }
  }

  public final void initContextWrapper3() {
    if (injectedContext3 == null) {
      injectedContext3 = new app.factory.FragmentContextWrapper(super.getContext(), this);
      // The flag is taken from the same host context the wrapper was just built around, and is
      // never re-read.
      hasInjectedContext3 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(android.content.Context context) {
    super.onAttach(context);
    initContextWrapper3();
    injectIfNeeded();
  }

  @Override
  public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a fresh wrapper on every call, so inflated views get the
    // wrapper, not the bare host context.
    return result.cloneInContext(new app.factory.FragmentContextWrapper(result, this));
  }

  @Override
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    app.factory.FragmentContextWrapper wrapper = injectedContext3;
    // Requires that the base context of the stored wrapper is this exact activity instance; a null
    // wrapper, as on a first attach, always passes.
    checks.ComposeComponents.checkState(
        wrapper == null || app.factory.FragmentComponentManager.getBaseContext(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper3();
    injectIfNeeded();
  }
}
