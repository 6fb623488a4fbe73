/*
 * Gives a remote-config fragment a lazily created component manager, a wrapped context and a
 * one-time component lookup. The lookup is written out inline in both onAttach overloads instead
 * of in a shared method. generatedComponent creates the FragmentComponentManager on first use
 * under componentLock and asks it for the component. Each onAttach builds the context wrapper
 * before that lookup.
 */
package com.gardato.common.android.presentation.features.remoteConfig;

public abstract class Hilt_RemoteConfigFragment extends androidx.fragment.app.Fragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  public app.factory.FragmentContextWrapper injectedContext;
  public boolean hasInjectedContext;
  /**
   * volatile, so a thread that reads a non-null value also sees a fully built manager; the
   * double-checked lock in generatedComponent depends on this.
   */
  public volatile app.factory.FragmentComponentManager componentManager;
  /**
   * Held only while the manager is first created.
   */
  public final Object componentLock = new Object();
  public boolean injectionDone;

  public Hilt_RemoteConfigFragment() {
    super();
    // Both constructors start the flag as false, so each new instance does its lookup once, on its
    // first attach.
    injectionDone = false;
  }

  // Always uses the same layout resource, whatever the argument.
  public Hilt_RemoteConfigFragment(int contentLayoutId) {
    super(2131558454);
    injectionDone = false;
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check keeps later calls cheap; the second check inside the lock stops two
    // threads that both saw null from creating two managers.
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
    if (super.getContext() == null && !hasInjectedContext) {
      return null;
    }
    initContextWrapper();
    return injectedContext;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass's default factory to createRequestHandler, and default ViewModel
    // lookups use whatever that returns.
    return app.helpers2.AppHelpers.createRequestHandler(this,
        super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (injectedContext == null) {
      injectedContext = new app.factory.FragmentContextWrapper(super.getContext(), this);
      hasInjectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(android.content.Context context) {
    super.onAttach(context);
    initContextWrapper();
    // This flag is shared with the Activity overload below, so whichever overload runs first does
    // the lookup and the other skips it.
    if (!injectionDone) {
      injectionDone = true;
      remoteconfig.RemoteConfigComponent component =
          (remoteconfig.RemoteConfigComponent) generatedComponent();
      RemoteConfigFragment unsafeEarlyThis = (RemoteConfigFragment) this;
      // Only a null check on the component remains; no members are injected.
      component.getClass();
    }
  }

  @Override
  public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(new app.factory.FragmentContextWrapper(result, this));
  }

  @Override
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    app.factory.FragmentContextWrapper wrapper = injectedContext;
    // A fragment attached again to another activity fails here, because the stored wrapper's base
    // context must be that same activity.
    checks.ComposeComponents.checkState(
        wrapper == null || app.factory.FragmentComponentManager.getBaseContext(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      remoteconfig.RemoteConfigComponent component =
          (remoteconfig.RemoteConfigComponent) generatedComponent();
      RemoteConfigFragment unsafeEarlyThis = (RemoteConfigFragment) this;
      component.getClass();
    }
  }
}
