package com.WelreVio.interfaces;

public interface DateSettingListener {

    /**
     * Receives the start and end dates of the chosen range, both passed as strings.
     */
    void stepValues(String startDate,String endDate);
}
