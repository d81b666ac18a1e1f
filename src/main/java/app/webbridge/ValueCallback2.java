/*
 * Generic single-method callback that delivers one value of type T.
 */
package app.webbridge;

public interface ValueCallback2<T> {
    void onValue(T value);
}
