package com.kunminx.musipro.j_player;

import android.media.MediaPlayer;

import com.kunminx.musipro.j_data.j_bean.J_TestAlbum;
import com.kunminx.musipro.j_util.J_Utils;

/**
 * Plays one entry of the loaded album at a time with a MediaPlayer.
 */
public class J_PlayerManager {

    public static final J_PlayerManager sManager = new J_PlayerManager();

    public J_TestAlbum album;
    public int albumIndex;
    public MediaPlayer mediaPlayer;

    public static J_PlayerManager getInstance() {
        return sManager;
    }

    public void loadAlbum(J_TestAlbum album) {
        this.album = album;
    }

    /**
     * Starts the entry at albumIndex once its URL is prepared.
     */
    public void playAudio(int albumIndex) {
        this.albumIndex = albumIndex;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(album.getMusics().get(albumIndex).getUrl());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            J_Utils.show("Play failed");
        }
    }

    public int getAlbumIndex() {
        return albumIndex;
    }
}
