/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.dradedor.ydjkb.splash.ui;

public final class SplashPlaceholder {
}
