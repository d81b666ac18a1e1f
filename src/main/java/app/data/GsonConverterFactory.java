/*
 * A Retrofit converter factory that gives every response type it is asked for a ResponseConverter
 * sharing one Gson, so all parsed replies also pass that converter's code check.
 */
package app.data;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.Gson;

public class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static GsonConverterFactory createDefault() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(Gson gson) {
        // Fails at construction rather than on the first reply.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseConverter<>(gson, type);
    }
}
