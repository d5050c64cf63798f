/*
 * Tests product lookup by barcode: the scanner screen receives decoded codes and opens the product
 * info screen, whose section rows open a detail screen. decoded posts a decode-success message
 * straight to the scanner view's result handler, so no camera frames are involved. loaded waits
 * until the info screen shows the expected product name. Camera permission is granted before the
 * scanner screen is set up, and the scanner is paused and resumed between scans of different
 * codes.
 */
package com.obreto.tokyolife.main.scanproductinfo;

import android.Manifest;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.scanproductinfo.view.BarcodeCaptureActivity;
import com.obreto.tokyolife.main.scanproductinfo.view.DetailInfoProductActivity;
import com.obreto.tokyolife.main.scanproductinfo.view.InfoProductMasterActivity;
import com.obreto.tokyolife.main.store.InfoTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanProductInfoTest extends InfoTestBase {

    /** The camera's part: the decoder thread hands each decoded frame to the scanner view. */
    private static void decoded(BarcodeCaptureActivity scanner, String code) {
        DecoratedBarcodeView view = scanner.findViewById(R.id.zxing_barcode_scanner);
        // Reaches the barcode view's private resultHandler by reflection, because the test posts
        // to it directly.
        Handler handler = ReflectionHelpers.getField(view.getBarcodeView(), "resultHandler");
        // The result carries only the text and the CODE_128 format; there are no result points and
        // no source frame.
        BarcodeResult result = new BarcodeResult(new Result(code, null, null, BarcodeFormat.CODE_128), null);
        // The zxing_decode_succeeded message with the BarcodeResult as its object goes to the
        // handler's target, as a decoded frame's message would.
        handler.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget();
    }

    private static InfoProductMasterActivity loaded(InfoProductMasterActivity info, String title) {
        // Done once the product name matches; returning the screen lets a call wrap next(...) in
        // place.
        waitUntil(() -> title.equals(text(info.findViewById(R.id.tv_product_name))));
        return info;
    }

    @Test
    public void aScannedCodeOpensItsInfoOnceAndASectionInFull() {
        // Granted first so the camera permission is already held when the scanner screen is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.rl_scan_product));
        // The intent the home screen started is reused, so the scanner is built with the same
        // extras.
        ActivityController<BarcodeCaptureActivity> camera = Robolectric.buildActivity(BarcodeCaptureActivity.class,
                started(home, BarcodeCaptureActivity.class)).setup();
        BarcodeCaptureActivity scanner = camera.get();
        // The same code is decoded twice, yet only one info screen may open; the null next start
        // below checks that.
        decoded(scanner, "TL1001");
        decoded(scanner, "TL1001");
        InfoProductMasterActivity info = loaded(next(scanner, InfoProductMasterActivity.class), "Áo chống nắng nữ");
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertEquals("TL1001", text(info.findViewById(R.id.tv_product_code)));
        RecyclerView sections = info.findViewById(R.id.rv_info_product);
        // TL1001 has three info sections.
        assertEquals(3, sections.getAdapter().getItemCount());

        // Row 1 opens the Bảo quản section, whose detail shows the section's full HTML content.
        click(row(sections, 1));
        DetailInfoProductActivity detail = next(info, DetailInfoProductActivity.class);
        assertEquals("Bảo quản", text(detail.findViewById(R.id.tv_title_info_product)));
        assertEquals("Giặt tay, không dùng chất tẩy.", html(detail.findViewById(R.id.html_info_product_content)));

        // After pause and resume the scanner accepts a new code, which opens another info screen.
        camera.pause().resume();
        decoded(scanner, "TL1002");
        loaded(next(scanner, InfoProductMasterActivity.class), "Quần kaki nam");
    }

    @Test
    public void aMembersScanIsSignedWithTheirPhoneAndAnUnknownCodeShowsTheServersMessage() {
        // A stored phone makes this a member's lookup.
        PreferenceManager.getInstances().setPhone("0901234567");
        InfoProductMasterActivity info = loaded(start(InfoProductMasterActivity.class,
                InfoProductMasterActivity.getStartIntent(RuntimeEnvironment.getApplication(), "TL1002")), "Quần kaki nam");
        // TL1002 has a single section.
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.rv_info_product)).getAdapter().getItemCount());

        InfoProductMasterActivity unknown = start(InfoProductMasterActivity.class,
                InfoProductMasterActivity.getStartIntent(RuntimeEnvironment.getApplication(), "8930000000"));
        // An unknown code shows the server's message in an alert and leaves the product name
        // empty.
        assertEquals("Không tìm thấy thông tin sản phẩm", alertMessage());
        assertTrue(((TextView) unknown.findViewById(R.id.tv_product_name)).getText().length() == 0);
    }
}
