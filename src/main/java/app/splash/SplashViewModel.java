/*
 * Prepares the splash screen's state and Firebase Remote Config at construction. After storing its
 * collaborators, it sets a one-hour minimum fetch interval. It then reads key and value pairs from
 * a defaults XML resource into a map and passes that map to Remote Config as defaults. The three
 * LiveData channels for the next destination, the splash message and the locale string are created
 * on the first getter call and shared after that. XML parse and read errors are logged and caught,
 * so construction continues with the entries read before the error.
 */
package app.splash;

import account.settings.UserSettingsStore;
import account.splash.SplashMessage;
import account.splash.SplashMessageRepository;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;

import app.callback.ErrorListener;
import app.core.MiscResources;
import app.data.QuranPageGateway;
import app.data.SurahRepository;
import app.onboarding.OnBoardingGateway;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import java.io.IOException;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParserException;

public final class SplashViewModel {
    public final SurahRepository surahRepository;
    public final LifecycleCoroutineScope lifecycleCoroutineScope;
    public final Lazy destinationStateLazy;
    public final Lazy messageStateLazy;
    public final Lazy localeStateLazy;
    public final OnBoardingGateway onBoardingGateway;
    public final QuranPageGateway quranPageRepository;
    /**
     * Obtained from the default Firebase app in the constructor, not injected.
     */
    public final FirebaseRemoteConfig remoteConfig;
    public final SplashMessageRepository splashRepository;
    public final ErrorListener throwableRecorder;
    public final UserSettingsStore userSettingsRepository;

    public final MutableLiveData<Destination> getDestinationState() {
        return (MutableLiveData) this.destinationStateLazy.getValue();
    }

    public final MutableLiveData<SplashMessage> getMessageState() {
        return (MutableLiveData) this.messageStateLazy.getValue();
    }

    public final MutableLiveData<String> getLocaleState() {
        return (MutableLiveData) this.localeStateLazy.getValue();
    }

    public SplashViewModel(SurahRepository surahRepository, SplashMessageRepository splashRepository, OnBoardingGateway onBoardingGateway, UserSettingsStore userSettingsRepository, QuranPageGateway quranPageRepository, ErrorListener throwableRecorder, LifecycleCoroutineScope lifecycleCoroutineScope) {
        Intrinsics.checkNotNullParameter(surahRepository, "surahRepository");
        Intrinsics.checkNotNullParameter(splashRepository, "splashRepository");
        Intrinsics.checkNotNullParameter(onBoardingGateway, "onBoardingGateway");
        Intrinsics.checkNotNullParameter(userSettingsRepository, "userSettingsRepository");
        Intrinsics.checkNotNullParameter(quranPageRepository, "quranPageRepository");
        Intrinsics.checkNotNullParameter(throwableRecorder, "throwableRecorder");
        Intrinsics.checkNotNullParameter(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        this.surahRepository = surahRepository;
        this.splashRepository = splashRepository;
        this.onBoardingGateway = onBoardingGateway;
        this.userSettingsRepository = userSettingsRepository;
        this.quranPageRepository = quranPageRepository;
        this.throwableRecorder = throwableRecorder;
        this.lifecycleCoroutineScope = lifecycleCoroutineScope;
        this.remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        Function1 fetchIntervalConfigurer = FetchIntervalConfigurer.INSTANCE;
        FirebaseRemoteConfigSettings configSettings = RemoteConfigKt.remoteConfigSettings(fetchIntervalConfigurer);
        // setConfigSettingsAsync and setDefaultsAsync each return a task that this constructor
        // does not wait for.
        this.remoteConfig.setConfigSettingsAsync(configSettings);
        int defaultsResId = MiscResources.remote_config_defaults;
        // The context comes from the default FirebaseApp, so FirebaseApp must already be
        // initialized or getInstance throws.
        Context context = FirebaseApp.getInstance().getApplicationContext();
        // Reads the key/value entries of the remote config defaults XML
        HashMap map = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(defaultsResId);
                // The event codes follow XmlPullParser: 1 ends the document, 2 starts a tag, 3
                // ends a tag and 4 is text.
                int eventType = xml.getEventType();
                // tagName holds the open tag whose text is expected next, while key and value
                // collect the current entry's fields.
                String tagName = null;
                String key = null;
                String value = null;
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        // Closing an entry element stores the pair only if both a key and a value
                        // were seen, and otherwise logs a warning. Both fields are reset either
                        // way, so neither carries over into the next entry.
                        if (xml.getName().equals("entry")) {
                            // For example, an entry holding key a and value b puts a -> b in the
                            // map, while an entry with only a key is dropped with a warning.
                            if (key != null && value != null) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Any end tag clears tagName, so text that follows a closed key or value
                        // tag is ignored.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        // Text inside a key tag sets key and text inside a value tag sets value.
                        // Text under any other open tag is logged as unexpected and ignored.
                        int tagIndex = -1;
                        int hashCode = tagName.hashCode();
                        // Each hash test is paired with an equals check, so only an exact tag name
                        // selects a branch.
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                tagIndex = 1;
                            }
                        } else if (tagName.equals("key")) {
                            tagIndex = 0;
                        }
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // The map keeps the entries stored before the failure, and those are still applied
            // below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // The map is passed even when it is empty, as it is when the resources were null.
        this.remoteConfig.setDefaultsAsync(map);
        // Each channel is built only when its getter first reads it, and LazyKt.lazy synchronizes
        // that first creation.
        this.destinationStateLazy = LazyKt.lazy(DestinationStateInitializer.INSTANCE);
        this.messageStateLazy = LazyKt.lazy(MessageStateInitializer.INSTANCE);
        this.localeStateLazy = LazyKt.lazy(LocaleStateInitializer.INSTANCE);
    }
}
