package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Huawei HMF tasks library (not served by the Maven registry): only the members the app calls.
 * An already finished result, handed to success listeners on the main thread's next turn.
 */
public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        // Calls every listener, even with a null result; the SDK calls success listeners only when
        // the task succeeded.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
