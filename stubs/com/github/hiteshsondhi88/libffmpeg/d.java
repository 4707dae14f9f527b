// Stand-in for FFmpeg for Android (com.github.hiteshsondhi88.libffmpeg), which ships its own ffmpeg
// binary for the device: this one runs the machine's ffmpeg program (Debian's package) instead.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.a.b;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class d {
    private static d instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized d a(Context context) {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    /** Checks that ffmpeg runs here; the handler hears start, success and finish. */
    public void a(h handler) throws b {
        int code;
        try {
            code = new ProcessBuilder("ffmpeg", "-version").redirectErrorStream(true)
                    .redirectOutput(new File("/dev/null")).start().waitFor();
        } catch (Exception e) {
            throw new b(e.toString());
        }
        if (code != 0) {
            throw new b("ffmpeg exited with " + code);
        }
        handler.c();
        handler.a();
        handler.d();
    }

    /** Runs ffmpeg with cmd off the main thread and reports to the handler on the main thread. */
    public void a(final String[] cmd, final g handler) {
        main.post(handler::c);
        new Thread(() -> {
            StringBuilder output = new StringBuilder();
            int code;
            try {
                List<String> args = new ArrayList<>();
                args.add("ffmpeg");
                args.addAll(Arrays.asList(cmd));
                Process process = new ProcessBuilder(args).redirectErrorStream(true)
                        .redirectInput(new File("/dev/null")).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    final String progress = line;
                    main.post(() -> handler.b(progress));
                }
                code = process.waitFor();
            } catch (Exception e) {
                output.append(e);
                code = -1;
            }
            final String result = output.toString();
            final boolean success = code == 0;
            main.post(() -> {
                if (success) {
                    handler.a(result);
                } else {
                    handler.c(result);
                }
                handler.d();
            });
        }).start();
    }
}
