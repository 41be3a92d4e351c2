/*
 * Drives the home screen. It builds a presenter from the screen's dependency component and renders
 * the section list and loading state through LiveData observers. Taps on sections become sign-in,
 * section reloads, activity launches, analytics events or a screenshot share. onViewCreated must
 * run first: it creates the presenter and analytics that later handlers read, and those handlers
 * throw when either is missing. doOnStart refreshes the signed-in header and, when the presenter's
 * language still matches the current one, shows loading and launches a coroutine that fetches the
 * sections. Views are looked up through a per-view cache that onDestroyView empties.
 */
package app.home;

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
import app.data.RecitationHistoryRepository;
import app.data.SurahRepository;
import app.data.WhatSurahRepository;
import app.di.screen.ScreenComponentFactory;
import app.home.sections.ErrorSection;
import app.home.sections.MessageSection;
import app.home.sections.ProgressSection;
import app.home.sections.SignInSection;
import app.home.sections.SectionItem;
import app.home.section.HomeSectionView;
import app.home.section.HomeSectionViewListener;
import app.listeners.LoginChangeListener;
import app.model.VerseMetaData;
import app.quiz.QuizData;
import app.login.AuthSession;
import app.kudos.KudosRepository;
import account.splash.SplashMessageRepository;
import app.ui.adapter.Dimension;
import app.callback.ErrorListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvevia.funmurojaah.guess_surah.GuessSurahActivity;
import com.lorvevia.funmurojaah.quiz.QuizActivity;
import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;
import com.lorvevia.funmurojaah.settings.SettingsActivity;

import com.bumptech.glide.Glide;
import app.core.common.util.SignInResultKt;
import com.google.firebase.auth.FirebaseUser;

import app.core.common.util.ViewsKt;
import app.di.screen.ScreenComponentImpl;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Acts as its own click listener for the sign-in and settings buttons, as the listener for the
 * section views that SectionsObserver creates, and as a LoginChangeListener.
 */
public final class HomeFragment extends Fragment implements View.OnClickListener, HomeSectionViewListener, LoginChangeListener {

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Activity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Application application = requireActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // A new screen component is built each time the view is created, bound to this fragment's
        // lifecycle. The cast is needed because accountComponent, appSubcomponent and the other
        // modules are read directly as fields.
        ScreenComponentImpl component = (ScreenComponentImpl) ScreenComponentFactory.createScreenComponent(application, lifecycle);
        SplashMessageRepository splashMessageRepository = component.accountComponent.provideSplashMessageRepository();
        // Each Preconditions.checkNotNull throws at once if a provider returned null, so the
        // presenter is never built with a missing dependency.
        Preconditions.checkNotNull(splashMessageRepository, "Cannot return null from a non-@Nullable component method");
        WhatSurahRepository whatSurahRepository = component.appSubcomponent.whatSurahRepository();
        Preconditions.checkNotNull(whatSurahRepository, "Cannot return null from a non-@Nullable component method");
        QuranPageGateway quranPageGateway = component.appSubcomponent.quranPageGateway();
        Preconditions.checkNotNull(quranPageGateway, "Cannot return null from a non-@Nullable component method");
        RecitationHistoryRepository recitationSource = component.appSubcomponent.reciteRepository();
        Preconditions.checkNotNull(recitationSource, "Cannot return null from a non-@Nullable component method");
        RecitationHistoryRepository lastReadSource = component.appSubcomponent.reciteRepository();
        Preconditions.checkNotNull(lastReadSource, "Cannot return null from a non-@Nullable component method");
        QuizRemoteDataSource quizRemoteDataSource = component.appSubcomponent.fennoriaManager();
        Preconditions.checkNotNull(quizRemoteDataSource, "Cannot return null from a non-@Nullable component method");
        SurahRepository surahRepository = component.appSubcomponent.surahRepository();
        Preconditions.checkNotNull(surahRepository, "Cannot return null from a non-@Nullable component method");
        KudosRepository kudosRepository = component.accountComponent.provideKudosRepository();
        Preconditions.checkNotNull(kudosRepository, "Cannot return null from a non-@Nullable component method");
        AuthSession authSession = component.accountComponent.provideAuthSession();
        Preconditions.checkNotNull(authSession, "Cannot return null from a non-@Nullable component method");
        ErrorListener errorListener = component.errorHandlerProvider.get();
        LifecycleCoroutineScope lifecycleScope = component.lifecycle;
        Application componentApplication = component.contextModule.provideApplication();
        Preconditions.checkNotNull(componentApplication, "Cannot return null from a non-@Nullable component method");
        // reciteRepository() is fetched twice, as recitationSource and lastReadSource, for the two argument positions.
        this.presenter = new HomePresenter(splashMessageRepository, whatSurahRepository, quranPageGateway, recitationSource, lastReadSource, quizRemoteDataSource, surahRepository, kudosRepository, authSession, errorListener, lifecycleScope, componentApplication);
        // logAppVersion supplies the FirebaseAnalytics instance that onItemSelected later uses for
        // its user_click events.
        this.analytics = component.logAppVersion();
        HomePresenter homePresenter = this.presenter;
        String string = getString(StringIds.language);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.language)");
        // The language captured here is compared with the current language string in doOnStart,
        // and sections are fetched only while the two match.
        homePresenter.language = string;
        // Both buttons go to onClick, which tells them apart by comparing the clicked view with
        // the cached views.
        this.findCachedViewById(IdResources.button_sign_in).setOnClickListener(this);
        this.findCachedViewById(IdResources.image_view_settings).setOnClickListener(this);
        // Page state drives the loading dialog. Because the fragment is the lifecycle owner, these
        // observers stay registered until the fragment itself is destroyed.
        homePresenter.getPageLiveData().observe(this, new LoadingObserver(this));
        homePresenter.sectionsLiveData.observe(this, new SectionsObserver(this));
        // The today-challenge state and the kudos state both go to HomeStateObserver and differ
        // only in the first argument, 0 or 1.
        homePresenter.todayChallengeLiveData.observe(this, new HomeStateObserver(0, this));
        homePresenter.kudosSectionLiveData.observe(this, new HomeStateObserver(1, this));
    }

    /**
     * Returns the view with the given id from the current root view and memoises each lookup in
     * cachedViews. When there is no root view it returns null and caches nothing. A null result
     * from findViewById is stored, but because it is null the view is searched for again on the
     * next call.
     */
    public View findCachedViewById(int id) {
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
        // Emptying the cache stops later lookups from returning views of the destroyed hierarchy
        // once a new view is created.
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    @Override
    public void onClick(View view) {
        // The clicked view is compared with the cached button views; a click from any other view
        // does nothing.
        if (Intrinsics.areEqual(view, findCachedViewById(IdResources.button_sign_in))) {
            signIn();
        } else if (Intrinsics.areEqual(view, findCachedViewById(IdResources.image_view_settings))) {
            startActivity(new Intent(getContext(), SettingsActivity.class));
        }
    }

    @Override
    public void onLoginChange() {
        // A login change re-runs the start routine, so the header and the sections reflect the new
        // user.
        doOnStart();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragment_home, container, false);
    }

    public void onDestroy() {
        // Dismissing here keeps a loading dialog from outliving the fragment.
        super.onDestroy();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    public final void doOnStart() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
        FirebaseUser user = firebaseAuth.getCurrentUser();
        // With no current Firebase user, group_logout is shown and group_login is hidden. The
        // signed-in branch does the reverse and also fills in the photo and the greeting.
        if (user == null) {
            Group group_logout = ((Group) findCachedViewById(IdResources.group_logout));
            Intrinsics.checkNotNullExpressionValue(group_logout, "group_logout");
            group_logout.setVisibility(View.VISIBLE);
            Group group_login = (Group) findCachedViewById(IdResources.group_login);
            Intrinsics.checkNotNullExpressionValue(group_login, "group_login");
            group_login.setVisibility(View.GONE);
        } else {
            Uri uri = user.getPhotoUrl();
            if (uri == null) {
                // When the user has no profile photo, an avatar image URL is built instead, with
                // the display name passed as the name query parameter.
                uri = Uri.parse("https://ui-avatars.com/api/").buildUpon().appendQueryParameter("name", user.getDisplayName()).build();
            }
            ImageView photoView = (ImageView) findCachedViewById(IdResources.image_view_photo);
            // Glide is bound to this fragment, so the load follows the fragment's lifecycle;
            // circleCrop crops the image to a circle.
            Glide.with(this).load(uri).circleCrop().into(photoView);
            TextView text_view_greeting = (TextView) findCachedViewById(IdResources.text_view_greeting);
            Intrinsics.checkNotNullExpressionValue(text_view_greeting, "text_view_greeting");
            // The greeting string resource is formatted with the display name as its argument.
            text_view_greeting.setText(getString(StringIds.home_greeting, user.getDisplayName()));
            Group group_logout = (Group) findCachedViewById(IdResources.group_logout);
            Intrinsics.checkNotNullExpressionValue(group_logout, "group_logout");
            group_logout.setVisibility(View.GONE);
            Group group_login = (Group) findCachedViewById(IdResources.group_login);
            Intrinsics.checkNotNullExpressionValue(group_login, "group_login");
            group_login.setVisibility(View.VISIBLE);
        }
        // The nested checks below throw UninitializedPropertyAccessException when the presenter or
        // its language is unset, which is the case if this runs before onViewCreated.
        HomePresenter homePresenter = this.presenter;
        if (homePresenter != null) {
            String str = homePresenter.language;
            if (str != null) {
                // Loading and fetching happen only when the stored language equals the current
                // language string. On a mismatch the method returns without fetching anything.
                if (Intrinsics.areEqual(str, getString(StringIds.language))) {
                    HomePresenter currentPresenter = this.presenter;
                    if (currentPresenter != null) {
                        // Setting HomeDefaultState first makes LoadingObserver show the dialog.
                        // The fetch coroutine then starts on the main dispatcher inside the
                        // presenter's lifecycle scope.
                        currentPresenter.getPageLiveData().setValue(HomeDefaultState.INSTANCE);
                        BuildersKt.launch(currentPresenter.lifecycleCoroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new FetchSections(currentPresenter).fetchSections(scope, continuation));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("homePresenter");
                        throw null;
                    }
                } else {
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("language");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("homePresenter");
            throw null;
        }
    }

    public void onStart() {
        super.onStart();
        // A start while hidden defers the refresh, and resumePending records that it is owed.
        if (!isHidden()) {
            doOnStart();
        } else {
            this.resumePending = true;
        }
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && this.resumePending) {
            // resumePending is true at this point, so negating it clears the flag. The deferred
            // refresh therefore runs once per hidden start.
            this.resumePending = !this.resumePending;
            doOnStart();
        }
    }

    @Override
    public void onMoreClicked(String sectionId) {
        Intrinsics.checkNotNullParameter(sectionId, "sectionId");
        // Only kudos-section is handled. The hash chooses the case and equals() confirms the exact
        // id, so any other id falls through to break and does nothing.
        switch (sectionId.hashCode()) {
            case -1662751818:
                if (sectionId.equals("kudos-section")) {
                    HomePresenter homePresenter = this.presenter;
                    if (homePresenter != null) {
                        // Sending kudos needs a signed-in user; without one, sign-in is started
                        // instead.
                        if (homePresenter.userFirebaseService.isSignedIn()) {
                            FragmentManager fragmentManager = requireFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireFragmentManager()");
                            // Any dialog already attached under this tag is removed before the new
                            // one is shown under the same tag.
                            Fragment existingDialog = fragmentManager.findFragmentByTag("fragment_send_kudos");
                            if (existingDialog != null) {
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                transaction.remove(existingDialog);
                                transaction.commit();
                            }
                            HomePresenter currentPresenter = this.presenter;
                            if (currentPresenter != null) {
                                new KudosDialogFragment(currentPresenter).show(fragmentManager, "fragment_send_kudos");
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("homePresenter");
                            throw null;
                        }
                        signIn();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("homePresenter");
                    throw null;
                }
                break;
        }
    }

    @Override
    public void onItemSelected(String sectionId, SectionItem homeSectionItem) {
        FirebaseAnalytics firebaseAnalytics;
        Bundle bundle;
        Intrinsics.checkNotNullParameter(sectionId, "sectionId");
        Intrinsics.checkNotNullParameter(homeSectionItem, "homeSectionItem");
        // A sign-in item always starts sign-in regardless of section.
        if (Intrinsics.areEqual(homeSectionItem, SignInSection.instance)) {
            signIn();
        } else if (Intrinsics.areEqual(homeSectionItem, ErrorSection.instance)) {
            // An error item retries only the section it belongs to. It sets the loading state and
            // relaunches that section's reload; any other section id does nothing.
            switch (sectionId.hashCode()) {
                case -1662751818:
                    if (sectionId.equals("kudos-section")) {
                        HomePresenter homePresenter = this.presenter;
                        if (homePresenter != null) {
                            homePresenter.getPageLiveData().setValue(HomeDefaultState.INSTANCE);
                            BuildersKt.launch(homePresenter.lifecycleCoroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new ReloadKudosSection(homePresenter).reloadKudosSection(continuation));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("homePresenter");
                        throw null;
                    }
                    break;
                case -1282524177:
                    if (sectionId.equals("today-challenge-section")) {
                        HomePresenter homePresenter = this.presenter;
                        if (homePresenter != null) {
                            homePresenter.getPageLiveData().setValue(HomeDefaultState.INSTANCE);
                            BuildersKt.launch(homePresenter.lifecycleCoroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new ReloadTodayChallengeSection(homePresenter).reloadTodayChallengeSection(continuation));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("homePresenter");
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
                        // Within the today-challenge section, the progress item's id selects
                        // recitation, the quiz, or nothing at all for any other id.
                        if (Intrinsics.areEqual(section.id, "today-challenge-recite")) {
                            HomePresenter homePresenter = this.presenter;
                            if (homePresenter != null) {
                                // Recitation starts at the presenter's next verse, so surah 2 ayah
                                // 5 gives Dimension(2, 5). With no value yet it starts at
                                // Dimension(1, 1).
                                verseMetaData = homePresenter.nextVerseLiveData.getValue();
                                if (verseMetaData != null) {
                                    startingVerse = new Dimension(verseMetaData.surahNumber, verseMetaData.ayahNumber);
                                } else {
                                    startingVerse = new Dimension(1, 1);
                                }
                                putExtra = new Intent(requireContext(), RecitePageActivity.class).putExtra("STARTING_VERSE_BUNDLE_KEY", startingVerse);
                                startActivity(putExtra);
                                // After the launch, a user_click event records the item name, with
                                // the section's progress as quantity.
                                firebaseAnalytics = this.analytics;
                                if (firebaseAnalytics != null) {
                                    bundle = new Bundle();
                                    bundle.putString("item_name", "recite challenge");
                                    bundle.putInt("quantity", section.progress);
                                    firebaseAnalytics.logEvent("user_click", bundle);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("homePresenter");
                            throw null;
                        } else if (Intrinsics.areEqual(section.id, "today-challenge-fennoria")) {
                            HomePresenter homePresenter = this.presenter;
                            if (homePresenter != null) {
                                // The quiz starts at the start of today's challenge range, with
                                // the ayah passed minus one: ayah 7 goes into QuizData as 6.
                                verseMetaData = homePresenter.fennoriaRepository.getChallengeRange(homePresenter.today()).start;
                                Intent intent = new Intent(getContext(), QuizActivity.class);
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
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("homePresenter");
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
                        // A message item in today-challenge opens the guess-surah screen, while
                        // one in quote-section shares the quote.
                        startActivity(new Intent(requireContext(), GuessSurahActivity.class));
                    }
                    break;
                case 1132160148:
                    if (sectionId.equals("quote-section")) {
                        // The share is logged before the screenshot is taken. The event is
                        // therefore recorded even when the section view or its recycler view is
                        // missing and nothing gets shared.
                        firebaseAnalytics = this.analytics;
                        if (firebaseAnalytics != null) {
                            bundle = new Bundle();
                            bundle.putString("item_name", "share quote");
                            bundle.putString("quote_source", ((MessageSection) homeSectionItem).subtitle);
                            firebaseAnalytics.logEvent("user_click", bundle);
                            HomeSectionView homeSectionView = this.sectionViews.get("quote-section");
                            if (homeSectionView != null) {
                                View findViewById = homeSectionView.findViewById(IdResources.recycler_view);
                                if (findViewById != null) {
                                    // A screenshot of the quote list, taken with the whitePrimary
                                    // colour, is written to one fixed file name in the app's
                                    // external pictures directory on every share.
                                    File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "quote_screenshot.jpg");
                                    ViewsKt.writeToFile(file, ViewsKt.getScreenshotFromView(findViewById, ContextCompat.getColor(requireContext(), ColorRes.whitePrimary)));

                                    Context requireContext = requireContext();
                                    Context packageContext = requireContext();
                                    Intrinsics.checkNotNullExpressionValue(packageContext, "requireContext()");
                                    // The authority must match a FileProvider declared for this
                                    // package, here the package name plus .provider, and the file
                                    // must lie in a path that provider exposes.
                                    Uri uriForFile = FileProvider.getUriForFile(requireContext, packageContext.getPackageName() + ".provider", file);
                                    Intent shareIntent = new Intent();
                                    // The shared text is the quote message followed by its
                                    // subtitle on the next line, sent along with the image stream.
                                    shareIntent.putExtra("android.intent.extra.TEXT", ((MessageSection) homeSectionItem).message + "\n" + ((MessageSection) homeSectionItem).subtitle);
                                    shareIntent.setAction("android.intent.action.SEND");
                                    shareIntent.putExtra("android.intent.extra.STREAM", uriForFile);
                                    shareIntent.setType("image/*");
                                    // Grants read permission on the content URI to the receiving
                                    // app.
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // A chooser lets the user pick the receiving app and is titled
                                    // with the share chooser string.
                                    startActivity(Intent.createChooser(shareIntent, getString(StringIds.share_result_chooser_title)));
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    break;
            }
        }
    }

    public final void signIn() {
        // Without a host activity nothing happens. The intent is started on the activity with
        // request code 1, so the result goes to the activity's onActivityResult, not to this
        // fragment.
        ComponentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            fragmentActivity.startActivityForResult(SignInResultKt.signInClient(fragmentActivity).getSignInIntent(), 1);
        }
    }

    /**
     * Static so that LoadingObserver can call it with the fragment. The dialog is indeterminate,
     * with an empty title and the loading text as its message.
     */
    public static final void showLoading(HomeFragment homeFragment) {
        // An earlier dialog is dismissed before its reference is replaced, so none is left showing.
        if (homeFragment.loadingDialog != null) {
            homeFragment.loadingDialog.dismiss();
        }
        homeFragment.loadingDialog = ProgressDialog.show(homeFragment.getContext(), "", homeFragment.getString(StringIds.text_loading), true);
    }

    /**
     * Section views keyed by section id in insertion order. SectionsObserver fills it and quote
     * sharing reads it; a repeated id replaces the earlier view.
     */
    public final Map<String, HomeSectionView> sectionViews = new LinkedHashMap<String, HomeSectionView>();
    /**
     * Set by onStart when the fragment was hidden; cleared in onHiddenChanged when the deferred
     * doOnStart runs.
     */
    public boolean resumePending;
    /**
     * Map from view id to view, created on the first lookup and emptied in onDestroyView.
     */
    public HashMap cachedViews;
    /**
     * Set in onViewCreated; handlers that find it null throw instead of acting.
     */
    public HomePresenter presenter;
    public FirebaseAnalytics analytics;
    /**
     * The current loading dialog: showLoading replaces it, and LoadingObserver or onDestroy
     * dismisses it.
     */
    public ProgressDialog loadingDialog;

}
