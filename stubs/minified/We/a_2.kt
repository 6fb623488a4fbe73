// R8's name for Hilt's entry point to the builder of activity-retained components
// (ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, through its public wrapper).
package We

typealias a_2 = dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
