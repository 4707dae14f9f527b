/*
 * Gives percent i of duration dur in milliseconds, truncated to whole seconds.
 */
package com.elrivel.videotoaudio;

public class DurationCalculator {

    /**
     * For example i 50 and dur 125500: 125 s times 0.5 is 62.5, cut to 62, giving 62000.
     */
    public int toMilliseconds(int i, int dur) {
        return (((int) ((dur / 1000) * (i / 100.0))) * 1000);
    }
}
