/*
 * Each row is labelled from a Strings key and copies a service URL when tapped. bindRow pairs the
 * row with a CopyUrlClickListener and an index that chooses the URL.
 */
package com.garmerex.arc.hzd.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;

import unnamed.BaseActivity;
import unnamed.CopyUrlClickListener;
import unnamed.Strings;

/** Developer settings: rows that copy the service URLs (alerts, emergency, maps) to the clipboard. */
public final class DevModeActivity extends BaseActivity {

    public DevModeActivity() {
        super("Dev Mode");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_mode);
        ((TextView) findViewById(R.id.dev_mode_title)).setText(Strings.get("DEV_MODE_TITLE"));
        // Each index goes to CopyUrlClickListener unchanged. The row ids and keys pair 0 with
        // alerts, 1 with emergency and 2 with maps.
        bindRow(R.id.copy_alerts_url, "DEV_MODE_COPY_ALERTS_URL", 0);
        bindRow(R.id.copy_emergency_url, "DEV_MODE_COPY_EMERGENCY_URL", 1);
        bindRow(R.id.copy_maps_url, "DEV_MODE_COPY_MAPS_URL", 2);
    }

    private void bindRow(int id, String key, int urlIndex) {
        TextView row = findViewById(id);
        row.setText(Strings.get(key));
        row.setOnClickListener(new CopyUrlClickListener(this, urlIndex));
    }
}
