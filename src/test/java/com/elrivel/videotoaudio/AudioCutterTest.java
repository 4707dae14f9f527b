/*
 * Robolectric tests of AudioCutter, run against media store rows inserted before each test and a
 * shadow MP3 decoder that stalls until the decoding latch opens. load taps a song and waits for
 * the loading thread, so a test can cancel the progress dialog while decoding is still blocked.
 * The tests cover listing and search, a load under the rating prompt, a cancelled load, a refused
 * extension and a failed save.
 */
package com.elrivel.videotoaudio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaFormat;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.elrivel.videotoaudio.TestSupport.click;
import static com.elrivel.videotoaudio.TestSupport.data;
import static com.elrivel.videotoaudio.TestSupport.tap;
import static com.elrivel.videotoaudio.TestSupport.text;
import static com.elrivel.videotoaudio.TestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioCutterTest {
    /**
     * The latch is opened once, by load; until then every call into the shadow decoder blocks,
     * which keeps a load running while a test cancels it.
     */
    private final CountDownLatch decoding = new CountDownLatch(1);

    private String insert(String title, String folder, String name, int isMusic) throws IOException {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("title_key", title.toLowerCase());
        row.put("_display_name", name);
        row.put("relative_path", folder);
        row.put("artist", "Ann");
        row.put("album", "First");
        row.put("is_music", isMusic);
        return data(TestSupport.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row));
    }

    @Before
    public void music() throws IOException {
        // Only bravo.mp3 gets a track and a decoder. ring has is_music 0, and the tests expect it
        // never to be listed.
        String bravo = insert("Bravo", "Music/", "bravo.mp3", 1);
        insert("ring", "Notifications/", "ring.mp3", 0);
        // The host keeps a file's extension only where it names an audio type, such as wma.
        insert("alpha", "Music/", "alpha.wma", 1);
        // The host's part of decoding: bravo.mp3's track, and a decoder that passes it on as PCM.
        MediaFormat format = MediaFormat.createAudioFormat("audio/mpeg", 8000, 1);
        // 0.5 s at 8000 Hz mono makes the decoder's progress estimate 8000 bytes, the same size as
        // the track data given below.
        format.setLong(MediaFormat.KEY_DURATION, 500000);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(bravo), format, new byte[8000]);
        // The lambda copies each input buffer straight to output, so the decoded samples are the
        // track's own bytes read as 16-bit values.
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> {
            try {
                decoding.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            out.put(in);
        }));
    }

    /** Opens the cutter and taps the song at position, then lets the load finish. */
    private AudioCutter load(int position, boolean cancel) throws InterruptedException {
        // setup takes the activity through create, start and resume, so the list is filled before
        // the tap.
        AudioCutter cutter = Robolectric.buildActivity(AudioCutter.class).setup().get();
        tap(cutter.findViewById(R.id.music_recy), position);
        if (cancel) {
            cutter.progressDialog.cancel();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Opening the latch after any cancel lets the blocked decoder finish. join then waits at
        // most 10 s for the thread, and idling the main looper runs what the thread posted to the
        // UI.
        decoding.countDown();
        cutter.saveThread.join(10000);
        shadowOf(Looper.getMainLooper()).idle();
        return cutter;
    }

    @Test
    public void listsMusicAndLoadsATappedSongUnderTheRatingPrompt() throws InterruptedException {
        AudioCutter cutter = Robolectric.buildActivity(AudioCutter.class).setup().get();
        RecyclerView list = cutter.findViewById(R.id.music_recy);
        // The test expects two rows: ring is left out, and alpha comes before Bravo, in the order
        // of the lowercase title_key.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("alpha", text(list, 0, R.id.songname));
        assertEquals("Bravo", text(list, 1, R.id.songname));
        assertEquals("Artist : Ann", text(list, 1, R.id.wwww));
        assertEquals("Album : First", text(list, 1, R.id.arrtrec));
        ((EditText) cutter.findViewById(R.id.search)).setText("b");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bravo", text(list, 0, R.id.songname));

        cutter = load(1, false);
        assertEquals(8000, cutter.soundSamples.getSampleRate());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RatingDialog && prompt.isShowing());
        ((RatingBar) prompt.findViewById(R.id.ratingBar)).setRating(3);
        // Setting 3 stars is expected to store status true in the "stt" preferences.
        assertTrue(cutter.getSharedPreferences("stt", Context.MODE_PRIVATE).getBoolean("status", false));
        // notnow closes the whole cutter, not only the prompt.
        click(prompt.findViewById(R.id.notnow));
        assertTrue(cutter.isFinishing());
    }

    @Test
    public void cancellingTheLoadClosesTheCutter() throws InterruptedException {
        assertTrue(load(1, true).isFinishing());
    }

    @Test
    public void aFileNoDecoderTakesShowsFailure() throws InterruptedException {
        // Position 0 is alpha.wma. wma is not in AudioDecoder's extension list, so create returns
        // null and the failure message names the extension.
        AudioCutter cutter = load(0, false);
        AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Failure", title(failure));
        assertEquals("Bad Extension Error wma", ((TextView) failure.findViewById(android.R.id.message)).getText().toString());
        click(failure.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(cutter.isFinishing());
    }

    @Test
    public void aSaveThatCannotWriteShowsFailure() {
        AudioCutter cutter = Robolectric.buildActivity(AudioCutter.class).setup().get();
        // No song was loaded, so the fields the save reads are set by hand.
        cutter.ringtoneType = "Music";
        cutter.progressDialog = new ProgressDialog(cutter);
        // No song is decoded, so both the m4a and the wav write fail.
        new AudioSaveThread(cutter, "Bravo", 0, 1000, 1).run();
        // run was called on the test thread, so the failure dialog is already there without
        // waiting.
        assertEquals("Failure", title((AlertDialog) ShadowDialog.getLatestDialog()));
    }
}
