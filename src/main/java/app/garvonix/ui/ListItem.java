/*
 * Sealed base that allows list rows to be only a GroupItem or a FlagItem.
 */
package app.garvonix.ui;

public abstract sealed class ListItem permits GroupItem, FlagItem {

  public ListItem() {
  }
}
