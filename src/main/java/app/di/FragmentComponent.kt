package app.di

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/** A fragment's component: it gives the fragment's view models their factory. */
class FragmentComponent(
    @JvmField val activityComponent: ActivityComponent,
    @JvmField val fragment: Fragment,
) : dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.internal.GeneratedComponent,
    scope.Provider,
    DefaultViewModelFactories.FragmentEntryPoint,
    app.base.BaseComposeFragmentInjector,
    app.base.BaseComposeBottomSheetDialogFragmentInjector,
    app.base.BaseFragmentInjector,
    login.LoginComponent,
    compose.ExpandedComposeBottomSheetComponent,
    environments.EnvironmentsComponent,
    remoteconfig.RemoteConfigComponent {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.hiltInternalFactoryFactory

    class Builder(private val activityComponent: ActivityComponent) :
        dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }

        override fun build(): FragmentComponent =
            FragmentComponent(activityComponent, checkNotNull(fragment) { "fragment must be set" })
    }
}
