/*
 * Gson shape that reads only the object_type string from a response.
 */
package net.qualenix.realneed.server.model

import com.google.gson.annotations.SerializedName

class ObjectTypeModel(
        @SerializedName("object_type")
        val objectType: String
)
