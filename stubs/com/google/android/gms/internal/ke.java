/*
 * Stand-in for a class of Google's ads library: only the type of a field of ImageManager.
 */
package com.google.android.gms.internal;

public final class ke {
}
