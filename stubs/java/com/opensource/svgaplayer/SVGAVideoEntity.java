/* Stand-in for SVGAPlayer (not served by any registry): only the members the app calls. It reads the animation file but renders no frames (a renderer is not rebuilt). */
package com.opensource.svgaplayer;

import android.media.SoundPool;
import com.opensource.svgaplayer.entities.SVGAAudioEntity;
import java.util.ArrayList;
import java.util.List;

public class SVGAVideoEntity {
    private byte[] data;
    private final List<SVGAAudioEntity> audioList = new ArrayList<>();

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() { return data; }

    /** The file's sounds; the stand-in decodes none. */
    public List<SVGAAudioEntity> getAudioList() { return audioList; }

    public SoundPool getSoundPool() { return null; }

    public void clear() {
        audioList.clear();
        data = null;
    }
}
