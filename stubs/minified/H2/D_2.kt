// R8's name for androidx.work.WorkManager.
package H2

typealias D_2 = androidx.work.WorkManager
