package app.home.section;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for the sign-in row; it keeps no child view references.
 */
public final class SignInViewHolder extends BaseViewHolder {

    public SignInViewHolder(View itemView) {
        super(itemView, null);
        // Java requires super to come first, so this check runs after the base constructor.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

}
