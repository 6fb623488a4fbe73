package com.gardato.android

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.BackendServer

/**
 * The start command (see README): launches the app as the launcher does, then prints the texts
 * on the screen and writes a screenshot, first after the start and again after each step of
 * -Dsteps: "tap:TEXT", "type:FIELD=VALUE", "swipe", "back", "wait:MILLIS" (MILLIS pass on the app's
 * clock, and at least as long in real time), "open:DESTINATION" (a
 * destination of the graph, by its id's name, opened over the screen), "restart" (the app is
 * closed and opened again), "link" or "link:URI" (the app is closed and opened by the link that it
 * last shared, or by URI), "backend:stop", "backend:start" and "backend:expire" (the access
 * tokens expire), "lock:MAC" (the Bluetooth lock with that address tells whether its box is open),
 * "token:TOKEN" (Firebase Cloud Messaging hands the app a new push token), "push:AUTHOR=TEXT" (a
 * reply of AUTHOR in the user's support conversation is pushed; the notifications shown are
 * printed) and "notification:TEXT" (the notification showing TEXT is tapped), separated by ';'; a typed VALUE "sms:PHONE" is the SMS code last sent to PHONE. The lockers'
 * Bluetooth locks (stubs/lock) are within the phone's reach. With -Dbackend=stopped the backend stand-in is down when the
 * app starts. Screenshots go to -Dscreens (default target/screens). Not part of the test run.
 */
@RunWith(GardatoTestRunner::class)
class StartApp {

    @Test
    fun start() {
        if (System.getProperty("backend") == "stopped") BackendServer.stop()
        Locks.install()
        var activity = AppDriver.launch().get()
        val out = File(System.getProperty("screens") ?: "target/screens")
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        AppDriver.idle(100)
        show(activity, out, 0, "start")
        steps.forEachIndexed { i, step ->
            val arg = step.substringAfter(':', "")
            when (step.substringBefore(':')) {
                "tap" -> AppDriver.tap(activity, arg)
                "type" -> AppDriver.type(activity, arg.substringBefore('='), value(arg.substringAfter('=')))
                "back" -> AppDriver.back(activity)
                "swipe" -> AppDriver.swipe(activity)
                "open" -> AppDriver.open(activity, arg)
                "wait" -> AppDriver.idle(arg.toLong())
                "restart" -> activity = AppDriver.restart()
                "link" -> activity = AppDriver.openLink(arg.ifEmpty { checkNotNull(AppDriver.sharedLink()) { "No link shared" } })
                "backend" -> when (arg) {
                    "stop" -> BackendServer.stop()
                    "expire" -> BackendServer.expireAccessTokens()
                    else -> BackendServer.start()
                }
                "lock" -> println("  the lock ${arg} reports its box ${if (Locks.lock(arg).isOpen) "open" else "closed"}")
                "token" -> AppDriver.pushService().onNewToken(arg)
                "push" -> {
                    AppDriver.pushMessagingReply(arg.substringBefore('='), arg.substringAfter('='))
                    AppDriver.notifications().forEach {
                        println("  notification (${it.channelId}): ${it.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)}")
                    }
                }
                "notification" -> activity = AppDriver.openNotification(arg)
                else -> error("Unknown step \"$step\"")
            }
            show(activity, out, i + 1, step)
        }
    }

    /** "sms:PHONE" stands for the last code that the backend stand-in sent to PHONE by SMS. */
    private fun value(text: String): String =
        if (text.startsWith("sms:")) checkNotNull(BackendServer.lastCode(text.removePrefix("sms:"))) { "No SMS to ${text.removePrefix("sms:")}" } else text

    private fun show(activity: android.app.Activity, out: File, n: Int, step: String) {
        val file = File(out, "screen-$n.png")
        AppDriver.screenshot(activity, file)
        println("== screen $n, after $step (${file.path})")
        AppDriver.texts(activity).ifEmpty { listOf("(no text)") }.forEach { println("  $it") }
    }
}
