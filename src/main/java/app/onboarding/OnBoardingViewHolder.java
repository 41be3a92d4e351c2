/*
 * Holds the six views of one onboarding page so that binding does no repeated lookups. For each
 * view, the constructor takes either its argument or, when that view's mask bit is set, the result
 * of findViewById on the item view. Only after all six choices does it null-check them and store
 * them in final fields, so the constructor either throws or returns a holder with every field set.
 */
package app.onboarding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.funmurojaah.R;

import com.lorvevia.funmurojaah.widget.GoogleButton;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingViewHolder extends RecyclerView.ViewHolder {

    public final ImageView illustrationView;
    public final TextView titleView;
    public final TextView descriptionView;
    /**
     * Typed as ViewGroup, but a lookup casts it to FrameLayout; the adapter switches it between
     * VISIBLE and GONE.
     */
    public final ViewGroup loginLayout;
    /**
     * Given a click listener when the holder is created, and hidden on pages without login data.
     */
    public final Button continueWithLoginButton;
    /**
     * Shown only when the page's login data has requiresLogin set.
     */
    public final Button continueWithoutLoginButton;

    /**
     * The mask picks which views are found in itemView instead of taken from the parameters, and
     * OnBoardingAdapter passes 126 for all six.
     */
    public OnBoardingViewHolder(View view, ImageView imageViewIllustration, TextView textViewTitle, TextView textViewDescription, ViewGroup layoutLogin, Button buttonContinueWithLogin, Button buttonContinueWithoutLogin, int mask) {
        super(view);
        // each set bit of the mask looks its view up from itemView; unset bits keep the argument
        ImageView illustrationView = imageViewIllustration;
        // Bits run 2 illustration, 4 title, 8 description, 16 login layout, 32
        // continue-with-login, 64 continue-without-login; for example, mask 6 looks up only the
        // first two, and the other four must be passed in.
        if ((mask & 2) != 0) {
            illustrationView = view.findViewById(R.id.image_view_illustration);
            // A missing id makes this throw, with a message naming
            // itemView.image_view_illustration.
            Intrinsics.checkNotNullExpressionValue(illustrationView, "itemView.image_view_illustration");
        }
        TextView titleView = textViewTitle;
        if ((mask & 4) != 0) {
            titleView = view.findViewById(R.id.text_view_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.text_view_title");
        }
        TextView descriptionView = textViewDescription;
        if ((mask & 8) != 0) {
            descriptionView = view.findViewById(R.id.text_view_description);
            Intrinsics.checkNotNullExpressionValue(descriptionView, "itemView.text_view_description");
        }
        ViewGroup loginLayout = layoutLogin;
        if ((mask & 16) != 0) {
            // Throws ClassCastException if the view with id layout_login is not a FrameLayout.
            loginLayout = (FrameLayout) view.findViewById(R.id.layout_login);
            Intrinsics.checkNotNullExpressionValue(loginLayout, "itemView.layout_login");
        }
        Button continueWithLoginButton = buttonContinueWithLogin;
        if ((mask & 32) != 0) {
            // The GoogleButton cast is assignable to Button, so a view with this id that is not a
            // GoogleButton fails here.
            continueWithLoginButton = (GoogleButton) view.findViewById(R.id.button_continue_with_login);
            Intrinsics.checkNotNullExpressionValue(continueWithLoginButton, "itemView.button_continue_with_login");
        }
        Button continueWithoutLoginButton = buttonContinueWithoutLogin;
        if ((mask & 64) != 0) {
            continueWithoutLoginButton = view.findViewById(R.id.button_continue_without_login);
            Intrinsics.checkNotNullExpressionValue(continueWithoutLoginButton, "itemView.button_continue_without_login");
        }
        // Any view neither passed nor looked up fails its null check here.
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(illustrationView, "imageViewIllustration");
        Intrinsics.checkNotNullParameter(titleView, "textViewTitle");
        Intrinsics.checkNotNullParameter(descriptionView, "textViewDescription");
        Intrinsics.checkNotNullParameter(loginLayout, "layoutLogin");
        Intrinsics.checkNotNullParameter(continueWithLoginButton, "buttonContinueWithLogin");
        Intrinsics.checkNotNullParameter(continueWithoutLoginButton, "buttonContinueWithoutLogin");
        this.illustrationView = illustrationView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.loginLayout = loginLayout;
        this.continueWithLoginButton = continueWithLoginButton;
        this.continueWithoutLoginButton = continueWithoutLoginButton;
    }
}
