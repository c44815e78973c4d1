/*
 * Build settings of the infrastructure module: the CPU ABIs an app is assembled for when the
 * assemble info names none.
 */
package com.selnotro.atwork.infrastructure;

public final class BuildConfig {
    public static final String[] DEFAULT_ASSEMBLE_ABI = new String[]{"armeabi-v7a", "arm64-v8a"};
}
