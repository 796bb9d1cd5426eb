/*
 * Shows the three init values and the debug mode carried by the launching intent as four lines of
 * one padded text view.
 */
package cn.mibetia.supersdk.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The game screen that WelcomeActivity opens: it shows the init parameters and the debug mode it
 * was handed.
 */
public class OwnActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView info = new TextView(this);
        info.setPadding(32, 32, 32, 32);
        // A missing string extra prints as "null" and a missing DEBUG_MODE as 0, so an incomplete
        // intent still gives a screen.
        info.setText("APP_ID: " + intent.getStringExtra("APP_ID")
                + "\nSIGN_KEY: " + intent.getStringExtra("SIGN_KEY")
                + "\nPACKET_ID: " + intent.getStringExtra("PACKET_ID")
                + "\nDEBUG_MODE: " + intent.getIntExtra("DEBUG_MODE", 0));
        setContentView(info);
    }
}
