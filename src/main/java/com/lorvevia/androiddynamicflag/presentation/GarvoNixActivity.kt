/*
 * Builds one flat list from the provider's flags, with each group item followed by that group's
 * flag items. The same list goes to both the presenter and the RecyclerView adapter, so positions
 * in each match.
 */
package com.lorvevia.androiddynamicflag.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flags.DynamicFlags
import com.lorvevia.funmurojaah.R
import app.garvonix.ui.FlagItem
import app.garvonix.ui.GarvoNixAdapter
import app.garvonix.ui.GarvoNixPresenter
import app.garvonix.ui.GroupItem
import app.garvonix.ui.ListItem

/**
 * The dynamic flag editor: a header per flag group, then each of its flags with its default and
 * its editable dynamic value.
 */
class GarvoNixActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_garvo_nix)
        val items = ArrayList<ListItem>()
        // Groups and flags appear in the order the provider's map iterates.
        for ((group, flags) in DynamicFlags.provider.getAllFlags()) {
            items.add(GroupItem(group))
            // Every flag must have both a default and a dynamic value here, or the !! throws while
            // the screen opens.
            for ((name, value) in flags) items.add(FlagItem(name, value.defaultValue!!, value.dynamicValue!!))
        }
        val presenter = GarvoNixPresenter(DynamicFlags.provider).also { it.itemData = items }
        findViewById<RecyclerView>(R.id.recycler_view_flags).apply {
            layoutManager = LinearLayoutManager(this@GarvoNixActivity)
            adapter = GarvoNixAdapter(items, presenter)
        }
    }
}
