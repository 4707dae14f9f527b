/*
 * Plain record for one media entry, filled through setters: path, artist, album, title, duration,
 * media id, size, MIME type and a video count. toString returns the path, which the list adapters
 * parse to get display names.
 */
package com.elrivel.videotoaudio;

public class AudioFile {

    String path;
    String artist;
    String album;
    String title;
    long duration;


    /**
     * Media store id that ThumbnailLoader uses to look up a video thumbnail.
     */
    long mediaId;

    @Override
    public String toString() {
        // Adapters take the shown name from this value, so it must be the file path; it is null
        // until setPath is called.
        return path;
    }

    long fileSize;
    String mimeType;
    /**
     * Number of videos, shown by VideoListAdapter as "N Videos".
     */
    int videoCount;


    public void setVideoCount(int count) {
        this.videoCount = count;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public long getMediaId() {
        return mediaId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }


}
