/*
 * Maps a package fragment descriptor to the FqName its d() call returns, for use as a transform.
 */
package reflectutil

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName

internal object PackageFqNameMapper : Lambda(1), Function1<PackageFragmentDescriptor, FqName> {
    override fun invoke(p1: PackageFragmentDescriptor): FqName {
        return p1.d()
    }
}
