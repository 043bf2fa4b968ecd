package com.torlevex.api.model.promotions;

/**
 * The current-day and next-day flags are stored separately, so both may be true or both false.
 */
public class PromotionDaySlotModel {
    private boolean isCurrentDaySlot;
    private boolean isNextDaySlot;
    private String title;
    /**
     * The constructor's argument order is current day, then next day, then title.
     */
    public PromotionDaySlotModel(boolean isCurrentDay,boolean isNextDay,String title){
        this.isCurrentDaySlot = isCurrentDay;
        this.isNextDaySlot = isNextDay;
        this.title = title;
    }
    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return the isCurrentDaySlot
     */
    public boolean isCurrentDaySlot() {
        return isCurrentDaySlot;
    }

    /**
     * @return the isNextDaySlot
     */
    public boolean isNextDaySlot() {
        return isNextDaySlot;
    }

    /**
     * @param isCurrentDaySlot the isCurrentDaySlot to set
     */
    public void setCurrentDaySlot(boolean isCurrentDaySlot) {
        this.isCurrentDaySlot = isCurrentDaySlot;
    }

    /**
     * @param isNextDaySlot the isNextDaySlot to set
     */
    public void setNextDaySlot(boolean isNextDaySlot) {
        this.isNextDaySlot = isNextDaySlot;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
