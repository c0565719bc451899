package com.bralenia.smile.alarm;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

/**
 * Opened by the home screen when the analog clock widget is added; the widget is placed only
 * after confirm().
 */
public class AnalogAppWidgetConfigure extends Activity {
	/**
	 * Stays INVALID_APPWIDGET_ID when the home screen passes no id.
	 */
	int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Leaving with Back cancels, and the home screen drops the widget.
		setResult(RESULT_CANCELED);
		setContentView(R.layout.analog_appwidget_configure);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		}
		((Button) findViewById(R.id.buttonConfirm)).setOnClickListener(new ConfigureClickListener(this));
	}

	void confirm() {
		AppWidgetManager manager = AppWidgetManager.getInstance(this);
		// With a configure screen, the widget gets no first onUpdate, so its views must be pushed
		// here.
		manager.updateAppWidget(appWidgetId, AnalogAppWidgetProvider.clockViews(this));
		// The result must carry the same widget id, or the home screen does not place the widget.
		setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
		finish();
	}
}
