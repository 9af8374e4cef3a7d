/* Stand-in for SVGAPlayer (not served by any registry): only the members the app calls. It reads the animation file but renders no frames (a renderer is not rebuilt). */
package com.opensource.svgaplayer.entities;

public class SVGAAudioEntity {
    private Integer streamId;

    public Integer getStreamId() { return streamId; }

    public void setStreamId(Integer streamId) { this.streamId = streamId; }
}
