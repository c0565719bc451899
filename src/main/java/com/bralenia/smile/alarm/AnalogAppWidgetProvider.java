/*
 * Gives every placed analog widget the same RemoteViews, whose tap starts AlarmClock;
 * AnalogAppWidgetConfigure reuses clockViews for a widget's first update.
 */
package com.bralenia.smile.alarm;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Home screen widget showing an analog clock; a tap opens the alarm list.
 */
public class AnalogAppWidgetProvider extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		appWidgetManager.updateAppWidget(appWidgetIds, clockViews(context));
	}

	static RemoteViews clockViews(Context context) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.analog_appwidget);
		Intent intent = new Intent(context, AlarmClock.class);
		views.setOnClickPendingIntent(R.id.analog_appwidget,
				PendingIntent.getActivity(context, 0, intent, 0));
		return views;
	}
}
