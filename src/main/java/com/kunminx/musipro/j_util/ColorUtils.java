/*
 * Picks one color string at random from the app's colors string-array resource, making a fresh
 * Random and a list copy of the array on every call.
 */
package com.kunminx.musipro.j_util;

import android.content.Context;

import com.TubeMusic.MusicDownloader.edssd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ColorUtils {
    /**
     * Six-digit hex strings with no leading '#'; several entries repeat, so a repeated value
     * occupies more than one index.
     */
    private static final List<String> DEFAULT_COLORS = new ArrayList<>(
            Arrays.asList(
                    "e3230e",
                    "1e3264",
                    "f59b23",
                    "78909c",
                    "4c917e",
                    "ff6436",
                    "c49687",
                    "f137a6",
                    "d5a654",
                    "d5a654",
                    "d5a654",
                    "6f6f6f",
                    "1e3264",
                    "f137a6",
                    "509bf6",
                    "b59bc8",
                    "4100f5"
            )
    );


    public static String getRandomColor(Context context) {
        String[] arrays = context.getResources().getStringArray(R.array.colors);
        List<String> colors = new ArrayList<>( Arrays.asList(arrays));

        // nextInt(size) gives an index from 0 to size-1, so 17 entries give 0 to 16; an empty
        // array makes nextInt throw IllegalArgumentException.
        return colors.get(new Random().nextInt(colors.size()));
    }
}
