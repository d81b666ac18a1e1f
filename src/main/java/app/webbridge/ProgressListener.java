/*
 * Declares callbacks for a start event and integer progress values.
 */
package app.webbridge;

public interface ProgressListener {
    void onStart();
    void onProgress(int progress);
}
