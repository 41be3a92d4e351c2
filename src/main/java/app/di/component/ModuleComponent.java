package app.di.component;

import com.lorvevia.funmurojaah.app.AppFirebaseMessagingService;
import com.lorvevia.funmurojaah.app.FMApplication;

/**
 * Injects the app-created members; AppComponentImpl implements it.
 */
public interface ModuleComponent {
    void inject(FMApplication application);

    void inject(AppFirebaseMessagingService service);
}
