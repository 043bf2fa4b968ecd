/*
 * Pairs a server name with its base URL; the constructor takes the name first and the URL second,
 * the reverse of the field order.
 */
package com.torlevex.api.model;

public class ChangeServerModel {

    private String baseUrl;
    private String serverName;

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
