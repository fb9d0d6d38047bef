/*
 * Retrofit converter factory that parses each response body with a Gson adapter for the declared
 * return type, reading through a JsonReader switched to lenient mode. The adapter is looked up
 * once, when the converter is built, and every convert call reuses it. The body is closed whether
 * parsing succeeds or throws.
 */
package com.syridex.zhaopin.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换器, reading responses leniently (unquoted names, single quotes, trailing text are
 * accepted) so a slightly malformed answer still becomes a model. Raw ResponseBody answers are
 * left to Retrofit's own converter.
 */
public class LenientGsonConverterFactory extends Converter.Factory {

    /**
     * Supplies both the type adapters and the JsonReader, so its settings govern parsing.
     */
    private final Gson gson;

    private LenientGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static LenientGsonConverterFactory create() {
        return new LenientGsonConverterFactory(new Gson());
    }

    public static LenientGsonConverterFactory create(Gson gson) {
        return new LenientGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonReader reader = gson.newJsonReader(value.charStream());
                    // Set after newJsonReader, which copies Gson's own leniency setting, so this
                    // line takes precedence.
                    reader.setLenient(true);
                    return adapter.read(reader);
                } finally {
                    // Closing in finally releases the body even when the adapter throws on bad
                    // JSON.
                    value.close();
                }
            }
        };
    }
}
