/*
 * Serves as the ARouter serialization service at /service/json, converting objects to and from
 * JSON with one Gson instance. init replaces that instance, and each conversion first calls
 * ensureGson, so conversions also work when init was never called.
 */
package app.json;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;

import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonSerializationService implements SerializationService {

    public Gson gson;

    public void ensureGson() {
        if (gson == null) {
            gson = new Gson();
        }
    }

    @Override
    public void init(Context context) {
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        ensureGson();
        return gson.fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        ensureGson();
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        ensureGson();
        // Takes a reflective Type, so generic targets such as parameterised lists can be parsed.
        return gson.fromJson(input, clazz);
    }
}
