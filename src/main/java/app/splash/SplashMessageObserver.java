/*
 * Shows a splash message and its source in two text views of the splash screen. When the observed
 * value is null, a message built from the default text and default source strings takes its place.
 */
package app.splash;

import app.core.StringIds;
import android.widget.TextView;

import account.splash.SplashMessage;

import com.lorvevia.funmurojaah.R;

import com.lorvevia.funmurojaah.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class SplashMessageObserver implements Observer {
    public final SplashActivity splashActivity;

    public SplashMessageObserver(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onChanged(Object value) {
        SplashMessage splashMessage = (SplashMessage) value;
        // On null, a default pair is built from string resources rather than leaving the views
        // unchanged.
        if (splashMessage == null) {
            SplashActivity splashActivity = this.splashActivity;
            String string = splashActivity.getString(StringIds.default_splash_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.default_splash_message)");
            // Only the message string is null-checked. The source is passed exactly as getString
            // returns it.
            splashMessage = new SplashMessage(string, splashActivity.getString(StringIds.default_splash_message_source));
        }
        TextView text_view_message = this.splashActivity.findViewById(R.id.text_view_message);
        Intrinsics.checkNotNullExpressionValue(text_view_message, "text_view_message");
        text_view_message.setText(splashMessage.message);
        TextView text_view_message_source = this.splashActivity.findViewById(R.id.text_view_message_source);
        Intrinsics.checkNotNullExpressionValue(text_view_message_source, "text_view_message_source");
        // The second line shows the message's source.
        text_view_message_source.setText(splashMessage.source);
    }
}
