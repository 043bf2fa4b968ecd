/*
 * Lists two play-service kinds, Huawei and Google, as enum constants.
 */
package com.sydevan.gms.util;

public enum  PlayServiceType {
    HUAWEI_PLAY_SERVICE,
    GOOGLE_PLAY_SERVICE
}
