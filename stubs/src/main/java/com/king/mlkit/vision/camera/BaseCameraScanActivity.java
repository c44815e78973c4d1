/*
 * Stand-in for mlkit-camera-core's BaseCameraScanActivity (the version the code needs is not
 * served): the activity form of BaseCameraScanFragment.
 */
package com.king.mlkit.vision.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.king.mlkit.vision.camera.analyze.Analyzer;

public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements CameraScan.OnScanResultCallback<T> {

    private PreviewView mPreviewView;
    private CameraScan<T> mCameraScan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public void initUI() {
        // The preview is the first PreviewView found by walking the content's view tree, whereas
        // the library looks it up by the id that getPreviewViewId returns, a method this stub does
        // not have.
        mPreviewView = BaseCameraScanFragment.findPreviewView(getWindow().getDecorView());
        mCameraScan = new BaseCameraScan<>(this, this, mPreviewView);
        mCameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this);
        startCamera();
    }

    public void startCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mCameraScan.startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, BaseCameraScanFragment.CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BaseCameraScanFragment.CAMERA_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mCameraScan.startCamera();
        }
    }

    @Override
    protected void onDestroy() {
        if (mCameraScan != null) {
            mCameraScan.release();
        }
        super.onDestroy();
    }

    @Nullable
    public abstract Analyzer<T> createAnalyzer();

    @LayoutRes
    public abstract int getLayoutId();

    public CameraScan<T> getCameraScan() {
        return mCameraScan;
    }
}
