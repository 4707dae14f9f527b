package com.elrivel.videotoaudio;

import android.util.Log;

import com.elrivel.videotoaudio.soundfile.AudioDecoder;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes the selected range as m4a, falls back to wav if that fails, and decodes the result again
 * before showing the saved alert. A failure shows the error instead.
 */
class AudioSaveThread extends Thread{
    final CharSequence title;
    final long startMs;
    final long endMs;
    final int duration;
    final AudioCutter cutter;

    AudioSaveThread(AudioCutter cutter, CharSequence title, long startMs, long endMs, int duration){
        this.cutter = cutter;
        this.title = title;
        this.startMs = startMs;
        this.endMs = endMs;
        this.duration = duration;
    }
    @Override
    public void run() {
        // A null path means no unique file name could be made. The user is told and nothing is
        // written.
        String outPath = cutter.makeRingtoneFilename(title, ".m4a");
        if (outPath == null) {
            cutter.runOnUiThread(new UniqueNameErrorRunnable(this));
        } else {
            File outFile = new File(outPath);
            boolean fallbackToWAV = false;

            // Try to create it in the m4a format.
            try {
                // Start and end are cut to whole seconds before conversion, e.g. 12750 ms becomes
                // 12.
                cutter.soundSamples.writeFile(outFile,
                        cutter.secondsToFrames(startMs / 1000l),
                        cutter.secondsToFrames(endMs / 1000l));
            } catch (Exception e) {
                // The partial file is removed so a failed m4a write leaves nothing behind before
                // the wav attempt.
                if (outFile.exists()) {
                    outFile.delete();
                }
                StringWriter writer = new StringWriter();
                e.printStackTrace(new PrintWriter(writer));
                String message = writer.toString();
                Log.e("Ringdroid", "Error: Failed to create " + outPath);
                Log.e("Ringdroid", message);
                fallbackToWAV = true;
            }

            // If it fails, try to create it in the .wav format.
            if (fallbackToWAV) {
                // The wav file gets its own unique name. A null here also ends the save with a
                // toast.
                outPath = cutter.makeRingtoneFilename(title, ".wav");
                if (outPath == null) {
                   cutter.runOnUiThread(new WavFallbackErrorRunnable(this));
                    return;
                }
                outFile = new File(outPath);
                try {
                    // The third argument here is end minus start, not the end itself.
                    cutter.soundSamples.writeWavFile(outFile,
                            cutter.secondsToFrames(startMs / 1000l),
                            (cutter.secondsToFrames(endMs / 1000l) - cutter.secondsToFrames(startMs / 1000l)));
                } catch (Exception e) {
                    cutter.progressDialog.dismiss();
                    if (outFile.exists()) {
                        outFile.delete();
                    }
                    cutter.errorMessage = e.toString();
                    cutter.runOnUiThread(new SaveErrorRunnable(this));
                    return;
                }
            }

            try {
                // Decoding the saved file checks that it can be read. Any exception stops the save
                // with the failure alert instead of the success alert.
                AudioDecoder.create(outPath, new AcceptAllListener(this));
            } catch (Exception e) {
                cutter.progressDialog.dismiss();
                e.printStackTrace();
                cutter.errorMessage = e.toString();
                cutter.runOnUiThread(new SaveErrorRunnable(this));
                return;
            }
            cutter.progressDialog.dismiss();
            cutter.runOnUiThread(new ShowSavedRunnable(this, outPath));
        }

    }
}
