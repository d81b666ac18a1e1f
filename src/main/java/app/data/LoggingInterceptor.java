/*
 * An OkHttp interceptor that passes each request on unchanged and writes a LogUtils entry with the
 * request URL when the call throws or the status code is not 200.
 */
package app.data;

import app.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/*
 logs requests that fail or answer with a code other than 200
 */
public class LoggingInterceptor implements Interceptor
{
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        }
        catch(Exception ex) {
            // log ex error
            LogUtils.writeLog(new StringBuilder().append("{\n ")
                    .append("接口地址： ").append(request.url()).append("\n ")
                    .append("响应异常 : ").append(ex.toString()).append(" \n}").toString(), 1);

            // Rethrown after logging, so callers still see the failure.
            throw ex;
        }

        // Only 200 counts as success: a 201, 204 or 304 is logged too, yet the response is still
        // returned as is.
        if(response.code() != 200) {
            LogUtils.writeLog(new StringBuilder().append("{\n ")
                    .append("接口地址： ").append(request.url()).append("\n ")
                    .append("响应code : ").append(response.code()).append(" ").append(response.message()).append(" \n}").toString(), 1);
        }

        return response;
    }
}
