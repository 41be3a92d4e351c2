package app.onboarding;

import com.lorvevia.funmurojaah.onboarding.OnBoardingActivity;

import l.r_2;
import l.z.c.p_2;

/**
 * A true argument launches the login intent with request code 1; false skips login entirely.
 */
public final class OnBoardingLoginCallback extends p_2 implements l.z.b.l_2 {
    public final OnBoardingActivity activity;

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            OnBoardingActivity onBoardingActivity = this.activity;
            // Request code 1 is what the result for this launch comes back with.
            onBoardingActivity.startActivityForResult(((h.d.a.b.b.a.e.a) onBoardingActivity.loginClient.getValue()).c(), 1);
        } else {
            OnBoardingActivity.proceedWithoutLogin(this.activity);
        }
        return r_2.a;
    }

    public OnBoardingLoginCallback(OnBoardingActivity onBoardingActivity) {
        super(1);
        this.activity = onBoardingActivity;
    }
}
