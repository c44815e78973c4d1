/*
 * Stand-in for mlkit-camera-core's Analyzer (the version the code needs is not served): reads one
 * CameraX frame and reports what it found, or why it found nothing, to the listener.
 */
package com.king.mlkit.vision.camera.analyze;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;

import com.king.mlkit.vision.camera.AnalyzeResult;

public interface Analyzer<T> {

    void analyze(@NonNull ImageProxy imageProxy, @NonNull OnAnalyzeListener<AnalyzeResult<T>> listener);

    interface OnAnalyzeListener<T> {
        void onSuccess(@NonNull T result);

        void onFailure(@Nullable Exception e);
    }
}
