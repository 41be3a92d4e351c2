/*
 * Stand-in for Play Core's OnSuccessListener (part of the Play in-app update stand-in, see AppUpdateManager).
 */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
