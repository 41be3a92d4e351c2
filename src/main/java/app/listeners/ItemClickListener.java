/*
 * Callback that receives the position of a clicked item.
 */
package app.listeners;

public interface ItemClickListener {
  void onItemClicked(int position);

}
