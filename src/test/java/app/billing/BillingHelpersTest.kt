/*
 * Drives the billing helpers through an executor that only queues tasks, so each test chooses when
 * queued work runs or checks that none was queued. Robolectric's list of receivers registered for
 * the purchase-update action shows whether a client is still connected. Idling the main looper
 * runs whatever was posted there. held is static on BillingClientImpl and is cleared after each
 * test.
 */
package app.billing

import android.app.Application
import android.os.Looper
import billingcore.BillingResult
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.c_2
import com.yandex.metrica.impl.ob.k_2
import com.yandex.metrica.impl.ob.q_2
import com.yandex.metrica.impl.ob.t_2
import com.yandex.metrica.impl.ob.v_2
import org.junit.After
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
    /**
     * Runs nothing itself; tasks fills up in submission order.
     */
    private val executor = Executor { tasks.add(it) }

    // A connected client listens for the store's purchase updates until it is closed.
    private fun listeningClients() = shadowOf(app).registeredReceivers
        .count { it.intentFilter.hasAction("com.android.vending.billing.PURCHASES_UPDATED") }

    /**
     * Each call builds a new client on which startConnection has not been called.
     */
    private fun client() = BillingClientImpl(null, true, app, PurchasesListener(0))

    @After
    fun reset() {
        // held is shared by every client, so a purchase left here would show up in the next test.
        BillingClientImpl.held.clear()
    }

    @Test
    fun connectorStartsNothingWithoutAListener() {
        val connector = BillingConnector(app, executor, executor, null, null, null)
        connector.a(false, k_2())
        connector.a()
        assertTrue(tasks.isEmpty())
    }

    @Test
    fun connectorSavesTheDetailsOfTheHeldProductsThenClosesItsClient() {
        BillingClientImpl.held.add(Purchase("""{"productId":"premium_subscription"}"""))
        val store = t_2()
        val connector = BillingConnector(app, executor, executor, q_2(), v_2(), store)
        connector.a(true, k_2())
        connector.a()
        // The executors run one task at a time, in order.
        while (tasks.isNotEmpty()) tasks.removeAt(0).run()
        // Draining the tasks leaves one client listening; it stops listening only once the main
        // looper is idled.
        assertEquals(1, listeningClients())
        assertEquals("subs", store.details["premium_subscription"]!!.d())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, listeningClients())
    }

    @Test
    fun aFailedSetupClosesTheClientWithoutQuerying() {
        val client = client().apply { startConnection {} }
        // A setup result with code 3 leaves the client's a at 3, the same value a disconnect
        // gives, and queues no task.
        BillingConnectionListener(k_2(), executor, executor, client, null).onBillingSetupFinished(BillingResult().apply { a = 3 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, client.a)
        assertTrue(tasks.isEmpty())
    }

    @Test
    fun disconnectClosesTheClientEvenWhenAStepFails() {
        // Never connected: letting go of its receiver fails.
        val client = client()
        DisconnectTask(ClientTracker(client)).run()
        assertEquals(3, client.a)
        // The failing step is logged under the BillingClient tag, and the run still goes on to
        // leave a at 3.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").any { it.msg.startsWith("There was an exception") })
    }

    @Test
    fun queryTaskReleasesItsListenerWhenTheClientIsNotReady() {
        val answers = ArrayList<List<SkuDetails>?>()
        val listener = QueryResponseListener { _, details -> answers.add(details) }
        val idle = client()
        val owner = BillingQueryHandler(idle, executor, ClientTracker(idle))
        owner.clientTracker.clients.add(listener)
        QueryTask(owner, c_2("subs", listOf("p")), listener).run()
        assertTrue(answers.isEmpty())
        // The listener is released by a task queued on the executor, not within run, so clients
        // empties only when that task runs.
        tasks.single().run()
        assertTrue(owner.clientTracker.clients.isEmpty())
    }
}
