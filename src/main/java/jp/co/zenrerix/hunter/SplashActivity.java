/*
 * Customizes the ad library's splash screen. It shows a logo area with no logo image, uses the
 * splash_holder drawable and a transparent background, and then opens StarsMainActivity.
 */
package jp.co.zenrerix.hunter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.raldarel.android.death.R;

public class SplashActivity extends com.finder.ij.h.splash.SplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("==========", "ffee");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean showLogo() {
        return true;
    }

    @Override
    protected Drawable getLogoDrawable() {
        return null;
    }

    @Override
    protected Drawable getSplashDrawable() {
        return  getResources().getDrawable(R.drawable.splash_holder);
    }

    @Override
    protected void gotoActivity(boolean isAdError) {
        startActivity(new Intent(this,
                StarsMainActivity.class));
        finish();
    }

    @Override
    protected int getBackgroundColor() {
        // The format is #AARRGGBB with alpha 00, so the colour is fully transparent.
        return Color.parseColor("#00ffffff");
    }
}
