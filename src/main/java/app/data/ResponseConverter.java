/*
 * Reads the body once as a string, then parses it first as ResultData to check its code and then
 * into the requested type, which is the value returned.
 */
package app.data;

import android.os.Handler;
import android.os.Looper;

import com.tordevio.ds.domain.ResultData;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import app.session.SessionNavigator;
import com.google.gson.Gson;

class ResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    ResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        ResultData result = gson.fromJson(response, ResultData.class);
        // A code of 21013 triggers SessionNavigator.onSessionExpired, and the reply is still
        // parsed and returned to the caller.
        if (21013 == result.getCode()) {
            // Posted to the main looper because convert runs on the network thread.
            new Handler(Looper.getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            SessionNavigator.onSessionExpired();
                        }
                    });
        }
        // 响应体只能读取一次，先读成字符串再解析
        return gson.fromJson(response, type);
    }
}
