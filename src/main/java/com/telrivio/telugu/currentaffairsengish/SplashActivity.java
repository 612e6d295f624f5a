package com.telrivio.telugu.currentaffairsengish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shows the splash layout for about two seconds, then opens FirstScreenActivity.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        final Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // The wait runs on a background thread so the UI thread stays free.
                    sleep(2000);
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // In finally, so the next screen opens even if the sleep is interrupted; not
                    // after Back left the splash, nor from a splash that a rotation replaced.
                    if (!isFinishing() && !isChangingConfigurations()) {
                        final Intent intent = new Intent(SplashActivity.this, FirstScreenActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };
        thread.start();
    }
}
