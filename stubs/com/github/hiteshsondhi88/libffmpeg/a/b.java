// Stand-in for FFmpeg for Android's "not supported" exception: thrown by d.a(h) when no ffmpeg
// program can run on this machine.
package com.github.hiteshsondhi88.libffmpeg.a;

public class b extends Exception {
    public b(String message) {
        super(message);
    }
}
