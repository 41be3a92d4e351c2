/*
 * Shows one day's recitation history, chosen by an offset in days back from today, with arrows to
 * step between days, a list of entries, and an empty state with a start button or a sign-in
 * button. Changing the day offset, starting while visible, becoming visible after a deferred
 * start, or a login change each launches FetchHistoryCoroutine on the IO dispatcher. Results come
 * back through the view model's state and history live data, which LoadingStateObserver and
 * HistoryListObserver turn into the progress dialog and the list. The view model is built in
 * onViewCreated, so a fetch attempted before that throws for the uninitialized presenter.
 */
package app.recite.history;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;
import app.core.common.util.SignInResultKt;
import dagger.internal.Preconditions;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ErrorListener;
import app.core.ColorRes;
import app.core.IdResources;
import app.core.LayoutIds;
import app.core.StringIds;
import app.data.QuranPageGateway;
import app.data.RecitationHistoryRepository;
import app.data.SurahRepository;
import app.di.screen.ScreenComponentFactory;
import app.di.screen.ScreenComponentImpl;
import app.listeners.LoginChangeListener;
import app.login.AuthSession;
import app.model.VerseMetaData;
import app.ui.adapter.Dimension;

import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class HistoryFragment extends Fragment implements View.OnClickListener, LoginChangeListener {
    /**
     * Reflective property reference that the dayBefore delegate needs for getValue and setValue;
     * index 0 is its only entry.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(HistoryFragment.class, "dayBefore", "getDayBefore()I", 0))};
    /**
     * Observable delegate for the day offset; every write goes through it so afterChange can
     * refresh the header, the arrows and the data.
     */
    public final ReadWriteProperty dayBefore;
    public HistoryViewModel presenter;
    /**
     * Set by showProgressDialog and dismissed by LoadingStateObserver or onDestroy.
     */
    public ProgressDialog progressDialog;
    /**
     * Id-to-view cache for findCachedViewById, created lazily and cleared when the view is
     * destroyed.
     */
    public HashMap viewCache;

    /**
     * Set when onStart runs while the fragment is hidden, so the first fetch waits until
     * onHiddenChanged reports the fragment visible.
     */
    public boolean pendingStart = false;

    /**
     * Static so the state observer can open the dialog; the dialog is indeterminate, has an empty
     * title and shows the loading text.
     */
    public static final void showProgressDialog(HistoryFragment fragment) {
        fragment.progressDialog = ProgressDialog.show(fragment.requireContext(), "", fragment.getString(StringIds.text_loading), true);
    }

    public final int getDayBefore() {
        ReadWriteProperty delegate = this.dayBefore;
        KProperty property = delegatedProperties[0];
        // Unboxes the Integer held by the delegate; the initial value is 0.
        return ((Number) delegate.getValue(this, property)).intValue();
    }

    // Day 0 is today and day 7 the oldest one that can be reached
    public final void updateNavigationArrows() {
        int activeColor = ContextCompat.getColor(this.requireContext(), ColorRes.colorPrimaryDark);
        int inactiveColor = ContextCompat.getColor(this.requireContext(), ColorRes.indicatorInactive);
        ImageView imageView;
        // At day 0 only the next arrow is disabled, and at day 7 only the previous one; other days
        // enable and tint both arrows. So going from day 1 to day 0, the previous arrow keeps the
        // enabled state that day 1 gave it.
        switch (this.getDayBefore()) {
            case 0:
                imageView = (ImageView) findCachedViewById(IdResources.image_view_next);
                imageView.setEnabled(false);
                imageView.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN);
                break;
            case 7:
                imageView = (ImageView) findCachedViewById(IdResources.image_view_prev);
                imageView.setEnabled(false);
                imageView.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN);
                break;
            default:
                ImageView nextView = (ImageView) findCachedViewById(IdResources.image_view_next);
                nextView.setEnabled(true);
                nextView.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
                imageView = (ImageView) findCachedViewById(IdResources.image_view_prev);
                imageView.setEnabled(true);
                imageView.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public final void updateDateText() {
        String dateText;
        Calendar calendar;
        // Days 0 and 1 use the today and yesterday strings. Any other offset subtracts that many
        // days from now, so an offset of 3 shows the date three days ago as day, full month name
        // and four-digit year, with US English month names.
        switch (this.getDayBefore()) {
            case 0:
                dateText = this.getString(StringIds.text_today);
                break;
            case 1:
                dateText = this.getString(StringIds.text_yesterday);
                break;
            default:
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -this.getDayBefore());
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
                Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
                dateText = dateFormat.format(calendar.getTime());
        }

        TextView dateView = (TextView) this.findCachedViewById(IdResources.text_view_date);
        Intrinsics.checkNotNullExpressionValue(dateView, "text_view_date");
        dateView.setText(dateText);
    }

    @Override
    public void onClick(View view) {
        // Prev moves one day further back and next moves one day forward. Neither step clamps, so
        // the 0 to 7 range depends on updateNavigationArrows disabling the arrow at each end.
        if (Intrinsics.areEqual(view, this.findCachedViewById(IdResources.image_view_prev))) {
            this.dayBefore.setValue(this, delegatedProperties[0], this.getDayBefore() + 1);
        } else if (Intrinsics.areEqual(view, this.findCachedViewById(IdResources.image_view_next))) {
            this.dayBefore.setValue(this, delegatedProperties[0], this.getDayBefore() - 1);
        } else if (Intrinsics.areEqual(view, this.findCachedViewById(IdResources.button_action))) {

            HistoryViewModel presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }

            // Reads the current value of the last verse live data and resolves it through
            // the repository before using its surah and ayah numbers.
            VerseMetaData verse = (VerseMetaData) ((MutableLiveData) presenter.lastVerseLiveData.getValue()).getValue();
            verse = presenter.surahRepository.resolveVerse(verse);
            Dimension startingVerse = new Dimension(verse.surahNumber, verse.ayahNumber);

            // The Dimension carries the surah and ayah numbers into the recite page as its
            // starting verse.
            this.startActivity((new Intent(this.requireContext(), RecitePageActivity.class)).putExtra("STARTING_VERSE_BUNDLE_KEY", startingVerse));

        } else if (Intrinsics.areEqual(view, this.findCachedViewById(IdResources.button_login))) {
            ComponentActivity activity = this.getActivity();
            if (activity != null) {
                // Started from the activity, so the sign-in result with request code 1 goes to the
                // activity's result handling.
                activity.startActivityForResult(SignInResultKt.signInClient(activity).getSignInIntent(), 1);
            }
        }

    }

    /**
     * Looks a view up once per view hierarchy and caches it by id. Returns null when the fragment
     * has no view, and an id that found nothing is looked up again on the next call, because the
     * cached null reads as a miss.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Fetches the day currently shown; the coroutine runs in the view model's lifecycle scope on
     * the IO dispatcher.
     */
    public final void doOnStart() {
        HistoryViewModel presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            int day = this.getDayBefore();
            BuildersKt.launch(presenter.lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchHistoryCoroutine(presenter, day, null));
        }
    }

    @Override
    public void onLoginChange() {
        // A sign-in or sign-out reloads the current day, so the list or the login prompt matches
        // the new account state.
        this.doOnStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs the fetch deferred by onStart once and clears the flag, so later show events do not
        // fetch again.
        if (!hidden) {
            if (pendingStart) {
                pendingStart = !pendingStart;
                this.doOnStart();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A hidden fragment skips fetching on start. ReciteFragment adds this fragment hidden, so
        // without the flag its first load would wait for a day change or a login change.
        if (!isHidden()) {
            this.doOnStart();
        } else {
            pendingStart = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the cached views belong to the destroyed hierarchy; a new view would
        // otherwise resolve to stale views.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissed here so a dialog still open when the fragment is destroyed does not outlive
        // it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(LayoutIds.fragment_recite_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Application application = (Application) view.getContext().getApplicationContext();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The screen component is tied to this fragment's lifecycle, and its lifecycle coroutine
        // scope becomes the view model's scope.
        ScreenComponentImpl component = (ScreenComponentImpl) ScreenComponentFactory.createScreenComponent(application, lifecycle);
        SurahRepository surahRepository = component.appSubcomponent.surahRepository();
        Preconditions.checkNotNull(surahRepository, "Cannot return null from a non-@Nullable component method");
        RecitationHistoryRepository quranHistoryRepository = component.appSubcomponent.reciteRepository();
        Preconditions.checkNotNull(quranHistoryRepository, "Cannot return null from a non-@Nullable component method");
        QuranPageGateway quranPageRepository = component.appSubcomponent.quranPageGateway();
        Preconditions.checkNotNull(quranPageRepository, "Cannot return null from a non-@Nullable component method");
        AuthSession userFirebaseService = component.accountComponent.provideAuthSession();
        Preconditions.checkNotNull(userFirebaseService, "Cannot return null from a non-@Nullable component method");
        ErrorListener throwableRecorder = component.errorHandlerProvider.get();
        LifecycleCoroutineScope lifecycleCoroutineScope = component.lifecycle;
        this.presenter = new HistoryViewModel(surahRepository, quranHistoryRepository, quranPageRepository, userFirebaseService, throwableRecorder, lifecycleCoroutineScope);
        // Header and arrows are drawn here for the initial day 0; afterChange redraws them on
        // later changes.
        this.updateDateText();
        this.updateNavigationArrows();
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(IdResources.recycler_view_history);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_history");
        context = this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // All four clickable views share this fragment as their listener, and onClick tells them
        // apart by comparing against the cached views.
        this.findCachedViewById(IdResources.image_view_prev).setOnClickListener(this);
        this.findCachedViewById(IdResources.image_view_next).setOnClickListener(this);
        this.findCachedViewById(IdResources.button_action).setOnClickListener(this);
        this.findCachedViewById(IdResources.button_login).setOnClickListener(this);
        HistoryViewModel presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            // Both observers use the view's lifecycle as owner, so they stop receiving updates when
            // the view is destroyed.
            presenter.getStateLiveData().observe(getViewLifecycleOwner(), new LoadingStateObserver<Object>(this));
            presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            } else {
                presenter.getHistoryLiveData().observe(getViewLifecycleOwner(), new HistoryListObserver<Object>(this));
            }
        }
    }

    public HistoryFragment() {
        super();
        Integer initialValue = 0;
        // Changing the day refreshes the header, the arrows and the history list
        this.dayBefore = new ObservableProperty(initialValue) {
            @Override
            public void afterChange(KProperty property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                int newDay = ((Number) newValue).intValue();
                updateDateText();
                updateNavigationArrows();
                HistoryViewModel presenter = HistoryFragment.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                } else {
                    BuildersKt.launch(presenter.lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new FetchHistoryCoroutine(presenter, newDay, null));
                }
            }
        };
    }
}
