package com.obraren.tool.statistics.internal.crashreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavafen.callshow.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Opened from the crash notification: shows the saved report and sends it on request.
 */
public class CrashReportDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fileName = getIntent().getStringExtra(CrashHandler.reportFileKey);
        CrashHandler handler = CrashHandler.getInstance();
        TextView report = new TextView(this);
        try {
            report.setText(new String(Files.readAllBytes(new File(handler.getCrashDir(), fileName).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException unreadable) {
            report.setText(fileName);
        }
        Button send = new Button(this);
        send.setText(R.string.crash_report_send);
        send.setOnClickListener(v -> {
            CrashHandler.uploadReport(handler, this, fileName);
            finish();
        });
        ScrollView scroll = new ScrollView(this);
        scroll.addView(report);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(send);
        root.addView(scroll);
        setContentView(root);
    }
}
