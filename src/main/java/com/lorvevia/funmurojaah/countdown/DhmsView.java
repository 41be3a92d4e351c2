package com.lorvevia.funmurojaah.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvevia.funmurojaah.R;

import app.ui.binding.QuadTextBinding;

/**
 * Shows a countdown as day, hour, minute and second fields (view_dhms); DhmsBinder fills them on
 * every tick and CountdownFinisher zeroes them at the end.
 */
public final class DhmsView extends FrameLayout {
    public final QuadTextBinding binding;

    public DhmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot false, inflate returns the layout's own LinearLayout for the cast.
        // addView then attaches it.
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_dhms, this, false);
        addView(root);
        // The order is day, hour, minutes, second, then the three separators, and it must match
        // QuadTextBinding's parameters.
        binding = new QuadTextBinding(root,
                root.findViewById(R.id.text_view_day),
                root.findViewById(R.id.text_view_hour),
                root.findViewById(R.id.text_view_minutes),
                root.findViewById(R.id.text_view_second),
                root.findViewById(R.id.text_view_separator_day),
                root.findViewById(R.id.text_view_separator_hour),
                root.findViewById(R.id.text_view_separator_minutes));
    }
}
