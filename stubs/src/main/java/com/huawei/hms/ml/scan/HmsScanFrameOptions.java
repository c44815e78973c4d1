/*
 * Stand-in for Huawei Scan Kit's HmsScanFrameOptions (not served): which code types to look for,
 * whether one picture may hold several codes, and whether it is a still photo (read harder).
 */
package com.huawei.hms.ml.scan;

public class HmsScanFrameOptions {

    private final int types;
    private final boolean multiMode;
    private final boolean photoMode;

    private HmsScanFrameOptions(int types, boolean multiMode, boolean photoMode) {
        this.types = types;
        this.multiMode = multiMode;
        this.photoMode = photoMode;
    }

    /** The requested types as one bit set. */
    public int getTypes() {
        return types;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public boolean isPhotoMode() {
        return photoMode;
    }

    public static class Creator {
        private int types;
        private boolean multiMode;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... otherTypes) {
            types = type;
            for (int t : otherTypes) {
                types |= t;
            }
            return this;
        }

        public Creator setMultiMode(boolean multiMode) {
            this.multiMode = multiMode;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanFrameOptions create() {
            return new HmsScanFrameOptions(types, multiMode, photoMode);
        }
    }
}
