package app.recite.page;

import android.content.DialogInterface;

/**
 * Dialog button handler that does nothing itself; AlertDialog buttons dismiss the dialog on click
 * anyway.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override  // android.content.DialogInterface$OnClickListener
  public final void onClick(DialogInterface dialogInterface, int i) {}
}
