package app.billing

import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.c_2
import com.yandex.metrica.impl.ob.k_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingHelpersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val tasks = ArrayList<Runnable>()
    private val executor = Executor { tasks.add(it) }

    // A connected client listens for the store's purchase updates until it is closed.
    private fun listeningClients() = shadowOf(app).registeredReceivers
        .count { it.intentFilter.hasAction("com.android.vending.billing.PURCHASES_UPDATED") }

    private fun client() = BillingClientImpl(null, true, app, PurchasesListener(0))

    @Test
    fun connectorBuildsAndConnectsAClientOnlyWithAListener() {
        val connector = BillingConnector(app, executor, executor, null, null, null)
        connector.a(false, k_2())
        connector.a()
        assertTrue(tasks.isEmpty())

        connector.a(true, k_2())
        connector.a()
        assertEquals(0, listeningClients())
        tasks.single().run()
        assertEquals(1, listeningClients())
    }

    @Test
    fun trackerDisconnectsWhenItsLastClientIsReleased() {
        val client = client().apply { startConnection {} }
        val tracker = ClientTracker(client)
        val first = Any()
        val second = Any()
        tracker.clients.addAll(listOf(first, second))
        tracker.release(first)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(client.a())

        tracker.release(second)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, client.a)
        assertEquals(0, listeningClients())
    }

    @Test
    fun disconnectClosesTheClientEvenWhenAStepFails() {
        // Never connected: letting go of its receiver fails.
        val client = client()
        DisconnectTask(ClientTracker(client)).run()
        assertEquals(3, client.a)
        assertTrue(ShadowLog.getLogsForTag("BillingClient").any { it.msg.startsWith("There was an exception") })
    }

    @Test
    fun queryTaskQueriesWhenReadyAndOtherwiseReleasesItsListener() {
        val answers = ArrayList<List<SkuDetails>?>()
        val listener = QueryResponseListener { _, details -> answers.add(details) }
        val ready = client().apply { startConnection {} }
        QueryTask(BillingQueryHandler(ready, executor, ClientTracker(ready)), c_2("subs", listOf("p")), listener).run()
        assertEquals(1, answers.size)
        assertTrue(tasks.isEmpty())

        val idle = client()
        val owner = BillingQueryHandler(idle, executor, ClientTracker(idle))
        owner.clientTracker.clients.add(listener)
        QueryTask(owner, c_2("subs", listOf("p")), listener).run()
        assertEquals(1, answers.size)
        tasks.single().run()
        assertTrue(owner.clientTracker.clients.isEmpty())
    }

    @Test
    fun mapUpdateTaskUpdatesItsOwnersMaps() {
        val saved = mutableMapOf("a" to 1, "b" to 2)
        MapUpdateTask(BillingQueryHandler(null, null, null), mapOf("b" to 3), saved).call()
        assertEquals(mapOf("a" to 1, "b" to 3), saved)
    }
}
