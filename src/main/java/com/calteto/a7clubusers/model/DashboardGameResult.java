package com.calteto.a7clubusers.model;

import java.io.Serializable;

/**
 * One past result of a game on a date; serializable so that a game's chart travels in an Intent.
 */
public class DashboardGameResult implements Serializable {
    /**
     * Every field must stay Serializable, like these Strings, or a chart can't be put in an
     * Intent.
     */
    private String date, one, two;

    public String getDate() {
        return date;
    }

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }
}
