/*
 * Forwards a switch toggle to the adapter's presenter as the new value for the row at the position
 * fixed when this listener was created.
 */
package app.garvonix.ui;

import android.widget.CompoundButton;

public final class FlagSwitchListener implements CompoundButton.OnCheckedChangeListener {

  public final GarvoNixAdapter owner;
  public final int position;

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.owner.getGarvoNixPresenter().updateItemValue(this.position, isChecked);
  }

  public FlagSwitchListener(GarvoNixAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }
}
