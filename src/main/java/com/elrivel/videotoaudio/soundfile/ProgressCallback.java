package com.elrivel.videotoaudio.soundfile;

/**
 * Told how far a decode has come, from 0 to 1. Returning false asks the decoder to stop early.
 */
public interface ProgressCallback {
    boolean onProgress(double frac);
}
