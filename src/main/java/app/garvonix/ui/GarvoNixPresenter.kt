/*
 * Writes an edited flag value into its list item and forwards it to the provider under the group
 * header that precedes the flag.
 */
package app.garvonix.ui

import app.flags.GarvoNixProvider

internal class GarvoNixPresenter(
    private val garvoNixProvider: GarvoNixProvider,
) {
    /**
     * Must be assigned before the first updateItemValue call, because accessing it earlier throws.
     */
    lateinit var itemData: List<ListItem>

    fun <T : Any> updateItemValue(
        position: Int,
        newValue: T,
    ) {
        val item = itemData[position]
        val flag = item as FlagItem
        flag.dynamicValue = newValue
        val flagName = flag.flagName
        // The flag belongs to the last group header above it
        var groupName: String? = null
        // Keeps the last header before position; in [GroupA, flagX, GroupB, flagY], position 3
        // yields GroupB.
        for (i in 0..<position) {
            val localItem = itemData[i]
            if (localItem is GroupItem) {
                groupName = localItem.groupName
            }
        }
        // Without a preceding header the item changes locally but the provider is not told.
        if (groupName != null) {
            garvoNixProvider.setDynamicValue(flagName, groupName, newValue)
        }
    }
}
