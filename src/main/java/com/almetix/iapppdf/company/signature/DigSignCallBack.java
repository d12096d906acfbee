/*
 * Single-method callback through which a signing run reports its outcome.
 */
package com.almetix.iapppdf.company.signature;

/**
 * Result of a digital signing run: success, or failure with a message.
 */
public interface DigSignCallBack {

    void onFinish(boolean success, String message);
}
