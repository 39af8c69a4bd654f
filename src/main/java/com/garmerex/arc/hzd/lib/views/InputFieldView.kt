/*
 * Inflates a layout holding a header, an outlined text field and an error line into a vertical
 * LinearLayout, then exposes them through one Binding built at construction. The string properties
 * read and write those views directly, and the error property also shows or hides the error line,
 * so the error text and its visibility stay in step.
 */
package com.garmerex.arc.hzd.lib.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.garmerex.arc.hzd.R
import com.google.android.material.textfield.TextInputLayout

/** A text field with a header above it and an error line below it. */
class InputFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    enum class InputFieldState { ACTIVE, ERROR }

    /** The field's views. */
    class Binding(val header: TextView, val layout: TextInputLayout, val editText: EditText, val error: TextView)

    val binding: Binding

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_input_field, this)
        // requireViewById throws if the inflated layout lacks any of these ids, so the layout and
        // these ids must match.
        binding = Binding(requireViewById<TextView>(R.id.input_header), requireViewById<TextInputLayout>(R.id.input_layout), requireViewById<EditText>(R.id.input_edit_text), requireViewById<TextView>(R.id.input_error))
    }

    var hint: String?
        get() = binding.editText.hint?.toString()
        set(value) { binding.editText.hint = value }

    var header: String?
        get() = binding.header.text?.toString()
        set(value) { binding.header.text = value }

    var input: String?
        get() = binding.editText.text?.toString()
        set(value) { binding.editText.setText(value) }

    /**
     * Reads null while the error line is hidden, even if old text remains.
     */
    var error: String?
        get() = binding.error.text?.toString()?.takeIf { binding.error.visibility == View.VISIBLE }
        set(value) {
            binding.error.text = value
            binding.error.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    /** The error state outlines the field in red; the active state gives it the default outline. */
    fun setStateView(state: InputFieldState) {
        binding.layout.boxStrokeColor = context.getColor(if (state == InputFieldState.ERROR) R.color.arcRed else R.color.arcEditTextOutlineBoxColor)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) = binding.editText.setOnEditorActionListener(listener)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The edit text is enabled separately, since disabling the parent does not disable its
        // children.
        binding.editText.isEnabled = enabled
    }
}
