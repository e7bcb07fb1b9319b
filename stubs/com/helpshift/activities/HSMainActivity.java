// Stand-in for the Helpshift SDK's HSMainActivity (not served here): the support screen's activity. The stand-in
// shows nothing: it finishes as soon as it is created.
package com.helpshift.activities;

import android.app.Activity;
import android.os.Bundle;

public class HSMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
