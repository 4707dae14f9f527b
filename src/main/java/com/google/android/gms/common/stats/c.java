/*
 * Builds two static Integer settings when the class loads, each from a stats key with a default of
 * 100.
 */
package com.google.android.gms.common.stats;

import com.google.android.gms.b.ik;

public final class c {
    public static ik<Integer> b;
    public static ik<Integer> a;

    static {
        a = ik.a("gms:common:stats:max_num_of_events", Integer.valueOf(100));
        b = ik.a("gms:common:stats:max_chunk_size", Integer.valueOf(100));
    }
}
