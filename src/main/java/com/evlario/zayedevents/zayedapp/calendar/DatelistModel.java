/*
 * Holds one calendar date and its colour as four strings: colour, day, month and year.
 */
package com.evlario.zayedevents.zayedapp.calendar;

public class DatelistModel {
    /**
     * Day, month and year are separate unparsed strings, and colour is text too; each stays null
     * until set.
     */
    String color, day, month, year;


    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
