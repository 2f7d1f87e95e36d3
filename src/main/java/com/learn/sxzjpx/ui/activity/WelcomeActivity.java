/*
 * Opens LoginActivity and finishes at once; when it is started with the isFinish extra set to
 * true, it only finishes.
 */
package com.learn.sxzjpx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra("isFinish", false)) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
