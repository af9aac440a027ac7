package com.WelreVio.interfaces;

public interface DateSettingListener {

    /**
     * Receives a date and a time, both passed as strings.
     */
    void stepValues(String date,String time);
}
