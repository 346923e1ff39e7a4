package model

import androidx.annotation.DrawableRes

/**
 * One entry of the guide; image is a drawable resource, or null for a question without a picture.
 */
class Question(
    val question: String,
    val answer: String,
    @DrawableRes val image: Int?
)
