/*
 * Runs TaskRunner over many pairs of a target and an argument, then checks the side effect each
 * pair leaves. Those effects are recorded callbacks, cancelled futures, data loaded into a
 * WebView, bytes written to a stream, and player or timeline state. got collects what callbacks
 * report, and several expectations compare its whole contents, so its order follows the order the
 * runners run in. A flag map under yf is set by some tests and cleared after each one.
 * ShadowTrackInfo lets tracks of any type return their format, which the metadata test needs.
 */
package app.billing2

import android.app.Application
import android.media.MediaFormat
import android.media.MediaPlayer
import android.os.Bundle
import android.webkit.WebView
import assetpacks.PackService
import assetpacks.PackSessionManager
import assetpacks.PackStore
import com.google.android.gms.internal.ads.*
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.CompletableFuture
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.util.ReflectionHelpers
import q5.*
import z3.*

/** The framework gives only text tracks' formats; this player gives every track's. */
@Implements(MediaPlayer.TrackInfo::class)
class ShadowTrackInfo {
    // The real TrackInfo this shadow is bound to, injected by Robolectric.
    @RealObject lateinit var track: MediaPlayer.TrackInfo

    @Implementation
    fun getFormat(): MediaFormat? = ReflectionHelpers.getField(track, "mFormat")
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskRunnerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val got = mutableListOf<Any?>()
    /**
     * Compared verbatim wherever an expected time is unset.
     */
    private val unset = -9223372036854775807L

    @After
    fun resetFlag() = yf.d.c.values.clear()

    @Test
    fun eachOtherKindRunsItsCode() {
        yf.d.c.values[fh.f1] = true
        b3.n_2.B.m = object : b3.n_2.Gate {
            // b returns true only for "go", so request.runs reaches 1, while the "no" request is
            // the one that reaches c and records "later no".
            override fun b(a: Any?, d: Any?, e: Any?) = a == "go"
            override fun c(a: Any?, d: Any?, e: Any?) { got += "later $a" }
        }
        val request = d3.n_2("go", "d", "e")
        val web = WebView(context)
        val ua = com.google.android.gms.ads.internal.util.o_2()
        val holder = lc().apply { d_4 = j1_2() }
        val inner = CompletableFuture<Any>()
        val receiver = eo()
        val sink = qj.Sink { got += it }
        val event = cf(); val task = l4.g_2(); val item = rm(); val value = dd(); val other = e70()
        // Each runner runs once, in list order, which is the order their entries take in got.
        listOf(
            TaskRunner(request, kt0()), TaskRunner(d3.n_2("no", "d", "e"), kt0()),
            TaskRunner(ua, context),
            TaskRunner(kp(ue { hr { e, p -> got += e to p } }), r6_2("c", "e", "f")),
            TaskRunner(w1_2().apply { n.put(1, w1_2.Track { got += "release" }) }, holder),
            TaskRunner(le().apply { cancel(true) }, inner),
            TaskRunner(c7_2("seven"), a3.c_2 { got += it }),
            TaskRunner(y9(web), "<p>8</p>"),
            TaskRunner(hr { e, _ -> got += e }, mapOf("k" to 1)),
            TaskRunner(jy { false }) { got += "twelve" },
            TaskRunner(nq(e80 { got += it }), value),
            TaskRunner(f60 { got += it }, other),
            TaskRunner(za0 { "fifteen" }, r9 { got += it }),
            TaskRunner(g2_2(qj(sink)), event),
            TaskRunner(g2_2(ck(sink)), event, w.g_2()),
            TaskRunner(web, "https://example.org/"),
            TaskRunner(receiver, item),
            TaskRunner(androidx.appcompat.widget.m_2(b41 { got += it }), "twentyone"),
            TaskRunner(l4.n_2().apply { c = l4.n_2.Listener { got += it } }, task),
            TaskRunner(x5.f_2().apply { d = x5.b_2 { got += it } }, x5.j_2("result"))
        ).forEach { it.run() }
        assertEquals(1, request.runs)
        assertNotNull(ua.e)
        assertNull(holder.d_4)
        // Cancelling le before its run carries over to the inner future.
        assertTrue(inner.isCancelled)
        assertEquals("<p>8</p>", shadowOf(web).lastLoadData.data)
        assertEquals("https://example.org/", shadowOf(web).lastLoadedUrl)
        assertEquals(listOf(item), receiver.received)
        // r6_2("c", "e", "f") comes back as audioCodec c, audioMime e and audioSampleMime f. event
        // appears twice because two runners deliver it.
        assertEquals(listOf("later no",
            "onMetadataEvent" to mapOf("audioMime" to "e", "audioSampleMime" to "f", "audioCodec" to "c"),
            "release", "seven", "onGcacheInfoEvent", "twelve", value, other, "fifteen", event, event,
            "twentyone", task, "result"), got)
    }

    @Test
    fun timeoutCancelsOnlyAnUnfinishedFuture() {
        val slow = CompletableFuture<Any>()
        TaskRunner(slow) { got += "timeout" }.run()
        TaskRunner(CompletableFuture.completedFuture(1)) { got += "done" }.run()
        TaskRunner(CompletableFuture<Any>().apply { cancel(false) }) { got += "cancelled" }.run()
        // A null callback on an unfinished future must not throw.
        TaskRunner(CompletableFuture<Any>(), null).run()
        assertTrue(slow.isCancelled)
        // Only the pending future reports a timeout; the finished and the already-cancelled ones
        // call nothing.
        assertEquals(listOf("timeout"), got)
    }

    @Test
    fun playbackUpdateAppliesOnceAllAcksArrive() {
        val player = e1_2(e1_2.Info(d3_2(1), e1_2.Period("a", false), 0, 0)).apply { s = 2; z = 3; A = 7; repeat(2) { l += e1_2.Holder() } }
        val children = arrayOf(d3_2(1), d3_2(2))
        // The period starts 100 us into its window: the discontinuity is reported in the window.
        val next = e1_2.Info(p2_2(*children), e1_2.Period("b", false).apply { positionInWindowUs = 100 }, 500, 0)
        // With s at 2, this ack leaves s at 1 and stores 4, true and 3 in t, u and v.
        TaskRunner(player, k1_2(next, 1, true, 4, true, 3)).run()
        assertEquals(listOf(1, 4, true, 3), listOf(player.s, player.t, player.u, player.v))
        // The second ack brings s to 0. The update then applies with the 4 and true kept from the
        // first ack, even though this ack passes 0 and false.
        TaskRunner(player, k1_2(next, 1, false, 0, false, 0)).run()
        assertEquals(children.toList(), player.l.map { it.b })
        // 600 is the reported position 500 plus the period's 100 us offset in its window.
        assertEquals(listOf("x 500", "t true 4 600"), player.calls)
        assertFalse(player.u)
        // An ad period's position is not converted; an emptied timeline resets the window.
        val ad = e1_2.Period("ad", true)
        player.u = true
        TaskRunner(player, k1_2(e1_2.Info(p2_2(*children), ad, 9, 0), 0, false, 0, false, 0)).run()
        assertEquals(listOf("x 500", "t true 4 600", "t true 4 9"), player.calls)
        TaskRunner(player, k1_2(e1_2.Info(d3_2(0), ad, 9, 0), 0, false, 0, false, 0)).run()
        assertEquals(listOf<Any>(-1, 0L), listOf(player.z, player.A))
        // The one-child-zero timeline sets z to -1 and A to 0, and it reports unset as the last
        // time.
        assertEquals("t false 4 $unset", player.calls.last())
        player.l.removeAt(0)
        // With one holder removed, l holds fewer holders than next has children, and the same
        // update throws.
        assertThrows(IllegalStateException::class.java) { TaskRunner(player, k1_2(next, 0, false, 0, false, 0)).run() }
    }

    @Test
    fun payloadIsWrittenAfterItsLengthAndStreamsClose() {
        val out = ByteArrayOutputStream()
        TaskRunner(out, byteArrayOf(7, 8)).run()
        // A four-byte big-endian length of 2 comes before the two payload bytes.
        assertEquals(listOf<Byte>(0, 0, 0, 2, 7, 8), out.toByteArray().toList())
        var closed = false
        val broken = object : OutputStream() {
            override fun write(b: Int) = throw IOException("boom")
            override fun close() { closed = true }
        }
        TaskRunner(broken, byteArrayOf(1)).run()
        // A failing write still closes the stream, and the failure is reported with its message.
        assertTrue(closed)
        assertEquals("LargeParcelTeleporter.pipeData.1: boom", nc.d(null, null).reports.last())
    }

    private fun track(type: Int, vararg entries: Pair<String, Any>): MediaPlayer.TrackInfo {
        val format = MediaFormat()
        // Ints and floats go to their matching setters; any other value is cast to String.
        for ((k, v) in entries) when (v) {
            is Int -> format.setInteger(k, v)
            is Float -> format.setFloat(k, v)
            else -> format.setString(k, v as String)
        }
        // The (type, format) constructor is not public, so it is made accessible and called by
        // reflection.
        return MediaPlayer.TrackInfo::class.java.getDeclaredConstructor(Int::class.java, MediaFormat::class.java)
            .apply { isAccessible = true }.newInstance(type, format)
    }

    private fun player(vararg tracks: MediaPlayer.TrackInfo) = object : MediaPlayer() {
        // Overriding getTrackInfo lets the test choose the tracks without preparing any media.
        override fun getTrackInfo() = arrayOf(*tracks)
    }

    @Test
    @Config(shadows = [ShadowTrackInfo::class])
    fun mediaMetadataIsReportedWhenFlagIsOn() {
        val view = vq().apply { c = sl { e, p -> got += e to p }; p = oe { got += "prepared" } }
        val media = player(
            track(1, "frame-rate" to 30, "bitrate" to 800, "width" to 1920, "height" to 1080, "mime" to "video/avc",
                "codecs-string" to "avc1"),
            track(2, "mime" to "audio/mp4a", "codecs-string" to "mp4a"), track(3, "mime" to "text/vtt"))
        TaskRunner(view, media).run()
        yf.d.c.values[fh.f1] = true
        // A float frame rate of 24.5 is reported as "24.5"; the audio track with an empty format
        // adds nothing.
        TaskRunner(view, player(track(1, "frame-rate" to 24.5f), track(2))).run()
        TaskRunner(view, player(track(3))).run()
        TaskRunner(view, media).run()
        // In each run with the flag on, the event comes before "prepared". The text track adds no
        // keys, and width and height are joined as 1920x1080.
        assertEquals(listOf("prepared", "onMetadataEvent" to mapOf("frameRate" to "24.5"), "prepared", "prepared",
            "onMetadataEvent" to mapOf("frameRate" to "30", "bitRate" to "800", "resolution" to "1920x1080",
                "videoMime" to "video/avc", "videoCodec" to "avc1", "audioMime" to "audio/mp4a", "audioCodec" to "mp4a"),
            "prepared"), got)
        assertEquals(800, view.r)
    }

    @Test
    fun timelineSetsDurationAndPreparesUnlessSuppressed() {
        val listener = mw.Listener { d, seekable, live -> got.add(listOf(d, seekable, live)) }
        val open = mw(listener); val timeline = v41(unset, false)
        TaskRunner(open, timeline).run()
        assertSame(timeline, open.v)
        assertEquals(listOf(unset, true, 7, 1), listOf(open.w, open.x, open.y, open.prepareCalls))
        val live = mw(listener).apply { o = Any(); C = 5; s = true }
        TaskRunner(live, v41(1000, true)).run()
        // With o, C and s set beforehand, the timeline is wrapped in o41 and prepare is not
        // called.
        assertTrue(live.v is o41)
        assertEquals(listOf(1000L, false, 1, 0), listOf(live.w, live.x, live.y, live.prepareCalls))
        assertEquals(listOf(listOf(unset, false, true), listOf(1000L, true, false)), got)
    }

    @Test
    fun extractorLoopRunsTasksAfterAnAcceptedUpdate() {
        val manager = PackSessionManager(PackStore()) { PackService() }
        val queue = ArrayDeque<Any>()
        val step = z_2.Step<l0_2> { if (it is w0_2) throw IllegalStateException("bad"); got += it.javaClass.simpleName }
        // The supplier pulls from queue and throws a queued y_2 instead of returning it. step
        // throws for w0_2 and otherwise records the item's class name.
        val looper = z_2(step, step, { got += "merge" }, step, step, { z_2.Service { got += "failed $it" } }) {
            val next = queue.removeFirstOrNull()
            if (next is y_2) throw next
            next as l0_2?
        }
        val listener = l_2(manager, looper)
        val bundle = Bundle().apply { putInt("session_id", 1); putStringArrayList("pack_names", arrayListOf("p")) }
        queue.addAll(listOf(v_2(1), a1_2(1), p0_2(1), s0_2(1), w0_2(2), l0_2(1), y_2("gone", 3)))
        TaskRunner(listener, Bundle()).run()
        // A bundle without session_id and pack_names takes nothing from the queue.
        assertTrue(got.isEmpty())
        TaskRunner(listener, bundle).run()
        // Seven queued items give six entries: p0_2 shows up as "merge", and the failures of w0_2
        // and y_2 are reported under their ids 2 and 3.
        assertEquals(listOf("v_2", "a1_2", "merge", "s0_2", "failed 2", "failed 3"), got)
        assertEquals(setOf(2, 3), looper.failures.keys)
        assertFalse(looper.i.get())
        // A fetch error without a session ends the loop and reports nothing.
        queue.addAll(listOf(y_2("no session", -1), v_2(9)))
        TaskRunner(listener, bundle).run()
        looper.i.set(true)
        TaskRunner(listener, bundle).run()
        // The y_2 with id -1 is taken and ends the run, leaving v_2 queued. With i set to true,
        // the next run takes nothing either.
        assertEquals(listOf(v_2::class.java), queue.map { it.javaClass })
        assertEquals(setOf(2, 3), looper.failures.keys)
    }
}
