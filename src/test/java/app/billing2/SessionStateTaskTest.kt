/*
 * Exercises SessionStateTask in its constructor forms and feeds session bundles to a
 * PackSessionManager whose PackStore and PackService record what they are asked to do. The bundle
 * helper writes one pack, p, with two slices: chunk intents for s1, and compression and patch
 * formats for s2. This way a single bundle covers both kinds of slice. Tests then check the stored
 * session state, the sessions map, what the store cleared and the calls made on the service.
 */
package app.billing2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import assetpacks.ContextProvider
import assetpacks.PackService
import assetpacks.PackSessionManager
import assetpacks.PackStore
import assetpacks.PackStoreClient
import javax.inject.Provider
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStateTaskTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val service = PackService()
    private val store = PackStore()
    // The manager gets the same service instance each time it asks, so service.calls gathers every
    // call.
    private val manager = PackSessionManager(store) { service }

    private fun bundle(id: Int, status: Int, vararg chunks: Intent?) = Bundle().apply {
        putInt("session_id", id)
        putStringArrayList("pack_names", arrayListOf("p"))
        putInt("status:p", status)
        putLong("pack_version:p", 3L)
        putStringArrayList("slice_ids:p", arrayListOf("s1", "s2"))
        // Null entries are kept in the list and stand for chunks with no intent.
        putParcelableArrayList("chunk_intents:p:s1", arrayListOf(*chunks))
        putInt("compression_format:p:s2", 2)
        putInt("patch_format:p:s2", 1)
    }

    // Wraps the bundle in a task bound to the manager and hands it back to the manager. The tests
    // read the result as a Boolean, which is false for a bundle with no session_id.
    private fun update(b: Bundle) = manager.a(SessionStateTask(manager, b))

    @Test
    fun eachKindRunsFromItsConstructor() {
        val store = PackStore()
        val client = SessionStateTask(ContextProvider(context), Provider { store }).get() as PackStoreClient
        assertSame(context, client.context)
        assertSame(store, client.store)
        val map4 = SessionStateTask(4)
        assertTrue(map4.first is ConcurrentHashMap<*, *> && map4.second is ReferenceQueue<*>)
        // The int argument picks the kind: 4 gives a map and a reference queue, and 7 gives a
        // counter that starts at 0.
        assertEquals(0, (SessionStateTask(7).second as AtomicInteger).get())
    }

    @Test
    fun newSessionIsBuiltFromTheBundle() {
        assertEquals(false, update(Bundle().apply { putStringArrayList("pack_names", arrayListOf("p")) }))
        assertTrue(manager.sessions.isEmpty())
        update(bundle(5, 2, Intent(), null))
        val state = manager.getSession(5).state
        assertEquals(listOf("p", 3L, 2), listOf(state.packName, state.version, state.status))
        // When a session is created, a non-null chunk intent counts as transferred even without
        // data, while a null one does not.
        assertEquals(listOf(true, false), state.slices[0].chunks.map { it.transferred })
        // A patch format forces the compression format to 0.
        assertEquals(listOf(0, 1), state.slices[1].let { listOf(it.compressionFormat, it.patchFormat) })
    }

    @Test
    fun updateStoresStatusAndMarksChunksWithData() {
        update(bundle(5, 2, null, null, null))
        update(bundle(5, 3, Intent(), Intent().setData(Uri.parse("file:/c1")), null))
        val state = manager.getSession(5).state
        assertEquals(3, state.status)
        // On a later update only the chunk whose intent carries data is marked; the data-less
        // intent at index 0 is not.
        assertEquals(listOf(false, true, false), state.slices[0].chunks.map { it.transferred })
        // A failed session ends: it is dropped and its pack data cleared.
        update(bundle(5, 5))
        assertFalse(manager.sessions.containsKey(5))
        assertEquals(listOf("p"), store.cleared)
        // Ending the failed session clears its pack in the store without any call on the service.
        assertTrue(service.calls.isEmpty())
    }

    @Test
    fun staleUpdateRepeatsTheCallOfTheStoredStatus() {
        for ((id, stored) in listOf(1 to 4, 2 to 5, 3 to 6, 4 to 3)) {
            update(bundle(id, stored))
            // Reporting status 2 for a session already stored at another status returns true and
            // keeps the stored status.
            assertEquals(true, update(bundle(id, 2)))
            assertEquals(stored, manager.getSession(id).state.status)
        }
        // The list holds three calls for four sessions, and ids 1 and 2 appear in the first two.
        assertEquals(listOf("complete 1 p", "fail 2", "cancel [p]"), service.calls)
    }

    @Test
    fun receiverUnregistersOnce() {
        val got = mutableListOf<String?>()
        val task = SessionStateTask(context, PurchaseListener { got += it.action })
        val receiver = task.second as BillingBroadcastReceiver
        context.registerReceiver(receiver, IntentFilter("purchases"), Context.RECEIVER_NOT_EXPORTED)
        // The receiver is registered directly on the context, so registered is set to true by hand
        // before unregisterReceiver runs.
        receiver.registered = true
        context.sendBroadcast(Intent("purchases"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        task.unregisterReceiver()
        assertFalse(receiver.registered)
        // A second call must not fail, even though Android throws when a receiver that is not
        // registered is unregistered.
        task.unregisterReceiver()
        context.sendBroadcast(Intent("purchases"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("purchases"), got)
    }
}
