// R8's name for Hilt's FragmentGetContextFix.FragmentGetContextFixEntryPoint.
package bf

typealias a_2 = dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
