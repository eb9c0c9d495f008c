package com.kunminx.musipro.j_util;

/**
 * One search result: a title, its mm:ss timing, the video id, the artist and a cover image URL.
 */
public class J_Music {
    public final String title;
    public final String timing;
    public final String id;
    public final String artist;
    public final String imageUrl;

    public J_Music(String title, String timing, String id, String artist, String imageUrl) {
        this.title = title;
        this.timing = timing;
        this.id = id;
        this.artist = artist;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
