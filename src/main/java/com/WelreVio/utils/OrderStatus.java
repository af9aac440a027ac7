/*
 * Fixed set of order states: completed, active and inactive.
 */
package com.WelreVio.utils;

public enum OrderStatus {
    COMPLETED, ACTIVE, INACTIVE
}
