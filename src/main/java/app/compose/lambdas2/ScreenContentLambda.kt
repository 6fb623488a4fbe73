/*
 * Adapts a composable call to Function2 by choosing the work through id. Most branches pass the
 * composer and sc.b_2.u0(firstRowIndex or 1) either to a method on target or to a static helper
 * that takes target first. Branch 3 instead treats firstRowIndex as an item position inside
 * interval content and reads p2.
 */
package app.compose.lambdas2

import com.gardato.android.presentation.features.account.AccountFragment
import com.gardato.android.presentation.features.account.about.AboutFragment
import com.gardato.android.presentation.features.account.delete.DeleteAccountFragment
import com.gardato.android.presentation.features.account.help.HelpFragment
import com.gardato.android.presentation.features.account.profile.UpdateUserInfoFragment
import com.gardato.android.presentation.features.account.settings.NotificationsFragment
import com.gardato.android.presentation.features.account.user.UserInfoFragment
import com.gardato.android.presentation.features.collection.complete.EvsaDexFragment
import com.gardato.android.presentation.features.collection.detail.DetailCollectionFragment
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoFragment
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxNoParcelFragment
import com.gardato.android.presentation.features.collection.help.HelpCollectionFragment
import com.gardato.android.presentation.features.collection.review.ReviewCollectionBSDialogFragment
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionFragment
import com.gardato.android.presentation.features.history.HistoryFragment
import com.gardato.android.presentation.features.home.HomeFragment
import com.gardato.android.presentation.features.incidents.IncidentsFragment
import com.gardato.android.presentation.features.invite.InviteDialogFragment
import com.gardato.android.presentation.features.location.LocationSelectionFragment
import com.gardato.android.presentation.features.lock.ble.LockBleFragment

/**
 * firstRowIndex plays two roles: it is a raw integer passed to u0 in most branches, and an
 * absolute item position in branch 3.
 */
class ScreenContentLambda(val firstRowIndex: Int, val id: Int, val target: Any) : Function2<a0.n_2, Int, Unit> {
    override fun invoke(p1: a0.n_2, p2: Int) {
        when (id) {
            // Setting the lowest bit forces it on: 6 becomes 7, and 7 stays 7. Every branch except
            // 3 sends this value on.
            0 -> (target as app.compose.lambdas2.T).a(p1, sc.b_2.u0(firstRowIndex or 1))
            // Branches 1, 2, 4 and 9 call a static helper with target first. Branches 0 and 5 to 8
            // call a method on target itself.
            1 -> G.r_2.a(this.target as m0.r_2, p1, sc.b_2.u0(firstRowIndex or 1))
            2 -> androidx.compose.foundation.lazy.layout.b_2.c(target as Function3<*, *, *, *>, p1, sc.b_2.u0(firstRowIndex or 1))
            3 -> {
                // Skip the item when nothing changed and the composer allows skipping
                if ((p2 and 3) == 2) {
                    val composer = p1 as a0.r_2
                    if (composer.A()) {
                        composer.P()
                        return
                    }
                }
                // Finds the interval that contains the absolute position.
                val interval = (this.target as J.B_2).b.i().c(firstRowIndex)
                // Turns the absolute position into one relative to the interval's start. For
                // example, position 12 in an interval starting at 10 gives 2.
                val localIndex = firstRowIndex - interval.a
                (interval.c as J.s_2).b.invoke(J.H_2.a, localIndex, p1, 0)
            }
            4 -> N.o0_2.i(this.target as R.t0_2, p1, sc.b_2.u0(firstRowIndex or 1))
            5 -> (this.target as N.d1_2).a(p1, sc.b_2.u0(firstRowIndex or 1))
            6 -> (this.target as L0.w0_2).a(p1, sc.b_2.u0(firstRowIndex or 1))
            7 -> (this.target as k1.q_2).a(p1, sc.b_2.u0(firstRowIndex or 1))
            8 -> (this.target as k1.u_2).a(p1, sc.b_2.u0(firstRowIndex or 1))
            9 -> vb.a_2.c(this.target as l2.n_2, p1, sc.b_2.u0(firstRowIndex or 1))
            // Branches 10 to 28 and the else branch all call the fragment's DrawerFragmentContent.
            // The else branch handles id 29 and any id not listed.
            10 -> (this.target as AccountFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            11 -> (this.target as AboutFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            12 -> (this.target as DeleteAccountFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            13 -> (this.target as HelpFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            14 -> (this.target as UpdateUserInfoFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            15 -> (this.target as NotificationsFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            16 -> (this.target as UserInfoFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            17 -> (this.target as EvsaDexFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            18 -> (this.target as DetailCollectionFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            19 -> (this.target as EmptyBoxInfoFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            20 -> (this.target as EmptyBoxNoParcelFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            21 -> (this.target as HelpCollectionFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            22 -> (this.target as ReviewCollectionBSDialogFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            23 -> (this.target as TransferCollectionFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            24 -> (this.target as HistoryFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            25 -> (this.target as HomeFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            26 -> (this.target as IncidentsFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            27 -> (this.target as InviteDialogFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            28 -> (this.target as LocationSelectionFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
            else -> (this.target as LockBleFragment).DrawerFragmentContent(p1, sc.b_2.u0(firstRowIndex or 1))
        }
    }

}
