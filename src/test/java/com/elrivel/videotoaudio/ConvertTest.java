/*
 * Robolectric tests of Convert on a real one-second video made by ffmpeg, with the outputs checked
 * by ffprobe, so both tools must be on the host's PATH. open starts Convert with the video's path
 * and name as extras, and convert taps CONVERT and waits for the next alert dialog. The tests
 * cover an mp3 conversion and its listing, every format written into a chosen folder, and the
 * refusal, retry and quit dialogs.
 */
package com.elrivel.videotoaudio;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.elrivel.videotoaudio.TestSupport.click;
import static com.elrivel.videotoaudio.TestSupport.data;
import static com.elrivel.videotoaudio.TestSupport.title;
import static com.elrivel.videotoaudio.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A one-second video with a tone, made by ffmpeg at the path that the host's media store gives it. */
    private String video() throws Exception {
        ContentValues row = new ContentValues();
        row.put("_display_name", "clip.mp4");
        row.put("relative_path", "Movies/");
        // The media store row decides where the file must live, and ffmpeg then writes the video
        // at that path.
        File video = new File(data(TestSupport.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row)));
        // The inputs are a sine tone and a 32×32 colour picture; -shortest ends the file with the
        // shorter of the two. The tool's output goes to a log in the temporary folder.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=duration=1",
                "-f", "lavfi", "-i", "color=size=32x32:duration=1", "-shortest", video.getPath())
                .redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "log")).start();
        assertEquals(0, ffmpeg.waitFor());
        return video.getPath();
    }

    /** The kinds of the file's streams, a line each, as Debian's ffprobe reads them. */
    private String streams(File file) throws Exception {
        // csv=p=0 prints only each stream's codec_type, one per line, so a file with a single
        // audio stream gives "audio\n".
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error",
                "-show_entries", "stream=codec_type", "-of", "csv=p=0", file.getPath()).start();
        String kinds = new String(ffprobe.getInputStream().readAllBytes());
        assertEquals(0, ffprobe.waitFor());
        return kinds;
    }

    private Convert open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Convert.class)
                .putExtra("path", path).putExtra("name", "clip.mp4");
        return Robolectric.buildActivity(Convert.class, intent).setup().get();
    }

    /** Taps CONVERT and waits for the dialog that tells how the conversion ended. */
    private AlertDialog convert(Convert convert) throws InterruptedException {
        // Remembering the latest dialog lets waitFor tell the result dialog apart from one that
        // was already shown, because the result arrives later.
        Dialog before = ShadowDialog.getLatestDialog();
        click(convert.findViewById(R.id.convert));
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void convertsTheVideoAndPlaySongListsIt() throws Exception {
        Convert convert = open(video());
        click(convert.findViewById(R.id.convert));
        assertEquals("Please specify the format of audio", ShadowToast.getTextOfLatestToast());
        click(convert.findViewById(R.id.mp3));
        click(convert.findViewById(R.id.play_pause));
        assertEquals(R.drawable.pause_main, shadowOf(((ImageView) convert.findViewById(R.id.play_pause)).getDrawable()).getCreatedFromResId());

        AlertDialog success = convert(convert);
        assertEquals("Conversion was successful", title(success));
        // With no folder chosen, the file lands at the root of external storage, named after the
        // video with the new extension.
        File audio = new File(Environment.getExternalStorageDirectory(), "clip.mp3");
        assertTrue(audio.length() > 0);
        assertTrue(convert.interstitialAd.a());

        click(success.getButton(AlertDialog.BUTTON_POSITIVE));
        Context app = RuntimeEnvironment.getApplication();
        // The positive button stores the output path and name as one-element JSON arrays in the
        // "val" preferences, the form ConvertedAudiosTest reads. It then starts ConvertedAudios
        // and finishes.
        assertEquals("[\"" + audio.getPath() + "\"]", app.getSharedPreferences("val", Context.MODE_PRIVATE).getString("path", null));
        assertEquals("[\"clip\"]", app.getSharedPreferences("val", Context.MODE_PRIVATE).getString("name", null));
        assertEquals(ConvertedAudios.class.getName(), shadowOf(convert).getNextStartedActivity().getComponent().getClassName());
        assertTrue(convert.isFinishing());
    }

    @Test
    public void eachFormatIsWrittenIntoTheChosenFolder() throws Exception {
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        // The Music folder must exist before the activity is built, so that the spinner offers it
        // at index 1.
        assertTrue(music.mkdirs());
        Convert convert = open(video());
        Spinner folders = convert.findViewById(R.id.folder_spinner);
        folders.setSelection(1);
        // A Spinner reports a new selection only after layout, so it is measured, laid out and the
        // looper idled before selectedFolder is read.
        folders.measure(0, 0);
        folders.layout(0, 0, 400, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Music", convert.selectedFolder);

        // These are parallel arrays; the acc button writes a .aac file.
        int[] formats = {R.id.mp3, R.id.m4a, R.id.wav, R.id.acc, R.id.wma};
        String[] extensions = {".mp3", ".m4a", ".wav", ".aac", ".wma"};
        AlertDialog success = null;
        for (int i = 0; i < formats.length; i++) {
            click(convert.findViewById(formats[i]));
            success = convert(convert);
            assertEquals("Conversion was successful", title(success));
            // Each output must hold exactly one stream, an audio one, so the picture is dropped in
            // every format.
            assertEquals(extensions[i], "audio\n", streams(new File(music, "clip" + extensions[i])));
        }
        assertTrue(convert.wmaSelected && !convert.accSelected);
        click(success.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(convert.isFinishing());
    }

    @Test
    public void refusesWithoutAFolderAndOffersRetryAfterAFailure() throws Exception {
        // External storage points at a folder that was never made, so the spinner is expected to
        // hold one entry, and the video file does not exist either.
        ShadowEnvironment.setExternalStorageDirectory(new File(tmp.getRoot(), "unmounted").toPath());
        Convert convert = open(new File(tmp.getRoot(), "missing.mp4").getPath());
        assertEquals(1, ((Spinner) convert.findViewById(R.id.folder_spinner)).getCount());
        click(convert.findViewById(R.id.wav));
        // An empty folder name is refused with a toast before any conversion starts.
        convert.selectedFolder = "";
        click(convert.findViewById(R.id.convert));
        assertEquals("Please specify the location you want to store the audio", ShadowToast.getTextOfLatestToast());

        convert.selectedFolder = "Root directory";
        AlertDialog failure = convert(convert);
        assertEquals("Conversion was unsuccessful", title(failure));
        // On the failure dialog the negative button retries, which fails again; the positive
        // button closes the dialog and leaves the activity open.
        click(failure.getButton(AlertDialog.BUTTON_NEGATIVE));
        waitFor(() -> ShadowDialog.getLatestDialog() != failure && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Conversion was unsuccessful", title(again));
        click(again.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(convert.isFinishing());

        // Back asks before quitting, and that dialog's negative button finishes the activity.
        convert.onBackPressed();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to quit", title(quit));
        click(quit.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(convert.isFinishing());
    }
}
