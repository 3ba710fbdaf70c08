/*
 * Returns a random int in the inclusive range min to max.
 */
package com.solrevel.addons.mcpecentermaps.adx;

public class Random {
    public static int nextInt(int min, int max) {
        java.util.Random rand = new java.util.Random();
        // Adding 1 makes max reachable: for min 2 and max 5, nextInt(4) gives 0 to 3, which is
        // shifted to 2 to 5.
        return rand.nextInt((max - min) + 1) + min;
    }
}
