/*
 * Logs and finishes in onCreate, so the activity opens and closes without showing anything.
 */
package com.melnovex.waqt_al_salaah.activities;

import android.os.Bundle;
import android.util.Log;

public class FakeActivity_OnTaskRemoved extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("WaqtAlSalaah", "FakeActivity");
        finish();
    }
}
