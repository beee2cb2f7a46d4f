package com.moxie.client.model;

/**
 * Stand-in for the Moxie data-import SDK (not served by any registry): the parameters of one import.
 * The function is the kind of import (e.g. "email") and comes back as the callback's task type.
 */
public class MxParam {
    private String userId;
    private String apiKey;
    private String function;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
