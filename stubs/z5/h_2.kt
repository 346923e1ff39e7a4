package z5

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Stand-in for Gson under its short name: b is fromJson(String, Type), handed on to Gson.
 */
class h_2 {
    private val gson = Gson()

    fun b(json: String, type: Type): Any? = gson.fromJson<Any>(json, type)
}
