package app.home;

import com.lorvevia.funmurojaah.main.MainActivity;

import h.d.a.d.a.a.u_2;

import q.p.s_2;

/**
 * Chooses the update mode from the received info, starts that flow for the activity and records
 * the chosen mode on it.
 */
public final class MainActivityResultListener<T> implements s_2 {

    public final MainActivity activity;

    public MainActivityResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(Object obj) {
        h.d.a.d.a.a.a info = (h.d.a.d.a.a.a) obj;
        // Both halves must hold: f at least 5 and a non-null result for the mode built from 1.
        boolean passesThreshold = ((u_2) info).f >= 5 && info.a(h.d.a.d.a.a.c.a(1)) != null;
        boolean matchesState = ((u_2) info).c == 3;
        // mode 1 when either check holds, otherwise mode 0
        if (passesThreshold || matchesState) {
            this.activity.getMainPresenter().appUpdateManager.d(info, 1, this.activity, 2);
            // updateType mirrors the mode passed to d just above, so the two must be changed
            // together.
            this.activity.updateType = 1;
        } else {
            this.activity.getMainPresenter().appUpdateManager.d(info, 0, this.activity, 2);
            this.activity.updateType = 0;
        }
        // Runs after either branch, so it is reached whichever mode was chosen.
        this.activity.getMainPresenter().appUpdateManager.c(this.activity);
    }
}
