/*
 * Hosts the recite list screen: a list of juz and surahs, plus a button to continue from the last
 * recited verse. When the view is created, it builds a ReciteViewModel from a screen component and
 * starts loading the list on the IO dispatcher. It also wires the RecyclerView and the button,
 * then observes the list and continue LiveData. Every onStart fetches the last verse again. Views
 * are reached through an id cache that is cleared when the view is destroyed.
 */
package app.recite.list;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.IdResources;
import app.core.LayoutIds;
import app.data.QuranPageGateway;
import app.data.RecitationHistoryRepository;
import app.data.SurahRepository;
import app.di.screen.ScreenComponentFactory;
import app.di.screen.ScreenComponentImpl;
import app.login.AuthSession;

import com.lorvevia.funmurojaah.recite.page.RecitePageActivity;

import dagger.internal.Preconditions;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ReciteListFragment extends Fragment implements View.OnClickListener {
    /**
     * Maps view ids to views from the current hierarchy. It is created on first lookup.
     */
    public HashMap viewCache;

    /**
     * Throws an uninitialized-property error naming "presenter" if called before onViewCreated has
     * assigned it.
     */
    public final ReciteViewModel getPresenter() {
        ReciteViewModel recitePresenter = this.presenter;
        if (recitePresenter != null) {
            return recitePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * A new view model is built each time the view is created.
     */
    public ReciteViewModel presenter;

    @Override
    public void onClick(View view) {
        // Only the continue button is handled; clicks from any other view are ignored.
        if (Intrinsics.areEqual(view, findCachedViewById(IdResources.button_continue))) {
            Intent intent = new Intent(this.requireContext(), RecitePageActivity.class);
            ReciteViewModel reciteViewModel = this.presenter;
            if (reciteViewModel != null) {
                // The last position is resolved at click time. It is sent under the
                // "STARTING_VERSE_BUNDLE_KEY" extra for RecitePageActivity.
                startActivity(intent.putExtra("STARTING_VERSE_BUNDLE_KEY", reciteViewModel.getLastRecitePosition()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragment_recite_list, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        ReciteViewModel reciteViewModel = this.presenter;
        if (reciteViewModel != null) {
            // This runs on every start, so the continue position is fetched again whenever the
            // screen comes back to the foreground. The work runs on the IO dispatcher in the view
            // model's lifecycle scope.
            BuildersKt.launch(reciteViewModel.lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchLastVerseCoroutine(reciteViewModel, null));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Application application = (Application) view.getContext().getApplicationContext();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The cast to ScreenComponentImpl exposes its appSubcomponent, accountComponent,
        // contextModule and lifecycle fields.
        ScreenComponentImpl component = (ScreenComponentImpl) ScreenComponentFactory.createScreenComponent(application, lifecycle);
        SurahRepository surahRepository = component.appSubcomponent.surahRepository();
        // Dagger's Preconditions throws with this message if a provider returns null; the same
        // guard repeats for each dependency below.
        Preconditions.checkNotNull(surahRepository, "Cannot return null from a non-@Nullable component method");
        QuranPageGateway quranPageRepository = component.appSubcomponent.quranPageGateway();
        Preconditions.checkNotNull(quranPageRepository, "Cannot return null from a non-@Nullable component method");
        RecitationHistoryRepository quranHistoryRepository = component.appSubcomponent.reciteRepository();
        Preconditions.checkNotNull(quranHistoryRepository, "Cannot return null from a non-@Nullable component method");
        AuthSession userFirebaseService = component.accountComponent.provideAuthSession();
        Preconditions.checkNotNull(userFirebaseService, "Cannot return null from a non-@Nullable component method");
        LifecycleCoroutineScope lifecycleScope = component.lifecycle;
        String language = component.contextModule.provideLanguage();
        Preconditions.checkNotNull(language, "Cannot return null from a non-@Nullable component method");
        this.presenter = new ReciteViewModel(surahRepository, quranPageRepository, quranHistoryRepository, userFirebaseService, lifecycleScope, language);
        ReciteViewModel reciteViewModel = this.presenter;
        if (reciteViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The list is requested before the observers are registered. This still works because
        // LiveData delivers its latest value to an observer once it becomes active.
        BuildersKt.launch(reciteViewModel.lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchItemListCoroutine(reciteViewModel, null));
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(IdResources.recycler_view_recite_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_recite_list");
        // The layout manager is set now; the adapter arrives later from ReciteListObserver.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        // Runtime permissions exist only from API 23; on older versions the storage permission is
        // granted at install. The request uses code 1.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }

        // The fragment is its own listener, and onClick filters by view.
        findCachedViewById(IdResources.button_continue).setOnClickListener(this);

        ((MutableLiveData) reciteViewModel.reciteListLiveData.getValue()).observe(this, new ReciteListObserver<>(this));
        // Both observers use this fragment as lifecycle owner. Updates arrive only while it is
        // started and stop when it is destroyed.
        reciteViewModel.getContinueLiveData().observe(this, new ContinueButtonObserver<>(this));
    }

    /**
     * Returns null when the fragment has no view, without caching anything. A lookup that finds no
     * view stores null, so the next call for that id searches again.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache makes a later view hierarchy look up fresh views instead of returning
        // detached ones.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
