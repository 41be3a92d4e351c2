package app.garvonix.ui;

import android.view.View;
import android.widget.TextView;

import app.flags.IdRes;

import kotlin.jvm.internal.Intrinsics;

public final class GroupViewHolder extends BaseViewHolder {

  public final TextView groupNameView;

  /**
   * Without bit 2 in lookupMask the passed groupNameView is kept; a null one fails the check
   * below.
   */
  public GroupViewHolder(View itemView, TextView groupNameView, int lookupMask) {
    super(itemView);
    // Bit 2 of lookupMask selects looking up the group name view in itemView.
    TextView tvGroupName;
    if ((lookupMask & 2) != 0) {
      tvGroupName = itemView.findViewById(IdRes.tv_group_name);
    } else {
      tvGroupName = groupNameView;
    }
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    Intrinsics.checkNotNullParameter(tvGroupName, "tvGroupName");
    this.groupNameView = tvGroupName;
  }
}
