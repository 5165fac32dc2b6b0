/*
 * Holds the date that identifies one month page in the pager.
 */
package com.rallerel.eac.calendarview;

import java.util.Date;

class MonthData {
    private Date date;

    public MonthData(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
