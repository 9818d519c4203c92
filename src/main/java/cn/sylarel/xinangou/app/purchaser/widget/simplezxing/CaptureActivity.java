/*
 * Runs the back camera's preview on a SurfaceView and tries to read a QR code from every preview
 * frame with ZXing. The camera opens only when the CAMERA permission is granted and the surface
 * exists: onResume opens it directly if the surface is already there, otherwise surfaceCreated
 * does. onPause releases it, so each resume reopens it. A denied permission or a camera that fails
 * to open shows a message and finishes; the first decoded frame closes the camera and finishes
 * with the text.
 */
package cn.sylarel.xinangou.app.purchaser.widget.simplezxing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.sylarel.android.utils.ToastUtils;
import cn.sylarel.xinangou.app.purchaser.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫码: decodes the camera's preview frames until a QR code is read, then returns its text under
 * "SCAN_RESULT" with RESULT_OK. Back returns RESULT_CANCELED.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQ_PERMISSION = 1;

    /**
     * One reader is reused for every frame; decode resets it after each attempt.
     */
    private final QRCodeReader mReader = new QRCodeReader();
    private SurfaceView mPreviewView;
    private Camera mCamera;
    /**
     * True between surfaceCreated and surfaceDestroyed; it decides whether onResume can open the
     * camera at once or must wait for the callback.
     */
    private boolean mHasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        mPreviewView = findViewById(R.id.preview_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 授权后回到本页会再次 onResume
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQ_PERMISSION);
        } else if (mHasSurface) {
            openCamera(mPreviewView.getHolder());
        } else {
            // surfaceCreated will open the camera once the surface exists.
            mPreviewView.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        if (!mHasSurface) {
            // Undoes the addCallback that onResume made while waiting for a surface.
            mPreviewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result when the request was interrupted, ends the screen.
        if (requestCode == REQ_PERMISSION && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            noCamera();
        }
    }

    private void openCamera(SurfaceHolder holder) {
        // Both onResume and surfaceCreated can reach this, so a second call while the camera is
        // open does nothing.
        if (mCamera != null) {
            return;
        }
        Camera camera = null;
        try {
            // null when the device has no back camera; throws when it is busy or not allowed
            camera = Camera.open();
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.setPreviewCallback(this);
                camera.startPreview();
            }
        } catch (Exception e) {
            // A camera opened before the failure is released rather than held.
            if (camera != null) {
                camera.release();
            }
            camera = null;
        }
        if (camera == null) {
            noCamera();
            return;
        }
        mCamera = camera;
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopping and releasing, so onPreviewFrame is not
            // given frames from a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void noCamera() {
        ToastUtils.showShortToast(this, getString(R.string.msg_camera_framework_bug));
        finish();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Every frame is decoded in full inside this callback; a frame without a readable code is
        // dropped and the next one is tried.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            // Closed before finishing so no further frame is decoded after the result is set.
            closeCamera();
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
            finish();
        }
    }

    /** The text of a QR code in an NV21 frame (its first width*height bytes are the luminance), or null. */
    private String decode(byte[] data, int width, int height) {
        try {
            // The crop is the whole frame, not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return mReader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // Runs on success and failure alike, clearing the reader's state before the next
            // frame.
            mReader.reset();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens only on the first creation; onResume covers later resumes while the surface lives.
        if (!mHasSurface) {
            mHasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not closed here; onPause releases it.
        mHasSurface = false;
    }
}
