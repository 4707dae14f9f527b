/*
 * Background task that loads the micro video thumbnail for a media id from MediaStore and sets it
 * on the row's ImageView on the UI thread. doInBackground fetches the bitmap and stores it in the
 * adapter's shared thumbnail field. onPostExecute shows it only if the adapter's last bound
 * position is within five rows of this loader's position, which makes a recycled view less likely
 * to get another row's image.
 */
package com.elrivel.videotoaudio;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

class ThumbnailLoader extends AsyncTask {
    private ImageView thumbView;
    private int position;
    private long mediaId;
    private Context context;
    final AlbumAdapter adapter;

    @Override
    protected Object doInBackground(Object[] arg0) {
        return loadThumbnail(arg0);
    }

    @Override
    protected void onPostExecute(Object result) {

        showThumbnail((Bitmap) result);
    }

    public ThumbnailLoader(AlbumAdapter adapter, ImageView thumbView, long mediaId, int position, Context context) {
        this.adapter = adapter;
        this.thumbView = thumbView;
        this.position = position;
        this.mediaId = mediaId;
        this.context = context;
    }

    protected Bitmap loadThumbnail(Object... params) {
        ContentResolver resolver = adapter.context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 asks for the thumbnail without scaling it down.
        options.inSampleSize = 1;
        // This call can block while the thumbnail is produced, which is why it runs in
        // doInBackground.
        adapter.thumbnail = MediaStore.Video.Thumbnails.getThumbnail(resolver, mediaId, MediaStore.Video.Thumbnails.MICRO_KIND, options);


        return adapter.thumbnail;
    }

    protected void showThumbnail(Bitmap result) {
        try {
            if (result != null) {

                // For example, position 10 shows its image only when currentPosition is 5 through
                // 15, because the bounds 4 and 16 are exclusive.
                if (thumbView != null && (adapter.currentPosition > position - 6 && adapter.currentPosition < position + 6)) {
                    thumbView.setVisibility(View.VISIBLE);
                    thumbView.setImageBitmap(result);
                }
            }
        } catch (Exception e) {

            // If showing the image throws, the view gets the accent color as its background
            // instead.
            thumbView.setBackgroundColor(this.context.getResources().getColor(R.color.accent));
        }
    }
}
