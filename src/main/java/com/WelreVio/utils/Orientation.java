/*
 * Fixed set of two layout directions: vertical and horizontal.
 */
package com.WelreVio.utils;

public enum Orientation {
    VERTICAL, HORIZONTAL
}
