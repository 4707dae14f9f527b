/*
 * Object passed to a(...) on libffmpeg d.a(this) in Convert.onCreate; all four of its methods have
 * empty bodies, so none of those calls changes any state.
 */
package com.elrivel.videotoaudio;

class FfmpegLoadHandler implements com.github.hiteshsondhi88.libffmpeg.h {

    final Convert convertActivity;

    FfmpegLoadHandler(Convert convert) {
        convertActivity = convert;
    }

    @Override
    public void c() {

    }

    @Override
    public void b() {

    }

    @Override
    public void a() {

    }

    @Override
    public void d() {

    }
}
