// R8's name for androidx.fragment.app.FragmentActivity.
package androidx.fragment.app

typealias D_2 = FragmentActivity
