// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.appwidget.AppWidgetProvider;
public class AnalogAppWidgetProvider extends AppWidgetProvider {}
