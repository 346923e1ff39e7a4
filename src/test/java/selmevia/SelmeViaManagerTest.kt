/*
 * Tests SelmeViaManager against a real database under Robolectric: addons go in through saveAddon
 * and come back through loadAddons, checkExists and deleteAddon, each call answering by callback.
 * The await helper turns each callback into a return value by idling the main looper, and the
 * database singleton is closed and cleared after every test so each starts empty.
 */
package selmevia

import android.content.Context
import android.os.Looper
import data.AddonDataSource
import model.Achievement
import model.AddonProduct
import model.FavoriteAddon
import model.PlayState
import net.qualenix.realneed.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AddonRepository
import storage.AddonStorage
import tools.BackgroundTaskExecutor

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelmeViaManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The repository gets its own storage and data sources, built with the same arguments as the
     * ones passed to the manager next to it.
     */
    private val manager = SelmeViaManager(
        context,
        BackgroundTaskExecutor(),
        AddonRepository(context, AddonStorage(context, 1), AddonDataSource(context, 0), AddonDataSource(context, 1)),
        AddonStorage(context, 1),
        AddonDataSource(context, 0),
        AddonDataSource(context, 1)
    )

    /**
     * The description is null and the second achievement has null counts and image; the first test
     * shows how these come back from the store.
     */
    private val game = FavoriteAddon(PlayState.ONLINE, "Sky Wars", "Mia", null, "https://example.org/sky",
        listOf("https://example.org/sky1.png", "https://example.org/sky2.png"),
        listOf(Achievement("First win", "rare", "3", "120", "https://example.org/win.png"),
            Achievement("Builder", "common", null, null, null)),
        listOf(AddonProduct("Sword", 30, "https://example.org/sword.png"), AddonProduct("Cape", 5, null)),
        "12", "3400", "40", "2024-01-02", true)
    /**
     * Never saved in the existence test, so it is the addon that must not be found there;
     * elsewhere it is the second addon whose children must stay apart from the game's.
     */
    private val skin = FavoriteAddon(PlayState.BROKEN, "Fox", "Leo", "A red fox", "https://example.org/fox",
        listOf("https://example.org/fox.png"), emptyList(), emptyList(), null, null, null, null, false)

    @After
    fun closeDatabase() {
        // INSTANCE is private, so reflection opens it; the held database is closed and the field
        // set to null so no open instance carries over into the next test.
        val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    /** Starts a call and idles the main looper until its callback has arrived there. */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // A list rather than a single variable, so that a second callback can be noticed.
        val results = mutableListOf<T>()
        call { results.add(it) }
        // At most 500 rounds of idling plus a 10 ms sleep, about five seconds; idling runs what
        // the manager posted to the main looper, and the sleep gives its background work time to
        // finish.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // single() throws if the callback arrived more than once before this check.
            if (results.isNotEmpty()) return results.single()
            Thread.sleep(10)
        }
        // fail throws on its own; the throw after it only gives the function a result type, since
        // the compiler doesn't know fail never returns.
        fail("callback never arrived")
        throw AssertionError()
    }

    /**
     * Save and delete answer with no value, so Unit is handed back just to mark that the callback
     * came.
     */
    private fun save(addon: FavoriteAddon) = await<Unit> { done -> manager.saveAddon(addon) { done(Unit) } }
    private fun delete(addon: FavoriteAddon) = await<Unit> { done -> manager.deleteAddon(addon) { done(Unit) } }
    private fun exists(addon: FavoriteAddon) = await<Boolean> { manager.checkExists(addon, it) }
    private fun load() = await<List<FavoriteAddon>> { manager.loadAddons(it) }

    @Test
    fun savedAddonComesBackWithItsPicturesAchievementsAndProducts() {
        save(game)

        val loaded = load().single()
        assertEquals(PlayState.ONLINE, loaded.playState)
        // The null description comes back as an empty string.
        assertEquals(listOf("Sky Wars", "Mia", "", "https://example.org/sky"),
            listOf(loaded.title, loaded.author, loaded.description, loaded.url))
        assertEquals(listOf("12", "3400", "40", "2024-01-02"),
            listOf(loaded.online, loaded.visits, loaded.serverSize, loaded.created))
        assertTrue(loaded.premium)
        assertEquals(game.images, loaded.images)
        // Null yesterday and total counts come back empty, so "Builder" reads
        // "Builder/common///null", while the null image URL stays null.
        assertEquals(listOf("First win/rare/3/120/https://example.org/win.png", "Builder/common///null"),
            loaded.achievements.map { "${it.title}/${it.rarity}/${it.receivedYesterday}/${it.receivedTotal}/${it.imageUrl}" })
        assertEquals(listOf("Sword", "Cape"), loaded.products.map { it.title })
        assertEquals(listOf(30, 5), loaded.products.map { it.price })
        assertEquals("https://example.org/sword.png", loaded.products[0].imgUrl)
        assertNull(loaded.products[1].imgUrl)
    }

    @Test
    fun checkExistsAnswersForTheSavedAddonOnlyUntilItIsDeleted() {
        save(game)
        assertTrue(exists(game))
        assertFalse(exists(skin))

        delete(game)
        assertFalse(exists(game))
        assertTrue(load().isEmpty())
    }

    @Test
    fun eachAddonKeepsOnlyItsOwnChildrenAcrossDeleteAndSaveAgain() {
        // Saved again after the last row is deleted, the game must get a fresh row id, not the old
        // one its former children still point to.
        save(skin)
        save(game)
        delete(game)
        save(game)

        // Keyed by URL, so the check on the keys shows exactly one row for each of the two addons.
        val loaded = load().associateBy { it.url }
        assertEquals(setOf(game.url, skin.url), loaded.keys)
        assertEquals(skin.images, loaded.getValue(skin.url).images)
        assertEquals(PlayState.BROKEN, loaded.getValue(skin.url).playState)
        assertTrue(loaded.getValue(skin.url).achievements.isEmpty())
        assertEquals(game.images, loaded.getValue(game.url).images)
        // Two achievements and two products, not four, so the rows left by the first game are not
        // attached to the game saved again.
        assertEquals(2, loaded.getValue(game.url).achievements.size)
        assertEquals(2, loaded.getValue(game.url).products.size)
    }

    /**
     * The test body runs on the main thread, so a direct DAO call there must throw
     * IllegalStateException.
     */
    @Test(expected = IllegalStateException::class)
    fun storesRefuseTheMainThread() {
        AppDatabase.getDatabase(context).addonDao().loadAll()
    }
}
