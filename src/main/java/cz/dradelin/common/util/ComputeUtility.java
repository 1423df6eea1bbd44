/*
 * Tests oddness by the lowest bit, so negatives such as -3 count as odd.
 */
package cz.dradelin.common.util;

public class ComputeUtility {

    public static boolean isOdd(final int x) {
        if ((x & 0x01) != 0) {
            return true;
        }
        return false;
    }

}
