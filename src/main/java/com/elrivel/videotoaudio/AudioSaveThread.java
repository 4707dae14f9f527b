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
    final CharSequence sequence;
    final long startMs;
    final long endMs;
    final int outputType;
    final AudioCutter cutter;

    AudioSaveThread(AudioCutter cutter, CharSequence sequence, long startMs, long endMs, int outputType){
        this.cutter = cutter;
        this.sequence = sequence;
        this.startMs = startMs;
        this.endMs = endMs;
        this.outputType = outputType;
    }
    @Override
    public void run() {
        // A null path means no unique file name could be made. The user is told and nothing is
        // written.
        String outPath = cutter.makeRingtoneFilename(sequence, ".m4a");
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
                        cutter.timeToPixels((double)(startMs / 1000l)),
                        cutter.timeToPixels((double)(endMs / 1000l)));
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
                outPath = cutter.makeRingtoneFilename(sequence, ".wav");
                if (outPath == null) {
                   cutter.runOnUiThread(new WavFallbackErrorRunnable(this));
                    return;
                }
                outFile = new File(outPath);
                try {
                    // The third argument here is end minus start, not the end itself.
                    cutter.soundSamples.writeWavFile(outFile,
                            cutter.timeToPixels((double)(startMs / 1000l)),
                            (cutter.timeToPixels((double)(endMs / 1000l)) - cutter.timeToPixels((double)(startMs / 1000l))));
                } catch (Exception e) {
                    cutter.progressDialog.dismiss();
                    if (outFile.exists()) {
                        outFile.delete();
                    }
                    cutter.outputFilename = e.toString();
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
                cutter.outputFilename = e.toString();
                cutter.runOnUiThread(new SaveErrorRunnable(this));
                return;
            }
            cutter.progressDialog.dismiss();
            final String finalOutPath = outPath;
            cutter.runOnUiThread(new ShowSavedRunnable(this, finalOutPath));
        }

    }
}
