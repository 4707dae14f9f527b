/*
 * Tests ConvertedAudios, which lists converted audio from the paths and names stored as JSON
 * arrays in the "val" preferences. Stored entries are listed and one opens in a player on tap;
 * with nothing stored, the empty view shows.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.elrivel.videotoaudio.TestSupport.tap;
import static com.elrivel.videotoaudio.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConvertedAudiosTest {
    @Test
    public void listsTheStoredAudiosAndOpensOneInAPlayer() {
        // Paths and names are parallel arrays, and entry 1 is the WAV file at the root.
        RuntimeEnvironment.getApplication().getSharedPreferences("val", Context.MODE_PRIVATE).edit()
                .putString("path", "[\"/sdcard/Music/clip.mp3\",\"/sdcard/song.wav\"]")
                .putString("name", "[\"clip\",\"song\"]").commit();
        ConvertedAudios audios = Robolectric.buildActivity(ConvertedAudios.class).setup().get();
        RecyclerView list = audios.findViewById(R.id.reccard);
        // The tap comes before the row checks; the intent it started is read afterwards.
        tap(list, 1);
        assertEquals("clip", text(list, 0, R.id.songname));
        assertEquals("song", text(list, 1, R.id.songname));
        assertEquals(View.GONE, audios.findViewById(R.id.hide).getVisibility());

        Intent play = shadowOf(audios).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The path becomes a file URI with the generic audio type, which leaves the choice of
        // player to the system.
        assertEquals("file:///sdcard/song.wav", play.getDataString());
        assertEquals("audio/*", play.getType());
    }

    @Test
    public void showsTheEmptyViewWhenNothingIsStored() {
        ConvertedAudios audios = Robolectric.buildActivity(ConvertedAudios.class).setup().get();
        // With no "val" preferences the list is empty and the hide view is shown.
        assertEquals(View.VISIBLE, audios.findViewById(R.id.hide).getVisibility());
        assertEquals(0, ((RecyclerView) audios.findViewById(R.id.reccard)).getAdapter().getItemCount());
    }
}
