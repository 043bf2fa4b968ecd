/*
 * Pairs a server name with a base URL. Both come from the constructor and can be replaced by the
 * setters, and neither value is validated.
 */
package com.sydevan.me.data.model;

public class ChangeServerModel {

    private String serverName;
    private String baseUrl;

    public ChangeServerModel(String serverName, String baseUrl) {
        this.serverName = serverName;
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getServerName() {
        return serverName;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
