package types

import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Stand-in for Gson's TypeToken under another name: a subclass's type argument, kept in field b.
 * TypeToken itself takes only direct subclasses, so the argument is read here and handed to
 * TypeToken.get.
 */
abstract class TypeReference<T> protected constructor() {
    @JvmField
    val b: Type = TypeToken.get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]).type
}
