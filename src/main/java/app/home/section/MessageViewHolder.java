/*
 * Holds the child views of a message row so binding code can reach them without repeated lookups.
 * The flag constructor either takes each view from its arguments or looks it up in the row by id,
 * then checks that every result is non-null, so a constructed holder keeps no null view.
 */
package app.home.section;

import app.core.IdResources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class MessageViewHolder extends BaseViewHolder {


    /**
     * The five references are fixed for the holder's life; rebinding a recycled holder reuses
     * them.
     */
    public final TextView textViewTitle;
    public final TextView textViewMessage;
    public final TextView textViewInfo;
    public final ImageView imageViewRightIcon;
    public final Button button;

    public MessageViewHolder(View view) {
        // 62 is 2+4+8+16+32, setting every flag bit, so all five views come from the row itself.
        this(view, null, null, null, null, null, 62);
    }

    public MessageViewHolder(View view,
                             TextView textViewTitle,
                             TextView textViewMessage,
                             TextView textViewInfo,
                             ImageView imageViewRightIcon,
                             Button button,
                             int defaultFlag) {
        super(view, null);
        // Flag bits: 2 title from text_view_subject, 4 message, 8 info, 16 right icon, 32 button
        // from button_action. A clear bit keeps the argument.
        if ((defaultFlag & 2) != 0) {
            textViewTitle = view.findViewById(IdResources.text_view_subject);
            Intrinsics.checkNotNullExpressionValue(textViewTitle, "itemView.text_view_subject");
        }

        if ((defaultFlag & 4) != 0) {
            textViewMessage = view.findViewById(IdResources.text_view_message);
            Intrinsics.checkNotNullExpressionValue(textViewMessage, "itemView.text_view_message");
        }

        if ((defaultFlag & 8) != 0) {
            textViewInfo = view.findViewById(IdResources.text_view_info);
            Intrinsics.checkNotNullExpressionValue(textViewInfo, "itemView.text_view_info");
        }

        if ((defaultFlag & 16) != 0) {
            imageViewRightIcon = view.findViewById(IdResources.image_view_right_icon);
            Intrinsics.checkNotNullExpressionValue(imageViewRightIcon, "itemView.image_view_right_icon");
        }

        if ((defaultFlag & 32) != 0) {
            button = view.findViewById(IdResources.button_action);
            Intrinsics.checkNotNullExpressionValue(button, "itemView.button_action");
        }

        // These checks run after the lookups, so a clear bit paired with a null argument throws
        // here, while a set bit whose id is absent has already thrown above.
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(textViewTitle, "textViewTitle");
        Intrinsics.checkNotNullParameter(textViewMessage, "textViewMessage");
        Intrinsics.checkNotNullParameter(textViewInfo, "textViewInfo");
        Intrinsics.checkNotNullParameter(imageViewRightIcon, "imageViewRightIcon");
        Intrinsics.checkNotNullParameter(button, "button");

        // The fields are final and set once, after all checks pass.
        this.textViewTitle = textViewTitle;
        this.textViewMessage = textViewMessage;
        this.textViewInfo = textViewInfo;
        this.imageViewRightIcon = imageViewRightIcon;
        this.button = button;
    }


}
