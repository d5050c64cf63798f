/*
 * Draws a fixed number string as a CODE_128 barcode and shows it in the fragment's image view.
 * initView finds the image view, and onViewCreatedFinish encodes the barcode and sets the bitmap,
 * so initView must run first.
 */
package com.obreto.tokyolife.main.profile.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class MemberCardFragment extends BaseFragment {

    /**
     * Set in initView and read in onViewCreatedFinish. It would be null if the encoding step ran
     * before initView.
     */
    private ImageView mIvMemberCard;

    public static MemberCardFragment newInstance() {
        return new MemberCardFragment();
    }

    @Override
    protected void initView(View view) {
        mIvMemberCard = view.findViewById(R.id.iv_barcode);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewCreatedFinish() {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // The target size, 400 by 96 dp, is converted to pixels with getPixcelFromDip, so the
            // barcode keeps the same physical size across screen densities.
            BitMatrix bitMatrix =
                    multiFormatWriter.encode("6666102766315784", BarcodeFormat.CODE_128,
                            GUIUtilAndroid.getPixcelFromDip(mContainerActivity, 400.0F),
                            GUIUtilAndroid.getPixcelFromDip(mContainerActivity, 96.0F));

            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            mIvMemberCard.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_member_card;
    }
}
