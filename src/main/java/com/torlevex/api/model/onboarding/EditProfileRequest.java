package com.torlevex.api.model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the edit-profile call: the user's new name.
 */
public class EditProfileRequest {

    @Expose
    @SerializedName("name")
    private String name;

    public EditProfileRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
