/*
 * Tests the folder list (Folder) and the per-folder video list (ChooseVideo) against Robolectric's
 * media store. Before each test the store is filled with three videos, two in Movies and one in
 * DCIM/Camera. Folder fills its list in the background, so its tests wait on the adapter's count
 * with waitFor, while ChooseVideo's list is ready once setup returns. Rows are tapped and read
 * through TestSupport, which first lays the RecyclerView out at 480 by 2000 pixels. The last test
 * swaps the media provider for one that answers every query with null.
 */
package com.elrivel.videotoaudio;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.IOException;

import static com.elrivel.videotoaudio.TestSupport.data;
import static com.elrivel.videotoaudio.TestSupport.tap;
import static com.elrivel.videotoaudio.TestSupport.text;
import static com.elrivel.videotoaudio.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * Uri of the autumn video, whose path, id and name the tests compare with intent extras.
     */
    private Uri movieA;
    /**
     * Directory paths the media store assigned, read back from _data because the rows give only
     * relative paths.
     */
    private String movies;
    private String camera;

    /**
     * Inserts one video row without _data, as apps add media on newer Android; duration is in
     * milliseconds and feeds the shown time.
     */
    private Uri insert(String folder, String name, String title, long duration) throws IOException {
        ContentValues row = new ContentValues();
        row.put("_display_name", name);
        row.put("relative_path", folder);
        row.put("title", title);
        row.put("duration", duration);
        return TestSupport.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    @Before
    public void mediaStore() throws IOException {
        insert("Movies/", "beach.mp4", "beach", 5000);
        movieA = insert("Movies/", "autumn.walk.mp4", "autumn", 65000);
        // Parent directory of the clip's stored file, later used as the folder path to leave out.
        camera = new File(data(insert("DCIM/Camera/", "clip.mp4", "clip", 1000))).getParent();
        movies = new File(data(movieA)).getParent();
    }

    @Test
    public void foldersGroupVideosAndOpenTheirList() throws InterruptedException {
        Folder folder = Robolectric.buildActivity(Folder.class).setup().get();
        RecyclerView list = folder.findViewById(R.id.reccard);
        // Three videos group into two folders, Camera with one and Movies with two.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is Movies, as the assertions below show, so this tap opens that folder.
        tap(list, 1);
        assertEquals("Camera", text(list, 0, R.id.songname));
        assertEquals("1 Videos", text(list, 0, R.id.wwww));
        assertEquals("Movies", text(list, 1, R.id.songname));
        assertEquals("2 Videos", text(list, 1, R.id.wwww));
        assertEquals(movies, text(list, 1, R.id.arrtrec));

        // The tap's intent carries the folder's full path as "path" and its last segment as
        // "name".
        Intent open = shadowOf(folder).getNextStartedActivity();
        assertEquals(ChooseVideo.class.getName(), open.getComponent().getClassName());
        assertEquals(movies, open.getStringExtra("path"));
        assertEquals("Movies", open.getStringExtra("name"));
    }

    @Test
    public void aLeftOutFirstFolderKeepsTheOthersCounts() throws InterruptedException {
        // The "val" preferences hold, under "key", a JSON array of folder paths to leave out.
        // Listing Camera must drop only that folder and leave Movies at 2 videos.
        RuntimeEnvironment.getApplication().getSharedPreferences("val", Context.MODE_PRIVATE).edit()
                .putString("key", "[\"" + camera + "\"]").commit();
        Folder folder = Robolectric.buildActivity(Folder.class).setup().get();
        RecyclerView list = folder.findViewById(R.id.reccard);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Movies", text(list, 0, R.id.songname));
        assertEquals("2 Videos", text(list, 0, R.id.wwww));
    }

    @Test
    public void videosAreListedZToAAndFilteredByTheirNamesStart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseVideo.class).putExtra("path", movies);
        ChooseVideo choose = Robolectric.buildActivity(ChooseVideo.class, intent).setup().get();
        RecyclerView list = choose.findViewById(R.id.video_recy);
        // Names are shown without extension and in Z-to-A order, so beach is row 0 and autumn.walk
        // row 1; 65000 ms shows as 01:05.
        tap(list, 1);
        assertEquals("beach", text(list, 0, R.id.name));
        assertEquals("autumn.walk", text(list, 1, R.id.name));
        assertEquals("01:05", text(list, 1, R.id.time));
        assertEquals(data(movieA), shadowOf(choose).getNextStartedActivity().getStringExtra("path"));
        // Row 1 was bound last: a thumbnail that comes late for row 20 is dropped, one for row 6 is shown.
        ImageView thumb = new ImageView(choose);
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        new ThumbnailLoader((AlbumAdapter) list.getAdapter(), thumb, 0, 20, choose).showThumbnail(bitmap);
        assertNull(thumb.getDrawable());
        new ThumbnailLoader((AlbumAdapter) list.getAdapter(), thumb, 0, 6, choose).showThumbnail(bitmap);
        assertNotNull(thumb.getDrawable());

        ((EditText) choose.findViewById(R.id.search)).setText("AU");
        // Filtering ignores case and matches the start of the name: "AU" keeps only autumn.walk.
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list, 0);
        // The convert intent carries the file path, the full display name with its extension and
        // the row id parsed from the Uri.
        Intent convert = shadowOf(choose).getNextStartedActivity();
        assertEquals(Convert.class.getName(), convert.getComponent().getClassName());
        assertEquals(data(movieA), convert.getStringExtra("path"));
        assertEquals("autumn.walk.mp4", convert.getStringExtra("name"));
        // The default of -1 makes a missing id extra fail the comparison.
        assertEquals(ContentUris.parseId(movieA), convert.getLongExtra("id", -1));

        ((EditText) choose.findViewById(R.id.search)).setText("x");
        // "x" starts neither name, so the list empties; clearing the text restores both rows.
        assertEquals(0, list.getAdapter().getItemCount());
        ((EditText) choose.findViewById(R.id.search)).setText("");
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theListsStayEmptyWhenTheMediaStoreAnswersNothing() {
        // Registered under the media authority, this provider replaces Robolectric's media store
        // for this test; its query returns null instead of a cursor.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseVideo.class).putExtra("path", movies);
        ChooseVideo choose = Robolectric.buildActivity(ChooseVideo.class, intent).setup().get();
        ((EditText) choose.findViewById(R.id.search)).setText("a");
        // Even after a search term is set, the video list has no rows.
        assertEquals(0, ((RecyclerView) choose.findViewById(R.id.video_recy)).getAdapter().getItemCount());
        // AudioCutter's music list reads the same provider and also stays empty.
        AudioCutter cutter = Robolectric.buildActivity(AudioCutter.class).setup().get();
        assertEquals(0, ((RecyclerView) cutter.findViewById(R.id.music_recy)).getAdapter().getItemCount());
    }
}
