package app.quiz.previousverses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.IdResources;
import app.core.LayoutIds;

import app.model.Verse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousVersesDialog extends DialogFragment {
    public final List<Verse> verses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the framework, the dialog has lost its verses, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's context rather than the given inflater. Passing false
        // leaves attaching the view to the dialog.
        View inflate = LayoutInflater.from(getContext()).inflate(LayoutIds.dialog_previous_verses, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(IdResources.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The adapter shares this dialog's list, so the rows always reflect the list passed to the
        // constructor.
        recyclerView.setAdapter(new VersesAdapter(this.verses));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The list arrives through a constructor argument, not a Bundle, so a dialog rebuilt by the
     * framework with the constructor below has no verses.
     */
    public PreviousVersesDialog(List<Verse> list) {
        Intrinsics.checkNotNullParameter(list, "verseList");
        this.verses = list;
    }

    public PreviousVersesDialog() {
        this(new ArrayList<>());
    }
}
