/*
 * An album bean built on the player library's generic base item types, with nested music and
 * artist types bound to each other; the music type adds a songMid string with its getter.
 */
package com.kunminx.musipro.j_data.j_bean;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

public class J_TestAlbum extends BaseAlbumItem<J_TestAlbum.TestMusic, J_TestAlbum.TestArtist> {

    public static class TestMusic extends BaseMusicItem<TestArtist> {
        public String songMid;

        public String getSongMid() {
            return songMid;
        }

    }

    public static class TestArtist extends BaseArtistItem {

    }
}
