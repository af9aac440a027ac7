/*
 * Holds one profile menu entry as an int id, a name, an int icon value and an is_pin_required
 * flag, set in the constructor and exposed through plain getters and setters.
 */
package com.WelreVio.model;

public class ProfileMenuBean {

    private int menu_id,menu_icon;
    private String menu_name;
    private boolean is_pin_required;

    /**
     * Arguments run id, name, icon, flag; menu_id and menu_icon are both int, so swapping them
     * compiles without complaint.
     */
    public ProfileMenuBean(int menu_id, String menu_name, int menu_icon, boolean is_pin_required) {
        this.menu_id = menu_id;
        this.menu_name = menu_name;
        this.menu_icon = menu_icon;
        this.is_pin_required = is_pin_required;
    }

    public int getMenu_icon() {
        return menu_icon;
    }

    public int getMenu_id() {
        return menu_id;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public boolean isIs_pin_required() {
        return is_pin_required;
    }

    public void setIs_pin_required(boolean is_pin_required) {
        this.is_pin_required = is_pin_required;
    }

    public void setMenu_icon(int menu_icon) {
        this.menu_icon = menu_icon;
    }

    public void setMenu_id(int menu_id) {
        this.menu_id = menu_id;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }
}
