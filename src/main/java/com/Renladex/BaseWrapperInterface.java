package com.Renladex;

/**
 * Result of one BaseWrapperClass request: the parsed model (or JSONObject) with the tag of the
 * branch that parsed it, or the failure.
 */
public interface BaseWrapperInterface {

    void onSuccess(Object response, String tag);

    void onFailure(Throwable t);
}
