/*
 * Stand-in for mlkit-camera-core's BaseCameraScanFragment (the version the code needs is not
 * served): inflates the subclass's layout, finds its PreviewView, builds the CameraScan with the
 * subclass's analyzer and starts the camera once the camera permission is granted. Results come
 * back through onScanResultCallback.
 */
package com.king.mlkit.vision.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.king.mlkit.vision.camera.analyze.Analyzer;

public abstract class BaseCameraScanFragment<T> extends Fragment implements CameraScan.OnScanResultCallback<T> {

    protected static final int CAMERA_PERMISSION_REQUEST_CODE = 0x86;

    private View mRootView;
    private PreviewView mPreviewView;
    private CameraScan<T> mCameraScan;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initUI();
        return mRootView;
    }

    public void initUI() {
        // As in the activity, the preview is the first PreviewView met in a depth-first walk of
        // the inflated layout, not the view the library finds by the id from getPreviewViewId; a
        // layout with no PreviewView leaves the scan built around null.
        mPreviewView = findPreviewView(mRootView);
        initCameraScan();
        startCamera();
    }

    public void initCameraScan() {
        mCameraScan = createCameraScan(mPreviewView);
        mCameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this);
    }

    @NonNull
    public CameraScan<T> createCameraScan(@Nullable PreviewView previewView) {
        return new BaseCameraScan<>(requireContext(), this, previewView);
    }

    public void startCamera() {
        if (mCameraScan == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mCameraScan.startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mCameraScan != null) {
            mCameraScan.startCamera();
        }
    }

    @Override
    public void onDestroy() {
        if (mCameraScan != null) {
            mCameraScan.release();
        }
        super.onDestroy();
    }

    @Nullable
    public abstract Analyzer<T> createAnalyzer();

    @LayoutRes
    public abstract int getLayoutId();

    public View getRootView() {
        return mRootView;
    }

    public PreviewView getPreviewView() {
        return mPreviewView;
    }

    public CameraScan<T> getCameraScan() {
        return mCameraScan;
    }

    static PreviewView findPreviewView(View view) {
        if (view instanceof PreviewView) {
            return (PreviewView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PreviewView found = findPreviewView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
