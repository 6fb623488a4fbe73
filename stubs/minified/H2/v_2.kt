// R8's name for androidx.work.OneTimeWorkRequest.Builder.
package H2

typealias v_2 = androidx.work.OneTimeWorkRequest.Builder
