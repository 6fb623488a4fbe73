// R8's name for androidx.work.Data.
package H2

typealias h_2 = androidx.work.Data
