// R8's name for androidx.work.WorkRequest.
package H2

typealias w_2 = androidx.work.WorkRequest
