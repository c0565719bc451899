/*
 * Empty final class with no members.
 */
package com.bralenia.smile.alarm;

public final class UnusedHolder {
}
