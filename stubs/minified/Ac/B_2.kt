// R8's name for Guava's com.google.common.collect.ImmutableSet.
package Ac

typealias B_2 = com.google.common.collect.ImmutableSet<*>
