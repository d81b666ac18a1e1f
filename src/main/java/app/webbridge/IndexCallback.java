/*
 * Declares a single-method callback that receives an integer index.
 */
package app.webbridge;

public interface IndexCallback {
    void onIndex(int index);
}
