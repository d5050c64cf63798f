/*
 * Adds no behavior to the library's capture screen; DetailPromotionActivity names this class as
 * the scanner activity to launch.
 */
package com.obreto.tokyolife.main.promotion.view;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureActivityPortrait extends CaptureActivity {

}
