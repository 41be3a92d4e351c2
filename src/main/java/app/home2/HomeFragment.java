package app.home2;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.core.ColorRes;
import app.core.IdResources;
import app.core.LayoutIds;
import app.core.QuizRemoteDataSource;
import app.core.StringIds;
import app.data.QuranPageGateway;
import app.data.QuranTextSource;
import app.data.SurahRepository;
import app.data.WhatSurahRepository;
import app.di.component3.AppComponent;
import app.di.component3.AppComponentFactory;
import app.home.sections.EmptySection;
import app.home.sections.MessageSection;
import app.home.sections.ProgressSection;
import app.home.sections.RetrySection;
import app.home.sections.SectionItem;
import app.home.section.HomeSectionView;
import app.home.section.HomeSectionViewListener;
import app.listeners.LoginChangeListener;
import app.model.VerseMetaData;
import app.quiz.QuizData;
import app.login.AuthSession;
import app.kudos.KudosRepository;
import account.splash.SplashMessageRepository;
import app.home.HomeDefaultState;
import app.ui.adapter.Dimension;
import app.callback.ErrorListener;
import unnamed.HomeStateObserver;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvevia.funmurojaah.guess_surah.GuessSurahActivity;
import com.lorvevia.funmurojaah.quiz.QuizActivity;
import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;
import com.lorvevia.funmurojaah.settings.SettingsActivity;
import com.lorvevia.funmurojaah.widget.GoogleButton;

import h.d.a.c.e0.h_2;
import h.d.c.r.f0.g0;
import h.d.c.r.f0.j0;
import h.d.c.r.p_2;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import l.z.c.o;

import q.m.d.a0;
import q.m.d.i0;
import q.p.r_2;
import q.u.t_2;

import u.a.m0;

/**
 * Home screen: shows sign-in state, home sections and a loading dialog, and routes section clicks
 * to activities, dialogs or sharing.
 */
public final class HomeFragment extends Fragment implements View.OnClickListener, HomeSectionViewListener, LoginChangeListener {

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        o.e(view, "view");
        super.onViewCreated(view, bundle);
        Activity requireActivity = requireActivity();
        o.d(requireActivity, "requireActivity()");
        Application application = requireActivity.getApplication();
        o.d(application, "requireActivity().application");
        q.p.h_2 lifecycle = getLifecycle();
        o.d(lifecycle, "lifecycle");
        // The component is built per view creation, bound to this fragment's lifecycle.
        AppComponent component = (AppComponent) AppComponentFactory.createAppComponent(application, lifecycle);
        SplashMessageRepository splashMessageRepository = component.networkComponent.splashMessageRepository();
        h_2.e0(splashMessageRepository, "Cannot return null from a non-@Nullable component method");
        WhatSurahRepository whatSurahRepository = component.dataComponent.whatSurahRepository();
        h_2.e0(whatSurahRepository, "Cannot return null from a non-@Nullable component method");
        QuranPageGateway quranPageGateway = component.dataComponent.quranPageGateway();
        h_2.e0(quranPageGateway, "Cannot return null from a non-@Nullable component method");
        QuranTextSource quranTextSource = component.dataComponent.quranTextSource();
        h_2.e0(quranTextSource, "Cannot return null from a non-@Nullable component method");
        QuranTextSource quranTextSource2 = component.dataComponent.quranTextSource();
        h_2.e0(quranTextSource2, "Cannot return null from a non-@Nullable component method");
        QuizRemoteDataSource quizRemoteDataSource = component.dataComponent.quizRemoteDataSource();
        h_2.e0(quizRemoteDataSource, "Cannot return null from a non-@Nullable component method");
        SurahRepository surahRepository = component.dataComponent.surahRepository();
        h_2.e0(surahRepository, "Cannot return null from a non-@Nullable component method");
        KudosRepository kudosRepository = component.networkComponent.kudosRepository();
        h_2.e0(kudosRepository, "Cannot return null from a non-@Nullable component method");
        AuthSession authSession = component.networkComponent.authSession();
        h_2.e0(authSession, "Cannot return null from a non-@Nullable component method");
        ErrorListener errorListener = component.errorListenerProvider.get();
        q.p.i lifecycle2 = component.lifecycle;
        Application application2 = component.coreComponent.application();
        h_2.e0(application2, "Cannot return null from a non-@Nullable component method");
        // quranTextSource is fetched twice and passed in two argument positions.
        this.presenter = new HomePresenter(splashMessageRepository, whatSurahRepository, quranPageGateway, quranTextSource, quranTextSource2, quizRemoteDataSource, surahRepository, kudosRepository, authSession, errorListener, lifecycle2, application2);
        this.analytics = component.firebaseAnalytics();
        HomePresenter homePresenter = this.presenter;
        if (homePresenter != null) {
            String string = getString(StringIds.language);
            o.d(string, "getString(R.string.language)");
            o.e(string, "<set-?>");
            // The language is stored so doOnStart can compare it with the current resource value.
            homePresenter.language = string;
            ((GoogleButton) this._$_findCachedViewById(IdResources.button_sign_in)).setOnClickListener(this);
            ((ImageView) this._$_findCachedViewById(IdResources.image_view_settings)).setOnClickListener(this);
            HomePresenter homePresenter2 = this.presenter;
            if (homePresenter2 != null) {
                // Observers are registered with this fragment as owner, so they stop when its
                // lifecycle ends.
                homePresenter2.getPageLiveData().e(this, new LoadingObserver<>(this));
                HomePresenter homePresenter3 = this.presenter;
                if (homePresenter3 != null) {
                    ((r_2) homePresenter3.challengeLiveData.getValue()).e(this, new SectionsObserver<>(this));
                    HomePresenter homePresenter4 = this.presenter;
                    if (homePresenter4 != null) {
                        ((r_2) homePresenter4.verseLiveData.getValue()).e(this, new HomeStateObserver<>(0, this));
                        HomePresenter homePresenter5 = this.presenter;
                        if (homePresenter5 != null) {
                            ((r_2) homePresenter5.reciteLiveData.getValue()).e(this, new HomeStateObserver<>(1, this));
                        } else {
                            // Unreachable in practice since presenter was assigned above; this
                            // throws if it were ever null.
                            o.n("homePresenter");
                            throw null;
                        }
                    } else {
                        o.n("homePresenter");
                        throw null;
                    }
                } else {
                    o.n("homePresenter");
                    throw null;
                }
            } else {
                o.n("homePresenter");
                throw null;
            }
        } else {
            o.n("homePresenter");
            throw null;
        }
    }

    /**
     * Lazily caches view lookups; returns null before the view exists or after it is destroyed.
     */
    public View _$_findCachedViewById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view hierarchy and must not be reused on
        // recreation.
        if (this.cachedViews != null) {
            HashMap hashMap = this.cachedViews;
            hashMap.clear();
        }
    }

    @Override
    public void onClick(View view) {
        if (o.a(view, (GoogleButton) _$_findCachedViewById(IdResources.button_sign_in))) {
            signIn();
        } else if (o.a(view, (ImageView) _$_findCachedViewById(IdResources.image_view_settings))) {
            startActivity(new Intent(getContext(), SettingsActivity.class));
        }
    }

    @Override
    public void onLoginChange() {
        doOnStart();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        o.e(inflater, "inflater");
        return inflater.inflate(LayoutIds.fragment_home, container, false);
    }

    /**
     * Dismisses the loading dialog so it does not outlive the fragment.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null) {
            ProgressDialog progressDialog = this.loadingDialog;
            progressDialog.dismiss();
        }
    }

    /**
     * Refreshes the signed-in or signed-out UI and, when the language matches, reloads sections.
     */
    public final void doOnStart() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        o.d(firebaseAuth, "FirebaseAuth.getInstance()");
        p_2 p_2Var = firebaseAuth.f;
        // No current user: show the logged-out group and hide the logged-in group.
        if (p_2Var == null) {
            Group group_logout = ((Group) _$_findCachedViewById(IdResources.group_logout));
            o.d(group_logout, "group_logout");
            group_logout.setVisibility(View.VISIBLE);
            Group group_login = (Group) _$_findCachedViewById(IdResources.group_login);
            o.d(group_login, "group_login");
            group_login.setVisibility(View.GONE);
        } else {
            j0 user = (j0) p_2Var;
            g0 userInfo = user.p;
            // Parse the stored photo URL once and cache the result
            if (!TextUtils.isEmpty(userInfo.r) && userInfo.s == null) {
                userInfo.s = Uri.parse(userInfo.r);
            }
            Uri uri = userInfo.s;
            if (uri == null) {
                // Without a photo URL, an avatar image is requested from ui-avatars.com using the
                // display name.
                uri = Uri.parse("https://ui-avatars.com/api/").buildUpon().appendQueryParameter("name", user.p.q_3).build();
            }
            Context context = getContext();
            t_2.n(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            h.c.a.n.l_2 retriever = h.c.a.b.b(context).t;
            if (retriever == null) {
                throw null;
            }
            t_2.n(getContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
            h.c.a.i requestManager;
            // This branch uses the application context, so the load is not tied to this fragment's
            // lifecycle.
            if (h.c.a.s.j.j()) {
                requestManager = retriever.b(getContext().getApplicationContext());
            } else {
                a0 childFragmentManager = getChildFragmentManager();
                requestManager = retriever.f(getContext(), childFragmentManager, this, isVisible());
            }
            if (requestManager == null) {
                throw null;
            }
            h.c.a.h_2 requestBuilder = new h.c.a.h_2(requestManager.o, requestManager, Drawable.class, requestManager.p);
            requestBuilder.T = uri;
            requestBuilder.W = true;
            requestBuilder = (h.c.a.h_2) requestBuilder.q(h.c.a.m.w.c.m.b, new h.c.a.m.w.c.k());
            ImageView photoView = (ImageView) _$_findCachedViewById(IdResources.image_view_photo);
            if (requestBuilder == null) {
                throw null;
            }
            h.c.a.s.j.a();
            t_2.n(photoView, "Argument must not be null");
            // Match the transformation to the image view's scale type
            h.c.a.q.a options = requestBuilder;
            // The scale-type transformation applies only when none was set explicitly and the
            // builder allows it.
            if (!h.c.a.q.a.f(requestBuilder.o, 2048) && requestBuilder.B && photoView.getScaleType() != null) {
                switch (photoView.getScaleType()) {
                    case CENTER_CROP:
                        options = requestBuilder.b_5().g(h.c.a.m.w.c.m.c, new h.c.a.m.w.c.i());
                        break;
                    case CENTER_INSIDE:
                        options = requestBuilder.b_5().g(h.c.a.m.w.c.m.b, new h.c.a.m.w.c.j());
                        options.M = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = requestBuilder.b_5().g(h.c.a.m.w.c.m.a, new h.c.a.m.w.c.r_2());
                        options.M = true;
                        break;
                    case FIT_XY:
                        options = requestBuilder.b_5().g(h.c.a.m.w.c.m.b, new h.c.a.m.w.c.j());
                        options.M = true;
                        break;
                    default:
                        break;
                }
            }

            h.c.a.d glideContext = requestBuilder.R;
            Class transcodeClass = requestBuilder.Q;
            if (glideContext.c == null) {
                throw null;
            }
            h.c.a.q.h.e target;
            if (Bitmap.class.equals(transcodeClass)) {
                target = new h.c.a.q.h.b(photoView);
            } else {
                // Only Bitmap or Drawable transcode classes are supported; anything else throws.
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as" + "*(Class).transcode(ResourceTranscoder)");
                }
                target = new h.c.a.q.h.d(photoView);
            }

            requestBuilder.w(target, null, options, h.c.a.s.e.a);
            TextView text_view_greeting = (TextView) _$_findCachedViewById(IdResources.text_view_greeting);
            o.d(text_view_greeting, "text_view_greeting");
            text_view_greeting.setText(getString(StringIds.home_greeting, user.p.q_3));
            Group group_logout2 = (Group) _$_findCachedViewById(IdResources.group_logout);
            o.d(group_logout2, "group_logout");
            group_logout2.setVisibility(View.GONE);
            Group group_login2 = (Group) _$_findCachedViewById(IdResources.group_login);
            o.d(group_login2, "group_login");
            group_login2.setVisibility(View.VISIBLE);
        }
        HomePresenter homePresenter = this.presenter;
        if (homePresenter != null) {
            String str = homePresenter.language;
            if (str != null) {
                // Sections are reloaded only when the stored language equals the current one;
                // otherwise nothing is refetched.
                if (o.a(str, getString(StringIds.language))) {
                    HomePresenter homePresenter2 = this.presenter;
                    if (homePresenter2 != null) {
                        // Posting the default state shows the loading dialog until the fetch
                        // publishes a new state.
                        homePresenter2.getPageLiveData().i(HomeDefaultState.instance);
                        h_2.w2(homePresenter2.lifecycleCoroutineScope, m0.c, null, new FetchSections(homePresenter2, null), 2, null);
                        return;
                    } else {
                        o.n("homePresenter");
                        throw null;
                    }
                } else {
                    return;
                }
            } else {
                o.n("language");
                throw null;
            }
        } else {
            o.n("homePresenter");
            throw null;
        }
    }

    /**
     * While hidden, the refresh is deferred until the fragment becomes visible.
     */
    public void onStart() {
        super.onStart();
        if (!isHidden()) {
            doOnStart();
        } else {
            this.resumePending = true;
        }
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && this.resumePending) {
            // Clears the pending flag before refreshing so the deferred refresh runs once.
            this.resumePending = !this.resumePending;
            doOnStart();
        }
    }

    @Override
    public void onMoreClicked(String sectionId) {
        o.e(sectionId, "sectionId");
        // Switches on hashCode with equals checks; a colliding string falls through without
        // action.
        switch (sectionId.hashCode()) {
            case -1662751818:
                if (sectionId.equals("kudos-section")) {
                    HomePresenter homePresenter = this.presenter;
                    if (homePresenter != null) {
                        // Sending kudos requires sign-in; signed-out users are sent to sign-in
                        // instead.
                        if (homePresenter.userFirebaseService.isSignedIn()) {
                            a0 fragmentManager = requireFragmentManager();
                            o.d(fragmentManager, "requireFragmentManager()");
                            // Removes any existing kudos dialog first so at most one is shown
                            // under that tag.
                            Fragment existingDialog = fragmentManager.F("fragment_send_kudos");
                            if (existingDialog != null) {
                                i0 transaction = new q.m.d.d(fragmentManager);
                                transaction.i(existingDialog);
                                transaction.d();
                            }
                            HomePresenter homePresenter2 = this.presenter;
                            if (homePresenter2 != null) {
                                new KudosDialogFragment(homePresenter2).show(fragmentManager, "fragment_send_kudos");
                                return;
                            }
                            o.n("homePresenter");
                            throw null;
                        }
                        signIn();
                        return;
                    }
                    o.n("homePresenter");
                    throw null;
                }
                break;
        }
    }

    @Override
    public void onItemSelected(String sectionId, SectionItem homeSectionItem) {
        FirebaseAnalytics firebaseAnalytics;
        Bundle bundle;
        o.e(sectionId, "sectionId");
        o.e(homeSectionItem, "homeSectionItem");
        // A retry item always starts sign-in regardless of section.
        if (o.a(homeSectionItem, RetrySection.instance)) {
            signIn();
        } else if (o.a(homeSectionItem, EmptySection.instance)) {
            switch (sectionId.hashCode()) {
                case -1662751818:
                    if (sectionId.equals("kudos-section")) {
                        HomePresenter homePresenter = this.presenter;
                        if (homePresenter != null) {
                            homePresenter.getPageLiveData().i(HomeDefaultState.instance);
                            h_2.w2(homePresenter.lifecycleCoroutineScope, m0.c, null, new ReloadKudosSection(homePresenter, null), 2, null);
                            return;
                        }
                        o.n("homePresenter");
                        throw null;
                    }
                    break;
                case -1282524177:
                    if (sectionId.equals("today-challenge-section")) {
                        HomePresenter homePresenter = this.presenter;
                        if (homePresenter != null) {
                            homePresenter.getPageLiveData().i(HomeDefaultState.instance);
                            h_2.w2(homePresenter.lifecycleCoroutineScope, m0.c, null, new ReloadTodayChallengeSection(homePresenter, null), 2, null);
                            return;
                        }
                        o.n("homePresenter");
                        throw null;
                    }
                    break;
            }
        } else if (homeSectionItem instanceof ProgressSection) {
            switch (sectionId.hashCode()) {
                case -1282524177:
                    if (sectionId.equals("today-challenge-section")) {
                        ProgressSection section = (ProgressSection) homeSectionItem;
                        VerseMetaData verseMetaData;
                        Dimension startingVerse;
                        Intent putExtra;
                        if (o.a(section.id, "today-challenge-recite")) {
                            HomePresenter homePresenter = this.presenter;
                            if (homePresenter != null) {
                                verseMetaData = (VerseMetaData) ((r_2) homePresenter.nextVerseLiveData.getValue()).d();
                                if (verseMetaData != null) {
                                    startingVerse = new Dimension(verseMetaData.surahNumber, verseMetaData.ayahNumber);
                                } else {
                                    // Without a known next verse, reciting starts at surah 1, ayah
                                    // 1.
                                    startingVerse = new Dimension(1, 1);
                                }
                                putExtra = new Intent(requireContext(), RecitePageActivity.class).putExtra("STARTING_VERSE_BUNDLE_KEY", startingVerse);
                                startActivity(putExtra);
                                firebaseAnalytics = this.analytics;
                                if (firebaseAnalytics != null) {
                                    bundle = new Bundle();
                                    bundle.putString("item_name", "recite challenge");
                                    bundle.putInt("quantity", section.progress);
                                    firebaseAnalytics.logEvent("user_click", bundle);
                                    return;
                                }
                                o.n("firebaseAnalytics");
                                throw null;
                            }
                            o.n("homePresenter");
                            throw null;
                        } else if (o.a(section.id, "today-challenge-fennoria")) {
                            HomePresenter homePresenter = this.presenter;
                            if (homePresenter != null) {
                                verseMetaData = h_2.T1(homePresenter.fennoriaRepository, null, 1, null).a_5;
                                Intent intent = new Intent(getContext(), QuizActivity.class);
                                // The ayah index is shifted down by one; e.g. ayah 5 is passed as
                                // 4.
                                intent.putExtra("QUIZ_BUNDLE_KEY", new QuizData(verseMetaData.surahNumber, verseMetaData.ayahNumber - 1));
                                startActivity(intent);
                                firebaseAnalytics = this.analytics;
                                if (firebaseAnalytics != null) {
                                    bundle = new Bundle();
                                    bundle.putString("item_name", "quiz challenge");
                                    bundle.putInt("quantity", section.progress);
                                    firebaseAnalytics.logEvent("user_click", bundle);
                                    return;
                                }
                                o.n("firebaseAnalytics");
                                throw null;
                            }
                            o.n("homePresenter");
                            throw null;
                        } else {
                            return;
                        }
                    }
                    break;
            }
        } else if (homeSectionItem instanceof MessageSection) {
            switch (sectionId.hashCode()) {
                case -1282524177:
                    if (sectionId.equals("today-challenge-section")) {
                        startActivity(new Intent(requireContext(), GuessSurahActivity.class));
                    }
                    break;
                case 1132160148:
                    if (sectionId.equals("quote-section")) {
                        firebaseAnalytics = this.analytics;
                        if (firebaseAnalytics != null) {
                            bundle = new Bundle();
                            bundle.putString("item_name", "share quote");
                            bundle.putString("quote_source", ((MessageSection) homeSectionItem).subtitle);
                            firebaseAnalytics.logEvent("user_click", bundle);
                            // Sharing needs the rendered quote view; if it is missing, only the
                            // analytics event is logged.
                            HomeSectionView homeSectionView = this.sectionViews.get("quote-section");
                            if (homeSectionView != null) {
                                View findViewById = homeSectionView.findViewById(IdResources.recycler_view);
                                if (findViewById != null) {
                                    File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "quote_screenshot.jpg");
                                    // Renders the recycler view to a bitmap on a whitePrimary
                                    // background and writes it to a fixed file, overwriting
                                    // earlier shares.
                                    h_2.Y2(file, h_2.y3(findViewById, q.i.f.a.c(requireContext(), ColorRes.whitePrimary)));

                                    Context requireContext = requireContext();
                                    Context requireContext2 = requireContext();
                                    o.d(requireContext2, "requireContext()");
                                    // The provider authority must be the package name plus
                                    // ".provider" to match the declared FileProvider.
                                    Uri uriForFile = FileProvider.a(requireContext, requireContext2.getPackageName() + ".provider").b(file);
                                    Intent intent2 = new Intent();
                                    intent2.putExtra("android.intent.extra.TEXT", ((MessageSection) homeSectionItem).message + "\n" + ((MessageSection) homeSectionItem).subtitle);
                                    intent2.setAction("android.intent.action.SEND");
                                    intent2.putExtra("android.intent.extra.STREAM", uriForFile);
                                    intent2.setType("image/*");
                                    // Flag 1 grants read permission on the content URI to the
                                    // receiving app.
                                    intent2.addFlags(1);
                                    startActivity(Intent.createChooser(intent2, getString(StringIds.share_result_chooser_title)));
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        o.n("firebaseAnalytics");
                        throw null;
                    }
                    break;
            }
        }
    }

    public final void signIn() {
        ComponentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            // Request code 1 identifies the sign-in result in the activity; nothing happens when
            // detached.
            fragmentActivity.startActivityForResult(h_2.z1(fragmentActivity).c(), 1);
        }
    }

    public static final void showLoading(HomeFragment homeFragment) {
        // Assigning replaces any earlier reference without dismissing it.
        homeFragment.loadingDialog = ProgressDialog.show(homeFragment.getContext(), "", homeFragment.getString(StringIds.text_loading), true);
    }

    /**
     * Insertion-ordered map from section id to its view, used to find the quote view for sharing.
     */
    public final Map<String, HomeSectionView> sectionViews = new LinkedHashMap<String, HomeSectionView>();
    public boolean resumePending;
    public HashMap cachedViews;
    public HomePresenter presenter;
    public FirebaseAnalytics analytics;
    public ProgressDialog loadingDialog;

}
