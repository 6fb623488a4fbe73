package app.di

import android.app.Activity
import com.gardato.android.presentation.MainActivity
import com.gardato.android.presentation.MainActivity_GeneratedInjector
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * An activity's component: it injects the activity, gives its view models their factory and
 * builds the components of its fragments.
 */
class ActivityComponent(
    @JvmField val retainedComponent: ActivityRetainedComponent,
    @JvmField val activity: Activity,
) : dagger.hilt.android.components.ActivityComponent,
    scope.Provider,
    MainActivity_GeneratedInjector,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint {

    @JvmField val appComponent: AppComponent2 = retainedComponent.appComponent

    override fun injectMainActivity(mainActivity: MainActivity) {
        mainActivity.firebaseAnalytics = appComponent.firebaseAnalyticsProvider.get()
        mainActivity.dynamicLinkManager = appComponent.analyticsTrackerProvider.get()
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelComponent.viewModelKeys,
            ViewModelComponent.Builder(retainedComponent),
        )

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentComponent.Builder(this)

    class Builder(private val retainedComponent: ActivityRetainedComponent) :
        dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity) = apply { this.activity = activity }

        override fun build(): ActivityComponent =
            ActivityComponent(retainedComponent, checkNotNull(activity) { "activity must be set" })
    }
}
