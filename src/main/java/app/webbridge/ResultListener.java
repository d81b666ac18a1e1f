/*
 * Declares a callback that gets a result with its type and callback id.
 */
package app.webbridge;

public interface ResultListener {
	void onResult(String type, String callbackId, String result);
}
