/*
 * Launch activity that waits for the advertising-id fetch before moving on: onCreate navigates at
 * once when App.isfetchedIDFA is set, otherwise posts PollIdfaTask after 200 ms. navigateNext
 * starts the next screen and finishes this one.
 */
package com.elvivan.adsbridge;

import R.StringDecoder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.ads4.SdkFacade;

/**
 * Handler để đồng bộ IDFA, muốn dùng phải khai báo trong Android Manifest
 */
public class AppActivity extends Activity
{
    final Handler handler = new Handler();
    int retryCount = 0;

    Runnable runnable = new PollIdfaTask(this);

    final void navigateNext()
    {
        // With the feature enabled the target is resolved by a decoded action limited to this
        // app's own package; otherwise UnityPlayerActivity is started explicitly.
        startActivity(AppHelper.isFeatureEnabled()
                ? new Intent(StringDecoder.decode(new byte[]{}, "")).setPackage(getPackageName())
                : new Intent(this, UnityPlayerActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        SdkFacade.getInstance().isBillingTestPackName(this);

        if (App.isfetchedIDFA)
        {
            navigateNext();
        } else
        {
            handler.postDelayed(runnable, 200L);
        }
    }
}
