/*
 * Holds one market as read from the dashboard JSON. Its field names match the JSON keys because
 * Gson fills fields by name. It has only getters and no setters, so every value comes in by
 * deserialization.
 */
package com.calteto.a7clubusers.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One market: names, shown times, results, logo address, its "HH:mm" open window and its chart.
 */
public class DashboardGame {
    private String game_name, game_name_hindi, time1, time2, result, result2;
    private String open_time, close_time, max_time, game_logo;
    /**
     * Starts as an empty list, so getChart returns an empty chart rather than null when the JSON
     * has no "chart" key.
     */
    private ArrayList<DashboardGameResult> chart = new ArrayList<>();

    public String getGame_name() {
        return game_name;
    }

    public String getGame_name_hindi() {
        return game_name_hindi;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getResult() {
        return result;
    }

    public String getResult2() {
        return result2;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getMax_time() {
        return max_time;
    }

    public String getGame_logo() {
        return game_logo;
    }

    public List<DashboardGameResult> getChart() {
        return chart;
    }
}
