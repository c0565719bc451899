/*
 * Application subclass that adds no behavior of its own to Application.
 */
package com.ralsavik.ui;

import android.app.Application;

public class MyApplication extends Application{}
