// Stand-in for FFmpeg for Android's load handler: c() start, b() failure, a() success, d() finish.
package com.github.hiteshsondhi88.libffmpeg;

public interface h {
    void c();

    void b();

    void a();

    void d();
}
