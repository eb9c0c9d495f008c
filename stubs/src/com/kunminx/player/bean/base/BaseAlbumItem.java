// Stand-in for the KunMinX player library's album bean.
package com.kunminx.player.bean.base;

import java.util.List;

public class BaseAlbumItem<M extends BaseMusicItem, A extends BaseArtistItem> {
    private List<M> musics;
    private A artist;

    public List<M> getMusics() {
        return musics;
    }

    public void setMusics(List<M> musics) {
        this.musics = musics;
    }

    public void setArtist(A artist) {
        this.artist = artist;
    }
}
