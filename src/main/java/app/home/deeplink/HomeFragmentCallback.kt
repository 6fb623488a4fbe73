/*
 * A (Boolean) -> Unit callback for HomeFragment whose action is chosen by branch. A branch of 0
 * navigates to the autocomplete screen. Any other value sends a page view built from the view
 * model's location and then opens messaging. Either action runs only when the callback receives
 * true; false does nothing.
 */
package app.home.deeplink

import androidx.navigation.ActionOnlyNavDirections
import com.gardato.android.R
import com.gardato.android.presentation.features.home.HomeFragment
import app.helpers.navigateToDirection
import zendesk.android.pageviewevents.PageView

class HomeFragmentCallback(

    private val fragment: HomeFragment,

    private val branch: Int

) : (Boolean) -> Unit {


    override fun invoke(p1: Boolean) {

        when(branch) {

            0 -> {

                if (p1) {

                    fragment.navigateToDirection(

                        ActionOnlyNavDirections(R.id.home_to_autocomplete),

                    )

                }

            }

            else -> {

                if (p1) {

                    // Llama a Messaging

                    val pageView = PageView(

                        "",

                        fragment.viewModel.location.orEmpty(),

                    )



                    val successCallback = ResultCallback<Unit> { result ->

                    }



                    val errorCallback = ResultCallback<Throwable> { throwable ->

                    }

                    fragment.zendesk.sendPageView(pageView, successCallback, errorCallback)



                    // Messaging is opened right after sendPageView returns and does not depend on
                    // either callback running.
                    fragment.zendesk.messaging.showMessaging(fragment.requireContext())

                }

            }

        }

    }


}
