/*
 * List entry for a flag group, holding only its required, non-null group name.
 */
package app.garvonix.ui;

import kotlin.jvm.internal.Intrinsics;

public final class GroupItem extends ListItem {

  public final String groupName;


  public GroupItem(String groupName) {
    Intrinsics.checkNotNullParameter(groupName, "groupName");
    this.groupName = groupName;
  }
}
