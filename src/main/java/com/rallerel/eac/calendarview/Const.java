/*
 * Length of one day in milliseconds: 24·60·60·1000 = 86,400,000.
 */
package com.rallerel.eac.calendarview;

class Const {
    public static long ONE_DAY = 24 * 60 * 60 * 1000;
}
