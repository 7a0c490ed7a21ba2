/*
 * Arms and disarms repeated process exits through ExiterReceiver. onCreate builds three numeric
 * inputs, and start later reads them back by view ids 1 to 3, turns seconds into milliseconds and
 * passes them to ExiterReceiver.scheduleExit; stop cancels the repeating exit. The Activity is
 * also the target of the one-shot STOP_IT alarm: handleIntent, run from both onStart and
 * onNewIntent, cancels the exit alarm and finishes when that action arrives.
 */
package com.fenlazo.util.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenlazo.util.ui.ReflectiveOnClickListener;
import com.fenlazo.util.ui.UIUtil;

/**
 * A test harness {@link Activity} for testing app robustness, clean-close and restart behavior.
 *
 * It sets up a broadcast Intent to fire repeatedly on an interval, for a certain number of loops, to
 * exit the app with System.exit().
 *
 * It also schedules a one-shot Intent, about halfway through the loops, that starts this Activity,
 * which then cancels the exit alarm and finishes.
 */
public class Exiter extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ScrollView scroll = new ScrollView(this);

    final LinearLayout parent = new LinearLayout(this);
    parent.setOrientation(LinearLayout.VERTICAL);

    TextView labelView = new TextView(this);
    labelView.setText("Exiter.  Will make this application repeatedly exit, for testing crashing.");
    parent.addView(labelView);

    // Ids are given as 1, 2, 3 in this order, and start looks the inputs up by those same numbers,
    // so reordering or inserting rows changes which value means what.
    int rowId = 1;
    parent.addView(createRow("Wait: ", rowId++, "sec"));
    parent.addView(createRow("Loop: ", rowId++, "x"));
    parent.addView(createRow("Period: ", rowId++, "sec"));

    Button startButton = new Button(this);
    startButton.setText("Start Exiter");
    // The strings match the public start(View) and stop(View) methods below.
    startButton.setOnClickListener(new ReflectiveOnClickListener(this, "start"));
    parent.addView(startButton);

    Button stopButton = new Button(this);
    stopButton.setText("Stop Exiter");
    stopButton.setOnClickListener(new ReflectiveOnClickListener(this, "stop"));
    parent.addView(stopButton);

    scroll.addView(parent);
    setContentView(scroll);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Checking the launch intent here covers the STOP_IT alarm starting the Activity fresh, for
    // instance after an exit has killed the process.
    handleIntent(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // An intent delivered to an existing instance arrives here rather than through getIntent, so
    // it gets the same check.
    handleIntent(intent);
  }

  private void handleIntent(Intent intent) {
    final String action = intent.getAction();
    if ("com.fenlazo.debug.STOP_IT".equals(action)) {
      ExiterReceiver.cancelExit(this);
      this.finish();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onRestart() {
    super.onRestart();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }


  private LinearLayout createRow(String label, int idx, String units) {
    LinearLayout row = new LinearLayout(this);
    row.setOrientation(LinearLayout.HORIZONTAL);

    TextView labelView = new TextView(this);
    labelView.setText(label);
    row.addView(labelView);

    EditText input = new EditText(this);
    input.setId(idx);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
    row.addView(input, params);

    TextView unitLabel = new TextView(this);
    unitLabel.setText(units);
    row.addView(unitLabel);

    return row;
  }

  public void start(View view) {
    // The second argument is the default passed for each field (10 s wait, 1 loop, 10 s period),
    // and the 1000l multiplier keeps the millisecond product a long.
    long initialMs = 1000l * UIUtil.parseIntOrDefault((EditText)findViewById(1), 10);
    int loops = UIUtil.parseIntOrDefault((EditText)findViewById(2), 1);
    long periodMs = 1000l * UIUtil.parseIntOrDefault((EditText)findViewById(3), 10);

    ExiterReceiver.scheduleExit(this, initialMs, loops, periodMs);
  }

  public void stop(View view) {
    ExiterReceiver.cancelExit(this);
  }
}
