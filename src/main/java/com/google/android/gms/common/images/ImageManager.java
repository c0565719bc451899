/*
 * Declares a final class holding package-private instance fields and two static fields shared by
 * all instances, with no methods of its own.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.ke;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager {
	ke g;
	Context c;
	ExecutorService e;
	Handler d;
	b_2 f;
	
	Map h;
	Map i;
	static HashSet b = new HashSet<Object>();
	static final Object a = new Object();
	Map j;
}
