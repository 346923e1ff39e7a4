/*
 * Inflates a selector from the app's resources and checks the color that each state set resolves
 * to. The cases are plain colors, alpha taken from attributes, and colors moved to a requested CIE
 * L* lightness.
 */
package app.colors

import android.app.Application
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.craftica.girl.skins.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColorStateListInflaterTest {
    /**
     * CIE L* of a color, the first of the three LAB components ColorUtils fills in.
     */
    private fun lStar(color: Int): Double {
        val lab = DoubleArray(3)
        ColorUtils.colorToLAB(color, lab)
        return lab[0]
    }

    @Test
    fun selectorItemsGiveStatesAlphaAndLightness() {
        val res = RuntimeEnvironment.getApplication().resources
        val csl = ColorStateListInflater.createFromXml(res, res.getXml(R.color.basics_lstar_selector), null)
        fun at(vararg states: Int) = csl.getColorForState(states, 0)

        assertEquals(0xFFFF0000.toInt(), at(android.R.attr.state_pressed))
        // android:alpha wins over app:alpha; 255 * 0.5 rounds to 128.
        assertEquals(0x80336699.toInt(), at(android.R.attr.state_checked))
        // A false state matches only when the state is absent.
        assertEquals(0x40336699, at(android.R.attr.state_selected))
        // Adding state_enabled to state_selected gives defaultColor instead of the color that
        // state_selected alone matches.
        assertEquals(csl.defaultColor, at(android.R.attr.state_selected, android.R.attr.state_enabled))

        // A grey goes straight to the grey of the asked L*.
        val grey = at(android.R.attr.state_focused)
        // A tolerance of 0.5 allows for rounding to 8-bit channels.
        assertEquals(30.0, lStar(grey), 0.5)
        val channels = listOf(Color.red(grey), Color.green(grey), Color.blue(grey))
        // Channels at most 1 apart mean the result is still neutral after rounding.
        assertTrue(channels.max() - channels.min() <= 1)

        // A blue keeps its hue at the new L*.
        val blue = csl.defaultColor
        assertEquals(70.0, lStar(blue), 0.5)
        assertEquals(0xFF, Color.alpha(blue))
        assertTrue(Color.blue(blue) > Color.green(blue) && Color.green(blue) > Color.red(blue))
    }
}
