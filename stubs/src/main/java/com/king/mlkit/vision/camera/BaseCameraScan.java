/*
 * Stand-in for mlkit-camera-core's BaseCameraScan (the version the code needs is not served): binds
 * a CameraX preview and a frame analysis to a lifecycle owner, hands each frame to the analyzer
 * while analysis is on, one frame at a time, and posts what it found to the callback on the main
 * thread.
 */
package com.king.mlkit.vision.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseCameraScan<T> extends CameraScan<T> {

    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final PreviewView previewView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService analyzeExecutor = Executors.newSingleThreadExecutor();

    private Analyzer<T> analyzer;
    private OnScanResultCallback<T> callback;
    private volatile boolean analyzeImage = true;
    private volatile boolean analyzing = false;
    private Camera camera;
    private View flashlightView;

    public BaseCameraScan(@NonNull Context context, @NonNull LifecycleOwner lifecycleOwner, @Nullable PreviewView previewView) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
    }

    @Override
    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    @Override
    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(context);
        future.addListener(() -> {
            try {
                ProcessCameraProvider provider = future.get();
                Preview preview = new Preview.Builder().build();
                if (previewView != null) {
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                }
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
                analysis.setAnalyzer(analyzeExecutor, image -> {
                    if (analyzeImage && !analyzing && analyzer != null) {
                        analyzing = true;
                        analyzer.analyze(image, new Analyzer.OnAnalyzeListener<AnalyzeResult<T>>() {
                            @Override
                            public void onSuccess(@NonNull AnalyzeResult<T> result) {
                                mainHandler.post(() -> {
                                    if (analyzeImage && callback != null) {
                                        callback.onScanResultCallback(result);
                                    }
                                });
                                analyzing = false;
                            }

                            @Override
                            public void onFailure(@Nullable Exception e) {
                                mainHandler.post(() -> {
                                    if (callback != null) {
                                        callback.onScanResultFailure();
                                    }
                                });
                                analyzing = false;
                            }
                        });
                    }
                    image.close();
                });
                provider.unbindAll();
                camera = provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(context));
    }

    @Override
    public void stopCamera() {
        try {
            ProcessCameraProvider.getInstance(context).get().unbindAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        camera = null;
    }

    @Override
    public void release() {
        analyzeImage = false;
        stopCamera();
        analyzeExecutor.shutdown();
    }

    @Override
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    @Override
    public void zoomTo(float ratio) {
        if (camera != null) {
            camera.getCameraControl().setZoomRatio(ratio);
        }
    }

    @Override
    public void enableTorch(boolean torch) {
        if (camera != null) {
            camera.getCameraControl().enableTorch(torch);
        }
        if (flashlightView != null) {
            flashlightView.setSelected(torch);
        }
    }

    @Override
    public boolean isTorchEnabled() {
        if (camera == null) {
            return false;
        }
        Integer state = camera.getCameraInfo().getTorchState().getValue();
        return state != null && state == TorchState.ON;
    }

    @Override
    public CameraScan<T> bindFlashlightView(@Nullable View flashlightView) {
        this.flashlightView = flashlightView;
        if (flashlightView != null) {
            flashlightView.setSelected(isTorchEnabled());
        }
        return this;
    }
}
