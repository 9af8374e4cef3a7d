// Stand-in for TakePhoto (org.devio.takephoto, not served by any registry): the instance, its permission gate and
// the result types that the photo screens use.
package org.devio.takephoto.compress;

public class CompressConfig {
    private int maxSize;

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
