package app.onboarding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.lorvevia.funmurojaah.widget.GoogleButton;

import l.z.c.o;

public final class OnBoardingViewHolder extends RecyclerView.ViewHolder {

    public final ImageView illustrationView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ViewGroup loginLayout;
    public final Button continueWithLoginButton;
    public final Button continueWithoutLoginButton;

    /**
     * The view parameters are ignored; the mask picks which views are found in itemView, and
     * OnBoardingAdapter passes 126 for all six.
     */
    public OnBoardingViewHolder(View view, ImageView imageViewIllustration, TextView textViewTitle, TextView textViewDescription, ViewGroup layoutLogin, Button buttonContinueWithLogin, Button buttonContinueWithoutLogin, int i) {
        super(view);
        // each set bit of the mask looks its view up from itemView; unset bits leave it null
        ImageView illustrationView = null;
        if ((i & 2) != 0) {
            illustrationView = (ImageView) view.findViewById(R.id.image_view_illustration);
            o.d(illustrationView, "itemView.image_view_illustration");
        }
        TextView titleView = null;
        if ((i & 4) != 0) {
            titleView = (TextView) view.findViewById(R.id.text_view_title);
            o.d(titleView, "itemView.text_view_title");
        }
        TextView descriptionView = null;
        if ((i & 8) != 0) {
            descriptionView = (TextView) view.findViewById(R.id.text_view_description);
            o.d(descriptionView, "itemView.text_view_description");
        }
        FrameLayout loginLayout = null;
        if ((i & 16) != 0) {
            loginLayout = (FrameLayout) view.findViewById(R.id.layout_login);
            o.d(loginLayout, "itemView.layout_login");
        }
        // The login button must be a GoogleButton in the layout, or the cast fails.
        GoogleButton continueWithLoginButton = null;
        if ((i & 32) != 0) {
            continueWithLoginButton = (GoogleButton) view.findViewById(R.id.button_continue_with_login);
            o.d(continueWithLoginButton, "itemView.button_continue_with_login");
        }
        Button continueWithoutLoginButton = null;
        if ((i & 64) != 0) {
            continueWithoutLoginButton = (Button) view.findViewById(R.id.button_continue_without_login);
            o.d(continueWithoutLoginButton, "itemView.button_continue_without_login");
        }
        // Any view left unset by the mask fails its null check here.
        o.e(view, "itemView");
        o.e(illustrationView, "imageViewIllustration");
        o.e(titleView, "textViewTitle");
        o.e(descriptionView, "textViewDescription");
        o.e(loginLayout, "layoutLogin");
        o.e(continueWithLoginButton, "buttonContinueWithLogin");
        o.e(continueWithoutLoginButton, "buttonContinueWithoutLogin");
        this.illustrationView = illustrationView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.loginLayout = loginLayout;
        this.continueWithLoginButton = continueWithLoginButton;
        this.continueWithoutLoginButton = continueWithoutLoginButton;
    }
}
