/*
 * Wraps the host context in a FragmentContextWrapper and runs a one-time component lookup when the
 * fragment attaches. Its wrapper and flags live in fields suffixed 2, apart from any state the
 * superclass holds. Both onAttach overloads build the wrapper first and then call injectIfNeeded.
 * getContext then returns that wrapper, or null while there is no host context and the flag read
 * through checkFragmentContextFlag is false.
 */
package com.gardato.auth.presentation.common.compose.phone;

public abstract class Hilt_PhoneInputFragment
    extends com.gardato.common.android.presentation.fragments.BaseComposeFragment {

  /**
   * Built once, on the first initContextWrapper2 call, and reused from then on.
   */
  public app.factory.FragmentContextWrapper injectedContext2;
  /**
   * Read once, when the wrapper is built; while true, getContext keeps returning the wrapper even
   * after super.getContext() becomes null.
   */
  public boolean hasInjectedContext2;
  public boolean injectionDone2 = false;

  @Override
  public final android.content.Context getContext() {
    // Before attach, the host context is null and the flag is still false, so this returns null
    // instead of wrapping a null base.
    if (super.getContext() == null && !hasInjectedContext2) {
      return null;
    }
    initContextWrapper2();
    return injectedContext2;
  }

  @Override
  public final void injectIfNeeded() {
    if (!injectionDone2) {
      // Set before the lookup, so a second call from the other onAttach overload skips it.
      injectionDone2 = true;
      phoneinput.PhoneInputComponent component =
          (phoneinput.PhoneInputComponent) generatedComponent();
      PhoneInputFragment unsafeEarlyThis = (PhoneInputFragment) this;
      // Only a null check on the component remains; no members are injected.
      component.getClass();
    }
  }

  public final void initContextWrapper2() {
    // Only the first call builds the wrapper; later calls keep it even if the host context has
    // changed.
    if (injectedContext2 == null) {
      injectedContext2 = new app.factory.FragmentContextWrapper(super.getContext(), this);
      hasInjectedContext2 = app.helpers.AppUtilsKt.checkFragmentContextFlag(super.getContext());
    }
  }

  @Override
  public final void onAttach(android.content.Context context) {
    super.onAttach(context);
    initContextWrapper2();
    injectIfNeeded();
  }

  @Override
  public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(new app.factory.FragmentContextWrapper(result, this));
  }

  @Override
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    app.factory.FragmentContextWrapper wrapper = injectedContext2;
    // On a first attach the wrapper is null and the check passes; a later attach fails if the
    // stored wrapper unwraps to a different activity.
    checks.ComposeComponents.requireSingleContext(
        wrapper == null || app.factory.FragmentComponentManager.unwrapActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper2();
    injectIfNeeded();
  }
}
