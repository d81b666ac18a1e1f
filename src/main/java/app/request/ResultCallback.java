/*
 * Receives either a request's result of type T or a failure message.
 */
package app.request;

/**
 * 请求结果的回调
 */

public interface ResultCallback<T> {

    // 返回失败的结果
    void onFailure(String error);

    void onNext(T result);
}
