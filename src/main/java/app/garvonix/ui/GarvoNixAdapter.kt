/*
 * Turns a flat list of group headers and flags into RecyclerView rows and connects each flag row's
 * inputs to the presenter. Rows are told apart by item class. A flag row shows two switches when
 * its default is a Boolean; otherwise it shows a text field whose keyboard, length limit and parse
 * type follow the default value's type. Listeners for the text field and buttons are attached
 * once, when a holder is created, and find their row through view tags, while the switch listener
 * is replaced on every bind. Typed values go through EditTextWatcher to
 * GarvoNixPresenter.updateItemValue.
 */
package app.garvonix.ui

import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.funmurojaah.R

internal class GarvoNixAdapter(
    private val garvoNixItemDataList: List<ListItem>,
    val garvoNixPresenter: GarvoNixPresenter,
) : RecyclerView.Adapter<BaseViewHolder>() {
    override fun getItemCount(): Int = garvoNixItemDataList.size

    // 1: group header, 2: flag entry
    override fun getItemViewType(position: Int): Int {
        return when (garvoNixItemDataList[position]) {
            is GroupItem -> 1
            is FlagItem -> 2
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        // Any view type other than 1 gets the flag entry layout.
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_dynamic_flag_group,
                    parent,
                    false,
                )
                GroupViewHolder(view, null, 2)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_dynamic_flag_entry,
                    parent,
                    false
                )
                // These listeners stay with the holder across recycling, so they cannot capture a
                // position; the watcher reads the position from the view tag when an event fires.
                val holder = FlagViewHolder(view, null, null, null, null, null, null, null, 0xfe).also {
                    val context = it.itemView.context
                    it.defaultValueView.setOnClickListener(
                        FlagClickListener(0, it),
                    )
                    it.dynamicValueInput.addTextChangedListener(
                        EditTextWatcher(
                            it,
                            context,
                            this,
                        ),
                    )
                    it.clearButton.setOnClickListener(
                        FlagClickListener(1, it),
                    )
                }
                holder
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
    ) {
        val item = garvoNixItemDataList[position]
        val context = holder.itemView.context
        // Holder and item are checked separately, so a mismatched pair is left unbound rather than
        // throwing.
        when (holder) {
            is FlagViewHolder -> {
                if (item is FlagItem) {
                    // Written before any value is set below, so text changes caused by this bind
                    // report this row's position.
                    holder.dynamicValueInput.setTag(R.id.edit_text_position, position)
                    holder.flagNameView.text = item.flagName
                    // The switch path assumes dynamicValue has the same type as defaultValue; any
                    // other dynamicValue makes the Boolean cast below throw.
                    if (item.defaultValue is Boolean) {
                        holder.typeView.text = context.getString(R.string.type_boolean)
                        // A recycled holder keeps the visibilities from its previous row, so each
                        // branch sets all five of them.
                        holder.defaultValueView.visibility = View.GONE
                        holder.dynamicValueInput.visibility = View.GONE
                        holder.clearButton.visibility = View.GONE
                        holder.defaultSwitch.visibility = View.VISIBLE
                        holder.dynamicSwitch.visibility = View.VISIBLE
                        // Removed first, so setting this row's value does not fire the previous
                        // row's listener.
                        holder.dynamicSwitch.setOnCheckedChangeListener(null)
                        holder.defaultSwitch.isChecked =
                            item.defaultValue as Boolean
                        holder.dynamicSwitch.isChecked =
                            item.dynamicValue as Boolean
                        // Set on every bind, so the listener holds this row's position and
                        // replaces the one from the previous row.
                        holder.dynamicSwitch.setOnCheckedChangeListener(
                            FlagSwitchListener(
                                this,
                                position,
                            ),
                        )
                    } else {
                        holder.defaultValueView.visibility = View.VISIBLE
                        holder.dynamicValueInput.visibility = View.VISIBLE
                        holder.clearButton.visibility = View.VISIBLE
                        holder.defaultSwitch.visibility = View.GONE
                        holder.dynamicSwitch.visibility = View.GONE
                        holder.defaultValueView.text = item.defaultValue.toString()
                        // Cleared first, so a default of a type not matched below leaves no tag;
                        // the watcher then ignores edits instead of parsing them with the previous
                        // row's type.
                        holder.dynamicValueInput.setTag(R.id.edit_text_type, null)
                        // Removes a one-character filter left by a Char row that used this holder
                        // before; the Char case below sets it again.
                        holder.dynamicValueInput.filters = arrayOf()
                        when (item.defaultValue) {
                            is Byte -> {
                                // Byte, Short, Int and Long all use the same number class; range
                                // is enforced by the watcher's parse, not by the keyboard.
                                holder.dynamicValueInput.inputType = InputType.TYPE_CLASS_NUMBER
                                holder.dynamicValueInput.setTag(
                                    R.id.edit_text_type,
                                    Byte,
                                )
                                holder.typeView.text = context.getString(R.string.type_byte)
                            }

                            is Short -> {
                                holder.dynamicValueInput.inputType = InputType.TYPE_CLASS_NUMBER
                                holder.dynamicValueInput.setTag(
                                    R.id.edit_text_type,
                                    Short,
                                )
                                holder.typeView.text = context.getString(R.string.type_short)
                            }

                            is Int -> {
                                holder.dynamicValueInput.inputType = InputType.TYPE_CLASS_NUMBER
                                holder.dynamicValueInput.setTag(R.id.edit_text_type, Int)
                                holder.typeView.text = context.getString(R.string.type_int)
                            }

                            is Long -> {
                                holder.dynamicValueInput.inputType = InputType.TYPE_CLASS_NUMBER
                                holder.dynamicValueInput.setTag(R.id.edit_text_type, Long)
                                holder.typeView.text = context.getString(R.string.type_long)
                            }

                            is Float -> {
                                // The decimal flag lets the keyboard enter a decimal point, which
                                // the integer rows do not get.
                                holder.dynamicValueInput.inputType =
                                    InputType.TYPE_NUMBER_FLAG_DECIMAL or
                                    InputType.TYPE_CLASS_NUMBER
                                holder.dynamicValueInput.setTag(R.id.edit_text_type, Float)
                                holder.typeView.text = context.getString(R.string.type_float)
                            }

                            is Double -> {
                                holder.dynamicValueInput.inputType =
                                    InputType.TYPE_NUMBER_FLAG_DECIMAL or
                                    InputType.TYPE_CLASS_NUMBER
                                holder.dynamicValueInput.setTag(R.id.edit_text_type, Double)
                                holder.typeView.text = context.getString(R.string.type_double)
                            }

                            is Char -> {
                                holder.dynamicValueInput.inputType = InputType.TYPE_CLASS_TEXT
                                holder.dynamicValueInput.setTag(R.id.edit_text_type, Char)
                                holder.typeView.text = context.getString(R.string.type_char)
                                // Limits input to one character, matching the watcher's use of the
                                // first character.
                                holder.dynamicValueInput.filters =
                                    arrayOf(InputFilter.LengthFilter(1))
                            }

                            is String -> {
                                holder.dynamicValueInput.inputType =
                                    InputType.TYPE_CLASS_TEXT or
                                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
                                holder.dynamicValueInput.setTag(R.id.edit_text_type, String)
                                holder.typeView.text = context.getString(R.string.type_string)
                            }
                        }
                        // Runs after the type tag is set, and setText fires the watcher, so
                        // binding itself sends the shown value back through updateItemValue; for
                        // example, an Int flag holding 5 sets "5", which parses to 5 and is stored
                        // again for this position.
                        holder.dynamicValueInput.setText(item.dynamicValue.toString())
                    }
                }
            }

            is GroupViewHolder -> {
                if (item is GroupItem) {
                    holder.groupNameView.text = item.groupName
                }
            }
        }
    }
}
