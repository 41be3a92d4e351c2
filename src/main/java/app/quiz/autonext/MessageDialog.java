/*
 * Dialog fragment that shows a single message from dialog_encourage over a transparent window and
 * dims the screen behind it. The text is fixed at construction and written into text_view_message
 * when the view is created. The no-argument constructor supplies an empty message for framework
 * recreation, and a dialog rebuilt that way dismisses itself in onCreate.
 */
package app.quiz.autonext;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.core.IdResources;
import app.core.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;

public final class MessageDialog extends DialogFragment {

    public final CharSequence message;

    public MessageDialog(CharSequence text) {
        super();
        Intrinsics.checkNotNullParameter(text, "text");
        this.message = text;
    }

    public MessageDialog() {
        this("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the framework, the dialog has lost its message and its timed dismiss, so it
        // closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View root = inflater.inflate(LayoutIds.dialog_encourage, container, false);

        final TextView messageView = root.findViewById(IdResources.text_view_message);
        Intrinsics.checkNotNullExpressionValue(messageView, "view.text_view_message");
        messageView.setText(message);

        // getDialog() is null when the fragment is not shown as a dialog, so each window access is
        // guarded.
        Dialog dialog1 = getDialog();
        final Window window = dialog1 == null ? null : dialog1.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the inflated layout draws a background.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        final Dialog dialog2 = getDialog();
        final Window window2 = dialog2 == null ? null : dialog2.getWindow();
        if (window2 != null) {
            // Content behind the dialog is dimmed to 0.75 on the 0-to-1 scale.
            window2.setDimAmount(0.75F);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
