/*
 * Holds two constant arrays of packed Android resource identifiers.
 */
package app.resource.arrays;

public final class ResourceArrays {
    public static final int[] bannerIds = {0x7f0300af, 0x7f03016c, 0x7f03019d};
    public static final int[] listIds = {0x7f030102, 0x7f030190};
}
