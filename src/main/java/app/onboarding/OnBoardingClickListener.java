package app.onboarding;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click on a login-page button: kind 0 (continue with login) hands true to the adapter's login
 * callback, kind 1 (continue without login) hands false.
 */
public final class OnBoardingClickListener implements View.OnClickListener {
    public final int kind;
    public final OnBoardingAdapter adapter;

    public OnBoardingClickListener(int kind, OnBoardingAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Function1<? super Boolean, kotlin.Unit> callback = this.adapter.loginCallback;
        // With no callback set, the click is ignored.
        if (callback != null) {
            // Any kind other than 0 sends false, not only 1.
            callback.invoke(this.kind == 0);
        }
    }
}
