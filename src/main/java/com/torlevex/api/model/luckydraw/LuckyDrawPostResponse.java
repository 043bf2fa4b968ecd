/*
 * Declares no fields, so parsing a reply into it keeps nothing from the JSON.
 */
package com.torlevex.api.model.luckydraw;

public class LuckyDrawPostResponse {
}
