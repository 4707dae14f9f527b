// Stand-in for FFmpeg for Android's execute handler: c() start, b(line) progress,
// a(output) success, c(output) failure, d() finish.
package com.github.hiteshsondhi88.libffmpeg;

public interface g {
    void c();

    void b(String line);

    void a(String output);

    void c(String output);

    void d();
}
