/*
 * Reads the EXIF orientation tag of an image file and, when it is not normal, builds a Matrix that
 * undoes that rotation or mirroring, then draws a corrected copy of the decoded bitmap. The tag is
 * read through reflection, and any reflection failure falls back to the normal orientation, which
 * returns the bitmap unchanged.
 */
package com.bralenia.smile.alarm;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Class for returning an EXIF-rotated Bitmap
 */
public final class BitmapRotator
{
    /**
     * Rotate a Bitmap; the original Bitmap is recycled when a rotated copy is made
     * @param path file path
     * @param bitmap original bitmap
     * @return rotated bitmap
     */
    public static Bitmap rotateBitmap(final String path, Bitmap bitmap)
    {
        // ((ExifInterface) exif).getAttributeInt -> public int getAttributeInt (String tag, int defaultValue) 
        final int orientation = BitmapRotator.readExifOrientation(path);

        // Normal orientation needs no transform, so the passed bitmap is returned as is without
        // allocating a copy.
        if (orientation != ExifInterface.ORIENTATION_NORMAL)
        {
            final Matrix matrix = new Matrix();
            switch (orientation)
            {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                {
                    // Scaling x by -1 swaps left and right.
                    matrix.setScale(-1, 1);
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_180:
                {
                    matrix.setRotate(180);
                    break;
                }
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                {
                    // A 180 degree rotation followed by a horizontal mirror gives a top-to-bottom
                    // flip.
                    matrix.setRotate(180);
                    matrix.postScale(-1, 1);
                    break;
                }
                case ExifInterface.ORIENTATION_TRANSPOSE:
                {
                    // Transpose is a 90 degree rotation followed by a horizontal mirror.
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_90:{
                    matrix.setRotate(90);
                    break;
                }
                case ExifInterface.ORIENTATION_TRANSVERSE:
                {
                    // Transverse pairs a -90 degree rotation with a horizontal mirror, the
                    // counterpart of transpose.
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_270:
                {
                    matrix.setRotate(-90);
                    break;
                }
                default:
                {
                    // Other values, such as an undefined tag, leave the bitmap untouched.
                    return bitmap;
                }
            }
            try 
            {
                // With a matrix, createBitmap sizes the output to the transformed bounds, so a
                // 640x480 source rotated 90 degrees comes back 480x640; filter=true smooths the
                // resampling.
                Bitmap orientedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // Recycling frees the source pixels at once, so callers must use only the returned
                // bitmap afterwards.
                bitmap.recycle();
                bitmap = orientedBitmap;
            }
            catch (OutOfMemoryError oom) 
            {
                // On out-of-memory the source is not recycled and is returned unrotated.
                oom.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * @param filepath the filepath for the file we want to get exif from
     * @return exif orientation data
     */
    private static int readExifOrientation(String filepath)
    {
        Object exif = null;
        
        try 
        {
            // Below ECLAIR nothing is read and control falls through to the normal orientation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) 
            {
                final Class<?> cExif = Class.forName("android.media.ExifInterface");
                final Constructor<?> constructor = cExif.getConstructor(String.class);
                exif = constructor.newInstance(filepath);
                final Method getAttributeInt = cExif.getMethod("getAttributeInt", String.class, int.class);
                final Field orientationField = cExif.getField("TAG_ORIENTATION");
                final Object tagOrientation = orientationField.get(null);
                // A missing tag reads as the normal orientation.
                final Object o = getAttributeInt.invoke(exif, (String) tagOrientation, ExifInterface.ORIENTATION_NORMAL);
                // invoke boxes the int result, so the cast unboxes it.
                return (Integer) o;
            }
        }
        catch (ClassNotFoundException e) 
        {
            e.printStackTrace();
        }
        catch (SecurityException e) 
        {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e) 
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e) 
        {
            e.printStackTrace();
        }
        catch (InstantiationException e) 
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) 
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e) 
        {
            e.printStackTrace();
        }
        catch (NoSuchFieldException e) 
        {
            e.printStackTrace();
        }
        // Reached on old SDK levels and after any caught reflection failure.
        return ExifInterface.ORIENTATION_NORMAL;
    }
}
