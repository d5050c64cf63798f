/*
 * Runs a camera barcode scan and opens the product info screen with each decoded text. The
 * CaptureManager is built in onCreate from the launch intent and the saved state. Each lifecycle
 * callback is forwarded to it, so the camera starts and stops with the activity. onResume also
 * asks the scanner view for one decode, which is delivered to barCodeCallBack.
 */
package com.obreto.tokyolife.main.scanproductinfo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obreto.tokyolife.R;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

public class BarcodeCaptureActivity extends AppCompatActivity {
    private CaptureManager capture;
    private DecoratedBarcodeView mDecoratedBarcodeView;
    private ImageView mIvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_capture);
        mDecoratedBarcodeView = findViewById(R.id.zxing_barcode_scanner);
        // The back view only finishes this activity; it does not return a result.
        mIvBack = findViewById(R.id.tool_bar_back);
        capture = new CaptureManager(this, mDecoratedBarcodeView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Receives the single result requested in onResume. A non-null text is passed on as the
     * product code.
     */
    private BarcodeCallback barCodeCallBack = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (result.getText() != null) {
                startActivity(InfoProductMasterActivity.getStartIntent(BarcodeCaptureActivity.this, result.getText()));
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
        // decodeSingle delivers only one result, so asking again on every resume lets the user
        // scan again after coming back from the product screen.
        mDecoratedBarcodeView.decodeSingle(barCodeCallBack);
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets CaptureManager save its own state, which initializeFromIntent reads back when the
        // activity is recreated.
        capture.onSaveInstanceState(outState);
    }
}
