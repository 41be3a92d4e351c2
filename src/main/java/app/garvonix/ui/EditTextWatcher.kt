/*
 * Parses the text typed into a flag row's value field into the type named by the field's type tag,
 * and hands each parsed value to the adapter's presenter. Input that cannot be parsed leaves the
 * stored value unchanged and marks the field with an error instead.
 */
package app.garvonix.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.lorvevia.funmurojaah.R

internal class EditTextWatcher(
    private val holder: FlagViewHolder,
    private val context: Context,
    private val adapter: GarvoNixAdapter,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // The position tag is set on every bind, so this one watcher, attached when the holder is
        // created, always reports the row currently shown.
        val position = holder.dynamicValueInput.getTag(R.id.edit_text_position) as Int
        // The type tag holds the companion object of the value's type
        val type = holder.dynamicValueInput.getTag(R.id.edit_text_type) ?: return
        // Input that fails to parse yields null
        val newDynamicValue = when (type) {
            // Out-of-range or empty text throws and becomes null; for example "300" exceeds Byte's
            // range of -128 to 127, so the field gets the error.
            Byte -> editable?.let { runCatching { it.toString().toByte() }.getOrNull() }
            Short -> editable?.let { runCatching { it.toString().toShort() }.getOrNull() }
            Int -> editable?.let { runCatching { it.toString().toInt() }.getOrNull() }
            Long -> editable?.let { runCatching { it.toString().toLong() }.getOrNull() }
            Float -> editable?.let { runCatching { it.toString().toFloat() }.getOrNull() }
            Double -> editable?.let { runCatching { it.toString().toDouble() }.getOrNull() }
            // Empty text makes get(0) throw, which is caught the same way.
            Char -> editable?.let { runCatching { it.toString().get(0) }.getOrNull() }

            else -> editable?.toString()
        }
        if (newDynamicValue != null) {
            adapter.garvoNixPresenter.updateItemValue(
                position,
                newDynamicValue,
            )
        } else {
            holder.dynamicValueInput.error = context.getString(R.string.wrong_value)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
