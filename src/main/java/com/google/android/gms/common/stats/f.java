/*
 * Records when each key was last added, timed by SystemClock.elapsedRealtime, in a map bounded by
 * a capacity (by default 10 keys with a 60000 ms age threshold). Adding a key while the map is
 * full sweeps out entries older than the threshold, halving it after each sweep, until there is
 * room. Both public methods lock on the instance.
 */
package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

public class f {
    private final long a;
    private final int b;
    private final SimpleArrayMap<String, Long> c;

    public f() {
        this.a = 60000L;
        this.b = 10;
        this.c = new SimpleArrayMap<String, Long>(10);
    }

    public f(int maxCapacity, long durationThreshold) {
        this.a = durationThreshold;
        this.b = maxCapacity;
        this.c = new SimpleArrayMap<>();
    }

    // Removes every entry whose age at the given time exceeds the threshold
    private void a(long threshold, long now) {
        for (int index = this.c.size() - 1; index >= 0; --index) {
            if (now - this.c.valueAt(index).longValue() > threshold) {
                this.c.removeAt(index);
            }
        }

    }

    public Long a(String key) {
        long now = SystemClock.elapsedRealtime();
        long threshold = this.a;
        synchronized (this) {
            // Halve the age threshold until enough entries have been evicted
            while (this.c.size() >= this.b) {
                this.a(threshold, now);
                // The halved threshold lasts only for this call; field a keeps its configured
                // value.
                threshold /= 2L;
                int capacity = this.b;
                Log.w("ConnectionTracker", (new StringBuilder(94)).append("The max capacity ").append(capacity).append(" is not enough. Current durationThreshold is: ").append(threshold).toString());
            }

            // Returns the key's previous timestamp, or null if the key is new.
            return this.c.put(key, Long.valueOf(now));
        }
    }

    public boolean b(String key) {
        synchronized (this) {
            return this.c.remove(key) != null;
        }
    }
}
