/*
 * Stand-in for a class of Google's ads library: only the type of a field of ImageManager.
 */
package com.google.android.gms.common.images;

final class b_2 {
}
