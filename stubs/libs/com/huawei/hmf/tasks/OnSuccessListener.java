package com.huawei.hmf.tasks;

/**
 * Stand-in for the Huawei HMF tasks library (not served by the Maven registry): only the members the app calls.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
