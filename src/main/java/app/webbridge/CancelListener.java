/*
 * A one-method callback for a cancel event; it passes no data.
 */
package app.webbridge;

public interface CancelListener {
    void onCancel();
}
