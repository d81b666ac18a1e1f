/*
 * Holds a single constant packed Android resource identifier.
 */
package app.resource.ids;

public final class ResourceConstants {
    public static final int resId = 0x7f0b00f0;
}
