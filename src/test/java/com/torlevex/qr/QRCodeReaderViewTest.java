/*
 * Drives QRCodeReaderView without a camera, handing a QR bitmap generated with ZXing to its
 * cameraSource. It then runs the main looper so the result can reach the listener, and checks the
 * captured deep link or message. The listener records only showMessage and onDeepLinkReceived; its
 * other callbacks do nothing. setUp assigns the listener and calls initCamera once per test,
 * before scan sends any frame.
 */
package com.torlevex.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torlevex.qr.ui.QRCodeReaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A camera frame handed to the scanner: one store QR link resolves to the app deep link it
 * carries; anything else gets the invalid-code message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QRCodeReaderViewTest {

    private QRCodeReaderView view;
    /**
     * Stays null unless onDeepLinkReceived fires, which the invalid-code test relies on.
     */
    private String deepLink;
    private String message;

    @Before
    public void setUp() {
        // Built from the application context with no attribute set, as a plain view outside any
        // layout.
        view = new QRCodeReaderView(RuntimeEnvironment.getApplication(), null);
        view.listener = new QRCodeReaderView.ScanListener() {
            @Override
            public void requestCameraPermission(boolean permissionDenied) {
            }

            @Override
            public void showScanDialog(String title, String msg, String positiveLabel, String negativeLabel,
                                       QRCodeReaderView.DialogCallback callback) {
            }

            @Override
            public void launchIntent(Intent intent) {
            }

            @Override
            public void showMessage(String title, String text) {
                message = text;
            }

            @Override
            public void onDeepLinkReceived(String link) {
                deepLink = link;
            }
        };
        // Runs after the listener is set, so nothing the view reports during setup is lost.
        view.initCamera(null);
    }

    private static Bitmap qr(String text) throws Exception {
        // The matrix is 300 by 300, and get(x, y) is true where the code is dark.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Row-major index, so x = 5 and y = 2 land at 2 * 300 + 5 = 605.
                pixels[y * 300 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // A stride of 300 matches the row length used to fill the array.
        bitmap.setPixels(pixels, 0, 300, 0, 0, 300, 300);
        return bitmap;
    }

    private void scan(String text) throws Exception {
        view.cameraSource.receiveFrame(qr(text));
        // Robolectric's paused main looper runs nothing posted until it is idled; two seconds of
        // its clock lets delayed work run too.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aStoreLinkResolvesToTheDeepLinkItCarries() throws Exception {
        scan("https://links.store.example/qr?deep_link=brandapp%3A%2F%2Fdrivethru%3FstoreId%3D12");

        // The deep_link query parameter arrives percent-decoded.
        assertEquals("brandapp://drivethru?storeId=12", deepLink);
        assertNull(message);
        // isProcessing is false after either outcome, so the view is ready for another frame.
        assertFalse(view.isProcessing);
    }

    @Test
    public void aCodeWithoutALinkIsReportedInvalid() throws Exception {
        scan("table 7");

        assertNull(deepLink);
        assertEquals("This QR code is not valid", message);
        assertFalse(view.isProcessing);
    }
}
