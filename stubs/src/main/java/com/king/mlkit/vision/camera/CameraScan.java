/*
 * Stand-in for mlkit-camera-core's CameraScan (the version the code needs is not served): the
 * scanning camera a capture screen drives: frame analysis on or off, torch and zoom.
 */
package com.king.mlkit.vision.camera;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.king.mlkit.vision.camera.analyze.Analyzer;

public abstract class CameraScan<T> {

    public abstract CameraScan<T> setAnalyzer(Analyzer<T> analyzer);

    public abstract CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback);

    public abstract void startCamera();

    public abstract void stopCamera();

    public abstract void release();

    /** While false, frames are dropped without being analyzed. */
    public abstract CameraScan<T> setAnalyzeImage(boolean analyze);

    public abstract void zoomTo(float ratio);

    public abstract void enableTorch(boolean torch);

    public abstract boolean isTorchEnabled();

    /** The view's selected state follows the torch. */
    public abstract CameraScan<T> bindFlashlightView(@Nullable View flashlightView);

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(@NonNull AnalyzeResult<T> result);

        default void onScanResultFailure() {
        }
    }
}
