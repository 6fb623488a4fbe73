/*
 * Gives the environments fragment a lazily created component manager, a wrapped host context and a
 * one-time component lookup on attach. Both onAttach overloads build the wrapper through
 * initContextWrapper and then, guarded by the shared injectionDone flag, fetch the component from
 * generatedComponent. That method creates the FragmentComponentManager once under componentLock.
 * getContext and onGetLayoutInflater expose the wrapper to callers and to inflated views.
 * getDefaultViewModelProviderFactory routes the default factory through
 * AppHelpers.createRequestHandler.
 */
package com.gardato.qa.android.presentation.features.environments;

public abstract class Hilt_EnvironmentsFragment extends androidx.fragment.app.Fragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  public app.factory.FragmentContextWrapper injectedContext;
  public boolean hasInjectedContext;
  /**
   * volatile, so generatedComponent's unlocked null check is sound.
   */
  public volatile app.factory.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injectionDone = false;

  @Override
  public final Object generatedComponent() {
    // For example, two threads arriving together both see null, but only the first one into the
    // lock creates the manager; the second finds it set.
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
    // Before attach this returns null; after the wrapper exists, it is returned even if the base
    // context later becomes null while hasInjectedContext is true.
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
    // Later calls return early, so the wrapper always wraps the context seen on the first call.
    if (injectedContext == null) {
      injectedContext = new app.factory.FragmentContextWrapper(super.getContext(), this);
      hasInjectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(android.content.Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag is set before the component is fetched, so the Activity overload below finds it
    // true and skips its own lookup.
    if (!injectionDone) {
      injectionDone = true;
      environments.EnvironmentsComponent component =
          (environments.EnvironmentsComponent) generatedComponent();
      EnvironmentsFragment unsafeEarlyThis = (EnvironmentsFragment) this;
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
    // The stored wrapper's base context must be this activity; a first attach has no wrapper and
    // passes.
    checks.ComposeComponents.checkState(
        wrapper == null || app.factory.FragmentComponentManager.getBaseContext(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      environments.EnvironmentsComponent component =
          (environments.EnvironmentsComponent) generatedComponent();
      EnvironmentsFragment unsafeEarlyThis = (EnvironmentsFragment) this;
      component.getClass();
    }
  }
}
