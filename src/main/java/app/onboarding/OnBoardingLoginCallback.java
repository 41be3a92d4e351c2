/*
 * Single-argument callback bound to an OnBoardingActivity: true launches the activity's sign-in
 * intent for a result with request code 1, while false calls proceedWithoutLogin. It returns Unit
 * either way.
 */
package app.onboarding;

import com.lorvevia.funmurojaah.onboarding.OnBoardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnBoardingLoginCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final OnBoardingActivity activity;

    @Override
    public Unit invoke(Boolean obj) {
        if (obj.booleanValue()) {
            OnBoardingActivity onBoardingActivity = this.activity;
            onBoardingActivity.startActivityForResult(onBoardingActivity.getLoginClient().getSignInIntent(), 1);
        } else {
            OnBoardingActivity.proceedWithoutLogin(this.activity);
        }
        return Unit.INSTANCE;
    }

    public OnBoardingLoginCallback(OnBoardingActivity onBoardingActivity) {
        // The argument 1 is the lambda's arity, matching Function1.
        super(1);
        this.activity = onBoardingActivity;
    }
}
