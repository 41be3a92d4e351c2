package app.garvonix.ui;

import android.view.View;

/**
 * Handles clicks in one flag row: which is 0 for the default value text, copied into the value
 * input, and 1 for the clear button, which empties the input.
 */
public final class FlagClickListener implements View.OnClickListener {

  public final int which;
  public final FlagViewHolder holder;

  public FlagClickListener(int which, FlagViewHolder holder) {
    this.which = which;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    // Values of which other than 0 and 1 make a click leave the input unchanged.
    if (this.which == 0) {
      // The text is read at click time, so it reflects the default view's current content.
      this.holder.dynamicValueInput.setText(this.holder.defaultValueView.getText());
    } else if (this.which == 1) {
      this.holder.dynamicValueInput.setText("");
    }
  }
}
