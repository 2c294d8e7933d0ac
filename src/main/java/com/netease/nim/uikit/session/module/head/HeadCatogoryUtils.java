/*
 * Declares an empty public class with no fields or methods.
 */
package com.netease.nim.uikit.session.module.head;

public class HeadCatogoryUtils {
}
