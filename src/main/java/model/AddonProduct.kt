/*
 * A store product of a game: title, whole-number price and an optional picture URL.
 */
package model

class AddonProduct(
    val title: String,
    val price: Int,
    val imgUrl: String?
)
