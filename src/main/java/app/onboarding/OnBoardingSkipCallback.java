package app.onboarding;

import com.lorvevia.funmurojaah.onboarding.OnBoardingActivity;

import l.r_2;
import l.z.c.p_2;

/**
 * A true argument goes on with login and false without it; the returned r_2.a carries no value.
 */
public final class OnBoardingSkipCallback extends p_2 implements l.z.b.l_2 {
    public final OnBoardingActivity activity;

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            OnBoardingActivity.proceedWithLogin(this.activity);
        } else {
            OnBoardingActivity.proceedWithoutLogin(this.activity);
        }
        return r_2.a;
    }

    public OnBoardingSkipCallback(OnBoardingActivity onBoardingActivity) {
        super(1);
        this.activity = onBoardingActivity;
    }
}
