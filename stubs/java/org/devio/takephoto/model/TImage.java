// Stand-in for TakePhoto (org.devio.takephoto, not served by any registry): the instance, its permission gate and
// the result types that the photo screens use.
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
