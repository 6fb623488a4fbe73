// R8's name for androidx.fragment.app.Fragment.
package androidx.fragment.app

typealias A_2 = Fragment
