package app.data;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import d.e.a.e_2;

/**
 * Every response type except ResponseBody goes through ResponseConverter. Retrofit's built-in
 * converter claims ResponseBody first.
 */
public class GsonConverterFactory extends Converter.Factory {
    private final e_2 gson;

    public static GsonConverterFactory createDefault() {
        return create(new e_2());
    }

    public static GsonConverterFactory create(e_2 gson) {
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(e_2 gson) {
        // Fails at construction rather than at the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Annotations are ignored, so every endpoint is checked for the session code.
        return new ResponseConverter<>(gson, type);
    }
}
