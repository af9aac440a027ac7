/*
 * Describes one calendar day with text fields, a selection flag and its own String-to-Integer map.
 * cloneList copies a list of these into a map keyed by serverDateFromat using Object.clone, which
 * is shallow, so each copy shares its HashMap with the original.
 */
package com.WelreVio.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarDaysBean implements Cloneable {

    private String day, date, month, serverDateFromat;
    private boolean isSelected;
    private HashMap<String, Integer> hashMap;

    public CalendarDaysBean(String day, String month, String date, boolean isSelected, String serverDateFromat) {
        this.day = day;
        this.month = month;
        this.date = date;
        this.isSelected = isSelected;
        this.serverDateFromat = serverDateFromat;
        // Each instance starts with its own empty map, so getHashMap returns null only after
        // setHashMap(null).
        this.hashMap = new HashMap<>();
    }

    /**
     * Days sharing a serverDateFromat leave only the last one in the map; an empty list gives an
     * empty map.
     */
    public static Map<String, CalendarDaysBean> cloneList(List<CalendarDaysBean> calendarDaysBeanList) {
        Map<String, CalendarDaysBean> map = new HashMap<>();
        for (CalendarDaysBean daysBean : calendarDaysBeanList) {
            try {
                map.put(daysBean.getServerDateFromat(), ((CalendarDaysBean) daysBean.clone()));
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public HashMap<String, Integer> getHashMap() {
        return hashMap;
    }

    public String getMonth() {
        return month;
    }

    public String getServerDateFromat() {
        return serverDateFromat;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public void setDay(String day) {
        this.day = day;
    }

    public void setHashMap(HashMap<String, Integer> hashMap) {
        this.hashMap = hashMap;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setServerDateFromat(String serverDateFromat) {
        this.serverDateFromat = serverDateFromat;
    }

}
