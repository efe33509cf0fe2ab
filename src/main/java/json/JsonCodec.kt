package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/** Gson, with each field's key taken from its [JsonField] and else from its name. */
class JsonCodec {
    private val gson: Gson = GsonBuilder()
        .setFieldNamingStrategy { field -> field.getAnnotation(JsonField::class.java)?.value ?: field.name }
        .create()

    fun toJson(obj: Any?): String = gson.toJson(obj)

    fun <T> fromJson(json: String, type: Type): T? = gson.fromJson(json, type)
}
