// R8's name for androidx.work.impl.WorkManagerImpl.
package I2

typealias G_2 = androidx.work.impl.WorkManagerImpl
