package app.di

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * The component that lives as long as an activity across configuration changes; it builds the
 * activity's component.
 */
class ActivityRetainedComponent(
    @JvmField val appComponent: AppComponent2,
    @JvmField val savedStateHandleHolder: SavedStateHandleHolder,
) : dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.internal.GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityComponent.Builder(this)

    class Builder(private val appComponent: AppComponent2) : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder =
            apply { this.holder = holder }

        override fun build(): ActivityRetainedComponent =
            ActivityRetainedComponent(appComponent, checkNotNull(holder) { "savedStateHandleHolder must be set" })
    }
}
