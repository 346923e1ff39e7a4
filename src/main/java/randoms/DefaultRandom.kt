package randoms

import app.util.random.JavaRandomBase
import java.util.Random

/**
 * A RandomBase drawing from its own java.util.Random.
 */
class DefaultRandom : JavaRandomBase() {
    /**
     * Each instance makes its own generator with the default java.util.Random seed.
     */
    override val random: Random = Random()
}
