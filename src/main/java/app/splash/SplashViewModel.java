package app.splash;

import account.settings.UserSettingsStore;
import account.splash.SplashMessageRepository;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import app.callback.ErrorListener;
import app.core.MiscResources;
import app.data.QuranPageGateway;
import app.data.SurahRepository;
import app.onboarding.OnBoardingGateway;

import h.d.c.j0.k;
import h.d.c.j0.p_2;

import java.io.IOException;
import java.util.HashMap;

import l.z.b.l_2;
import l.z.c.o;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import q.u.t_2;

/**
 * Builds the splash dependencies, configures remote config and loads its XML defaults in the
 * constructor.
 */
public final class SplashViewModel {
    public final SurahRepository surahRepository;
    public final q.p.i lifecycleCoroutineScope;
    public final l.f loadingState$delegate;
    public final l.f messageState$delegate;
    public final l.f eventState$delegate;
    public final OnBoardingGateway onBoardingGateway;
    public final QuranPageGateway quranPageRepository;
    public final k remoteConfig;
    public final SplashMessageRepository splashRepository;
    public final ErrorListener throwableRecorder;
    public final UserSettingsStore userSettingsRepository;

    public SplashViewModel(SurahRepository surahRepository, SplashMessageRepository splashRepository, OnBoardingGateway onBoardingGateway, UserSettingsStore userSettingsRepository, QuranPageGateway quranPageRepository, ErrorListener throwableRecorder, q.p.i lifecycleCoroutineScope) {
        o.e(surahRepository, "surahRepository");
        o.e(splashRepository, "splashRepository");
        o.e(onBoardingGateway, "onBoardingGateway");
        o.e(userSettingsRepository, "userSettingsRepository");
        o.e(quranPageRepository, "quranPageRepository");
        o.e(throwableRecorder, "throwableRecorder");
        o.e(lifecycleCoroutineScope, "lifecycleCoroutineScope");
        this.surahRepository = surahRepository;
        this.splashRepository = splashRepository;
        this.onBoardingGateway = onBoardingGateway;
        this.userSettingsRepository = userSettingsRepository;
        this.quranPageRepository = quranPageRepository;
        this.throwableRecorder = throwableRecorder;
        this.lifecycleCoroutineScope = lifecycleCoroutineScope;
        // Settings are applied before defaults are loaded; a failure to read defaults still leaves
        // the fetch interval in place.
        this.remoteConfig = h.d.a.c.e0.h_2.R1(h.d.c.f0.a.a);
        l_2 fetchIntervalConfigurer = FetchIntervalConfigurer.INSTANCE;
        o.f(fetchIntervalConfigurer, "init");
        p_2.b settingsBuilder = new p_2.b();
        fetchIntervalConfigurer.invoke(settingsBuilder);
        p_2 configSettings = new p_2(settingsBuilder, null);
        o.b(configSettings, "builder.build()");
        k config = this.remoteConfig;
        // Settings are applied asynchronously on the remote config executor, so this constructor
        // does not wait for them.
        t_2.d(config.c, () -> config.g(configSettings));
        k defaultsConfig = this.remoteConfig;
        int defaultsResId = MiscResources.remote_config_defaults;
        Context context = defaultsConfig.a;
        // Reads the key/value entries of the remote config defaults XML
        HashMap map = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(defaultsResId);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Event codes follow XmlPullParser: 1 end of document, 2 start tag, 3 end tag, 4
                // text.
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        // An entry is stored only when both key and value were seen; otherwise it
                        // is logged and dropped.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Key and value are reset after each entry so stale text never leaks
                            // into the next one.
                            key = null;
                            value = null;
                        }
                        // Clearing the tag name after every end tag keeps whitespace between tags
                        // from being read as key or value text.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        int tagIndex = -1;
                        int hashCode = tagName.hashCode();
                        // The hash is compared first and then the string is confirmed with equals,
                        // so a hash collision cannot match the wrong tag.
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
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        h.d.c.j0.s.k defaults;
        try {
            h.d.c.j0.s.k.b defaultsBuilder = h.d.c.j0.s.k.b();
            defaultsBuilder.a = new JSONObject(map);
            defaults = new h.d.c.j0.s.k(defaultsBuilder.a, defaultsBuilder.b, defaultsBuilder.c, defaultsBuilder.d);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            t_2.M(null);
            this.loadingState$delegate = h.d.a.c.e0.h_2.y2(LoadingStateInitializer.INSTANCE);
            this.messageState$delegate = h.d.a.c.e0.h_2.y2(MessageStateInitializer.INSTANCE);
            this.eventState$delegate = h.d.a.c.e0.h_2.y2(EventStateInitializer.INSTANCE);
            return;
        }
        // The holders are assigned on both paths because final fields must be set before the
        // constructor returns.
        defaultsConfig.f.f(defaults).o(k::h);
        this.loadingState$delegate = h.d.a.c.e0.h_2.y2(LoadingStateInitializer.INSTANCE);
        this.messageState$delegate = h.d.a.c.e0.h_2.y2(MessageStateInitializer.INSTANCE);
        this.eventState$delegate = h.d.a.c.e0.h_2.y2(EventStateInitializer.INSTANCE);
    }
}
