/*
 * Gathers a party order: occasion id, date and time, an int typeOfFood that is not interpreted
 * here, the per-menu selections as PartyOrderTypeMapping entries, the chosen OtherservicesItem
 * extras, delivery notes and an item count. All values come in through the single constructor and
 * can be replaced later through setters; nothing is derived or checked in this class. It
 * implements Serializable and has no JSON annotations, and both list element types shown are
 * Serializable too.
 */
package com.WelreVio.model.partyorder;

import java.io.Serializable;
import java.util.List;

public class PartyOrderOutputModel implements Serializable{
    private String deliveryNotes;

    /**
     * Taken as given from the caller, not counted from the lists, so it can differ from the size
     * of partyOrderOutputModels if the caller passes another number.
     */
    private int total_items;
    /**
     * Date and time are plain strings with no format enforced; the accessors keep the differing
     * spellings occassionDate and occasionTime.
     */
    private String occassionId,occassionDate,occasionTime;


    private List<PartyOrderTypeMapping>partyOrderOutputModels;

    private List<OtherservicesItem> otherservicesItems;

    private int typeOfFood;

    /**
     * Stores the list arguments themselves rather than copies, so later changes the caller makes
     * to those lists show through getPartyOrderOutputModels and getOtherservicesItems.
     */
    public PartyOrderOutputModel(String occassionId, int typeOfFood, String occassionDate, String occasionTime,
                                 List<PartyOrderTypeMapping> partyOrderOutputModels, List<OtherservicesItem> otherservicesItems,
                                 String deliveryNotes, int total_items) {
        this.occassionId = occassionId;
        this.typeOfFood = typeOfFood;
        this.occassionDate = occassionDate;
        this.occasionTime = occasionTime;
        this.partyOrderOutputModels = partyOrderOutputModels;
        this.otherservicesItems = otherservicesItems;
        this.deliveryNotes = deliveryNotes;
        this.total_items = total_items;
    }

    public String getDeliveryNotes() {
        return deliveryNotes;
    }

    public String getOccasionTime() {
        return occasionTime;
    }

    public String getOccassionDate() {
        return occassionDate;
    }

    public String getOccassionId() {
        return occassionId;
    }

    public List<OtherservicesItem> getOtherservicesItems() {
        return otherservicesItems;
    }

    public List<PartyOrderTypeMapping> getPartyOrderOutputModels() {
        return partyOrderOutputModels;
    }

    public int getTotal_items() {
        return total_items;
    }

    public int getTypeOfFood() {
        return typeOfFood;
    }

    public void setDeliveryNotes(String deliveryNotes) {
        this.deliveryNotes = deliveryNotes;
    }

    public void setOccasionTime(String occasionTime) {
        this.occasionTime = occasionTime;
    }

    public void setOccassionDate(String occassionDate) {
        this.occassionDate = occassionDate;
    }

    public void setOccassionId(String occassionId) {
        this.occassionId = occassionId;
    }

    public void setOtherservicesItems(List<OtherservicesItem> otherservicesItems) {
        this.otherservicesItems = otherservicesItems;
    }

    public void setPartyOrderOutputModels(List<PartyOrderTypeMapping> partyOrderOutputModels) {
        this.partyOrderOutputModels = partyOrderOutputModels;
    }

    public void setTotal_items(int total_items) {
        this.total_items = total_items;
    }

    public void setTypeOfFood(int typeOfFood) {
        this.typeOfFood = typeOfFood;
    }
}
