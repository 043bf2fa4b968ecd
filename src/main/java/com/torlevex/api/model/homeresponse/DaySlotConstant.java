/*
 * Day codes in two parallel forms: three-letter strings that match the JSON keys DisplayDay maps,
 * and numbers running from Monday as 1 to Sunday as 7.
 */
package com.torlevex.api.model.homeresponse;

public class DaySlotConstant {
    public interface DAYS {
        String MON = "MON";
        String TUE = "TUE";
        String WED = "WED";
        String THU = "THU";
        String FRI = "FRI";
        String SAT = "SAT";
        String SUN = "SUN";
    }

    public interface DAYS_DECIMAL {
        int MON = 1;
        int TUE = 2;
        int WED = 3;
        int THU = 4;
        int FRI = 5;
        int SAT = 6;
        int SUN = 7;
    }
}
