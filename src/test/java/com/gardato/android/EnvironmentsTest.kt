package com.gardato.android

import androidx.navigation.fragment.NavHostFragment
import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The QA screens: the environment that the app's calls go to, chosen among the build's own (the
 * backend stand-in) and those that the remote config lists, and the remote configuration's values.
 * No button of the app opens them: they are the graph's destinations, opened as a tester's tool
 * opens them.
 */
@RunWith(GardatoTestRunner::class)
class EnvironmentsTest {

    private val standIn = System.getProperty("gardato.baseUrl")!!.trimEnd('/')
    private val unreachable = "https://qa.api.lockers.example"

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /** Opens the environments, taps the one that shows [text] and waits for the app to start again. */
    private fun choose(activity: MainActivity, text: String) {
        AppDriver.open(activity, "environmentsFragment")
        AppDriver.idle(1000)
        AppDriver.tap(activity, text)
        AppDriver.idle(3500)
    }

    /** The base URL of the environment that the environments' screen marks as the current one. */
    private fun currentEnvironment(activity: MainActivity): String {
        AppDriver.open(activity, "environmentsFragment")
        AppDriver.idle(1000)
        val texts = AppDriver.texts(activity)
        return texts.subList(0, texts.indexOf("Current")).last { it.startsWith("https://") }
    }

    @Test
    fun choosingTheStandInsEnvironmentSendsTheNextCallsThere() {
        val activity = AppDriver.launch().get()
        AppDriver.idle(2500)
        assertEquals(standIn, currentEnvironment(activity))
        assertTrue(AppDriver.texts(activity).containsAll(listOf("qa", unreachable, "Country: ES")))

        choose(activity, "qa")
        assertEquals(R.id.onboardingFragment, activity.destination())
        assertEquals(unreachable, currentEnvironment(activity))

        choose(activity, standIn)
        AppDriver.swipe(activity)
        AppDriver.swipe(activity)
        AppDriver.tap(activity, activity.getString(R.string.onboarding_start))
        AppDriver.type(activity, activity.getString(R.string.phone), "600910001")
        AppDriver.tap(activity, activity.getString(R.string.sign_next))
        AppDriver.idle(1500)
        AppDriver.type(activity, activity.getString(R.string.password), "Secret191")
        AppDriver.tap(activity, activity.getString(R.string.login))
        AppDriver.idle(2500)

        assertEquals(R.id.homeFragment, activity.destination())
    }

    /**
     * The app has no offline check of the environment's host: the offline screen shows when the
     * remote config can't be had, which isn't fetched from there. A host that can't be reached
     * fails the next call, the phone's check, with its error, and stays chosen after a restart.
     */
    @Test
    fun anEnvironmentWhoseHostCantBeReachedFailsTheNextCall() {
        var activity = AppDriver.launch().get()
        AppDriver.idle(2500)
        choose(activity, "qa")

        AppDriver.swipe(activity)
        AppDriver.swipe(activity)
        AppDriver.tap(activity, activity.getString(R.string.onboarding_start))
        AppDriver.type(activity, activity.getString(R.string.phone), "600910001")
        AppDriver.tap(activity, activity.getString(R.string.sign_next))
        AppDriver.idle(2500)

        assertTrue(AppDriver.texts(activity).any { it.startsWith("Something went wrong") })
        assertEquals(R.id.signFragment, activity.destination())

        activity = AppDriver.restart()
        AppDriver.idle(2500)
        assertEquals(unreachable, currentEnvironment(activity))
    }

    @Test
    fun theRemoteConfigurationScreenListsItsValues() {
        val activity = AppDriver.launch().get()
        AppDriver.idle(2500)

        AppDriver.open(activity, "remoteConfigFragment")
        AppDriver.idle(1500)

        val texts = AppDriver.texts(activity)
        assertEquals("[\"ES\"]", texts[texts.indexOf("available_countries") + 1])
        assertTrue(texts.containsAll(listOf("environments", "versions_priorities", "[]")))
    }
}
