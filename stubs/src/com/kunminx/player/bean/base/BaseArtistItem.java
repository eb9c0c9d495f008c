// Stand-in for the KunMinX player library's artist bean.
package com.kunminx.player.bean.base;

public class BaseArtistItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
