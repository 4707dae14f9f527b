/*
 * Drives MainActivity under Robolectric through its storage-permission request, its four home
 * tiles and its back-button rating prompt. Each test builds an activity and answers its permission
 * request with TestSupport. It then clicks views and reads the next started activity or the latest
 * dialog from Robolectric's shadows. The rating state lives in the "stt" shared preferences, which
 * a later activity built in the same test reads back, so a second launch sees what the first one
 * stored.
 */
package com.elrivel.videotoaudio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.elrivel.videotoaudio.TestSupport.answerStorageRequest;
import static com.elrivel.videotoaudio.TestSupport.click;
import static com.elrivel.videotoaudio.TestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Store page that both the under-development dialog and a high rating open, compared with the
     * started intent's data string.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.elrivel.videotoaudio";

    /**
     * Builds and resumes the activity, then answers the permission request it started during
     * setup. answerStorageRequest asserts that this request is the next started activity, so it
     * must run before anything else starts one.
     */
    private MainActivity launch(int answer) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerStorageRequest(home, answer);
        return home;
    }

    /**
     * Returns null when the click started nothing, which is how the tests tell a tile that showed
     * a dialog from one that opened a screen.
     */
    private Intent clickTile(MainActivity home, int id) {
        click(home.findViewById(id));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void tilesOpenTheirScreensOnceStorageIsAllowed() {
        MainActivity home = launch(PackageManager.PERMISSION_GRANTED);
        assertEquals(Folder.class.getName(), clickTile(home, R.id.vtoa).getComponent().getClassName());
        assertEquals(ConvertedAudios.class.getName(), clickTile(home, R.id.ca).getComponent().getClassName());
        assertEquals(AudioCutter.class.getName(), clickTile(home, R.id.ac).getComponent().getClassName());

        // The vc tile starts no activity; it shows a dialog whose positive button opens the store
        // page.
        assertNull(clickTile(home, R.id.vc));
        AlertDialog underDevelopment = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Under Development", title(underDevelopment));
        click(underDevelopment.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void refusalAsksAgainAndEveryTileWaitsForPermission() {
        MainActivity home = launch(PackageManager.PERMISSION_DENIED);
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("PERMISSION REQUIRED", title(refusal));
        // With permission refused, no tile starts an activity, and each click shows the permission
        // dialog again.
        for (int tile : new int[]{R.id.vtoa, R.id.ca, R.id.ac, R.id.vc}) {
            assertNull(clickTile(home, tile));
            assertEquals("PERMISSION REQUIRED", title(ShadowDialog.getLatestDialog()));
        }
        // The positive button asks for permission again, so a second answer is expected; granting
        // it sets permissionGranted.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        answerStorageRequest(home, PackageManager.PERMISSION_GRANTED);
        assertTrue(home.permissionGranted);

        // The first refusal dialog still works: its negative button finishes the activity.
        click(refusal.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAsksForARatingUntilOneIsGiven() {
        MainActivity home = launch(PackageManager.PERMISSION_GRANTED);
        home.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RatingDialog);
        ((RatingBar) prompt.findViewById(R.id.ratingBar)).setRating(4);
        // A rating of 4 closes the dialog without opening the store, stores status true and leaves
        // the activity open.
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.getSharedPreferences("stt", Context.MODE_PRIVATE).getBoolean("status", false));
        assertFalse(home.isFinishing());

        // A fresh launch reads status true from the same preferences, so back finishes at once
        // instead of asking.
        MainActivity again = launch(PackageManager.PERMISSION_GRANTED);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void highRatingOpensTheStoreAndNotNowCloses() {
        MainActivity home = launch(PackageManager.PERMISSION_GRANTED);
        home.onBackPressed();
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar)).setRating(5);
        // A rating of 5 opens the store page directly, with no button tap needed.
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());

        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the stored status so the prompt appears again; this activity's permission request
        // is never answered here.
        other.getSharedPreferences("stt", Context.MODE_PRIVATE).edit().clear().commit();
        other.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.notnow));
        assertTrue(other.isFinishing());
    }
}
