package com.elrivel.videotoaudio;

import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: Robolectric, the host, launches MainActivity; the storage request is answered
 * as the system does when the user allows, and the home screen's tiles are printed. The media
 * store is the host's own.
 * Run it with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.answerStorageRequest(home, PackageManager.PERMISSION_GRANTED);
        System.out.println(home.getTitle() + (home.permissionGranted ? " (storage allowed)" : ""));
        for (int id : new int[]{R.id.vtoa, R.id.ca, R.id.ac, R.id.vc}) {
            TextView word = (TextView) ((ViewGroup) home.findViewById(id)).getChildAt(0);
            System.out.println("[ " + word.getText() + " ]");
        }
    }
}
