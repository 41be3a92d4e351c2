package app.onboarding;

import com.lorvevia.funmurojaah.onboarding.OnBoardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A true argument goes on with login and false without it; the returned Unit carries no value.
 */
public final class OnBoardingSkipCallback extends Lambda implements Function1 {
    public final OnBoardingActivity activity;

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            OnBoardingActivity.proceedWithLogin(this.activity);
        } else {
            OnBoardingActivity.proceedWithoutLogin(this.activity);
        }
        return Unit.INSTANCE;
    }

    public OnBoardingSkipCallback(OnBoardingActivity onBoardingActivity) {
        super(1);
        this.activity = onBoardingActivity;
    }
}
