/*
 * Drives the QR scan flow end to end under Robolectric. A tap on the home screen's scan button
 * opens CaptureActivity, and synthetic camera preview frames are fed to it. Host then hands the
 * scan result back to the home screen, which routes it. setUp starts Backend and launches the home
 * screen before each test, so each test begins from a fresh Host screen stack. frame builds the
 * NV21 arrays that the camera shadow passes to the preview callback; the permission test instead
 * answers the runtime request with a denial.
 */
package cn.sylarel.xinangou.app.purchaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.activity.CategorySearchActivity;
import cn.sylarel.xinangou.app.purchaser.activity.QRErrorActivity;
import cn.sylarel.xinangou.app.purchaser.widget.simplezxing.CaptureActivity;
import cn.sylarel.xinangou.host.Host;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Scanning a QR code from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest {
    /**
     * The launched home screen; openScan clicks on it, and it stays at the bottom of Host's stack
     * so scan results come back to it.
     */
    private Activity main;

    @Before
    public void setUp() {
        // Backend must come first because Host.startBackend also installs the scheduler hook that
        // settle waits on, and launch already settles the home screen's first requests.
        Host.startBackend();
        main = Host.launch();
    }

    /** Taps the home screen's scan button and starts the scan screen it asks for. */
    private Activity openScan() {
        main.findViewById(R.id.iv_homepage_qr).performClick();
        // follow starts the intent the click queued and returns that screen, or null if the click
        // started nothing.
        return Host.follow();
    }

    /** An NV21 preview frame of the camera's preview size showing a QR code of text (or blank). */
    private static byte[] frame(Camera camera, String text) throws Exception {
        // NV21 holds a full-size luma plane followed by a half-size interleaved chroma plane, so a
        // 640x480 preview needs 640*480*3/2 = 460800 bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // Every byte starts at 255, so a null text yields a blank white frame with no code in it.
        Arrays.fill(nv21, (byte) 255);
        if (text != null) {
            // The code is drawn as a height-by-height square, which fits inside the frame whenever
            // the preview is at least as wide as it is tall.
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
            for (int y = 0; y < qr.getHeight(); y++) {
                for (int x = 0; x < qr.getWidth(); x++) {
                    // Only the luma plane is written, row by row with stride size.width and
                    // aligned to the top-left corner; dark modules become 0 and light ones 255.
                    nv21[y * size.width + x] = qr.get(x, y) ? 0 : (byte) 255;
                }
            }
        }
        return nv21;
    }

    @Test
    public void scannedCodeRoutesOrShowsBackendTip() throws Exception {
        // Granting CAMERA up front leaves the screen no permission request to wait on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scan = openScan();
        assertTrue(scan instanceof CaptureActivity);
        // the device creates the preview surface; the screen then opens the camera
        SurfaceView preview = (SurfaceView) scan.findViewById(R.id.preview_view);
        // The callback list is copied first, so a callback that adds or removes itself during
        // surfaceCreated cannot disturb the loop.
        for (SurfaceHolder.Callback c : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            c.surfaceCreated(preview.getHolder());
        }
        // Read from the screen's private field so the camera shadow can report preview and release
        // state.
        Camera camera = ReflectionHelpers.getField(scan, "mCamera");
        assertTrue(shadowOf(camera).isPreviewing());
        // A blank frame decodes to nothing, so the screen must stay open.
        shadowOf(camera).invokePreviewCallback(frame(camera, null));
        assertFalse(scan.isFinishing());
        // A frame carrying a code must finish the screen, release the camera and return RESULT_OK
        // with the text under SCAN_RESULT.
        shadowOf(camera).invokePreviewCallback(frame(camera, "XNG-ACTIVITY-618"));
        assertTrue(scan.isFinishing());
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals("XNG-ACTIVITY-618", result.getStringExtra("SCAN_RESULT"));

        // the host hands the result back to the home screen: a known code routes its jump URL
        Host.top();
        // settle lets the home screen's lookup of the code get its reply before follow collects
        // the screen that reply leads to.
        Host.settle();
        Activity routed = Host.follow();
        assertTrue(routed instanceof CategorySearchActivity);
        assertEquals("1", routed.getIntent().getStringExtra("catId"));

        // an unknown code (from a second scan) opens the error screen with the backend's tip
        routed.finish();
        Host.top();
        scan = openScan();
        scan.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "hello"));
        scan.finish();
        Host.top();
        Host.settle();
        Activity error = Host.follow();
        assertTrue(error instanceof QRErrorActivity);
        // The tip is compared verbatim with the text the backend's reply supplies.
        assertEquals("无法识别该二维码，请扫描西南购的二维码", ((TextView) error.findViewById(R.id.textview)).getText().toString());
    }

    @Test
    public void cameraRefusedToastsAndCloses() {
        // Without a granted CAMERA permission, opening the screen must request it.
        Activity scan = openScan();
        assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is delivered straight to the screen's handler, as the system would do after
        // the user refuses.
        scan.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(scan.getString(R.string.msg_camera_framework_bug), ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }
}
