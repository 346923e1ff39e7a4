/*
 * Reads the posts JSON from the stubs folder, relative to the working directory, and runs chosen
 * posts through AppPostsHandler and ContentListHandler. It checks the ids an app entry yields and
 * the fields of a parsed game and skin. Image urls keep the literal {base} placeholder. The
 * premium flag follows the static SubscriptionManager.subscriptionStatus, which one test sets and
 * then restores to null.
 */
package app.requests

import org.robolectric.RuntimeEnvironment
import data.Repository
import errors.UnsupportedObjectTypeException
import java.io.File
import model.FavoriteAddon
import model.PlayState
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import billing.SubscriptionManager
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The server's posts, as the stand-in holds them, through the handlers that parse them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostHandlersTest {
    private val builder = PostsUrlBuilder(RuntimeEnvironment.getApplication(), Repository())
    private val posts = JSONArray(File("stubs/server/posts.json").readText())

    /**
     * single fails if no post has the id, or if more than one does.
     */
    private fun post(id: Int) = (0 until posts.length()).map { posts.getJSONObject(it) }.single { it.getInt("id") == id }

    private fun parse(vararg ids: Int): List<FavoriteAddon> {
        var addons: List<FavoriteAddon>? = null
        // onResponse has to call back before it returns, since addons is read right after.
        ContentListHandler({ addons = it }, builder).onResponse(JSONArray(ids.map { post(it) }))
        return addons!!
    }

    @Test
    fun appEntryGivesThePostIds() {
        var ids: List<Int>? = null
        AppPostsHandler(builder, { ids = it }).onResponse(JSONArray(listOf(post(10), post(21))))
        assertEquals(listOf(23, 22, 21), ids)
    }

    @Test
    fun gameKeepsStatsBadgesAndStore() {
        val game = parse(21).single()
        assertEquals(PlayState.ONLINE, game.playState)
        assertEquals(listOf("Tower Run", "Blox Studio", "Climb the tower before the lava does.", "https://example.org/games/21"),
            listOf(game.title, game.author, game.description, game.url))
        assertEquals(listOf("{base}img/e53935.png", "{base}img/1e88e5.png"), game.images)
        // Stats are read by position: Active, Visits, Server Size and Created, not Favorites or Updated.
        assertEquals(listOf("1200", "2.1M", "12", "2021-03-04"), listOf(game.online, game.visits, game.serverSize, game.created))
        val badge = game.achievements.single()
        assertEquals(listOf("First Floor", "52%", "310", "90120", "{base}img/fdd835.png"),
            listOf(badge.title, badge.rarity, badge.receivedYesterday, badge.receivedTotal, badge.imageUrl))
        val product = game.products.single()
        assertEquals(listOf("Jump Boots", 25, "{base}img/8e24aa.png"), listOf(product.title, product.price, product.imgUrl))
        // Premium while the user holds no subscription.
        assertEquals(true, game.premium)
        SubscriptionManager.subscriptionStatus = true
        // With a subscription held, the same post parses as not premium.
        assertEquals(false, parse(21).single().premium)
        // Reset so the static status does not reach later tests.
        SubscriptionManager.subscriptionStatus = null
    }

    @Test
    fun skinTakesItsDescriptionFromTheSecondFieldAndHasNoStats() {
        val skin = parse(22).single()
        assertEquals(PlayState.BROKEN, skin.playState)
        assertEquals(listOf("Pink Hoodie", "Mia", "A pink hoodie with white sneakers."), listOf(skin.title, skin.author, skin.description))
        assertTrue(skin.achievements.isEmpty() && skin.products.isEmpty())
        // A skin has no stats, so online and serverSize stay null.
        assertNull(skin.online)
        assertNull(skin.serverSize)
    }

    @Test(expected = UnsupportedObjectTypeException::class)
    fun unknownObjectTypeDropsTheWholeList() {
        val video = post(22).apply {
            // The rendered field carries the object's JSON inside a paragraph; here its
            // object_type is video.
            getJSONObject("content").put("rendered", "<p>{\"object_type\":\"video\",\"title\":\"Clip\"}</p>")
        }
        // The callback throws AssertionError, which would replace the expected exception, so the
        // test also shows that the list is never delivered.
        ContentListHandler({ throw AssertionError("onFinish ran") }, builder)
            .onResponse(JSONArray(listOf(post(21), video)))
    }
}
