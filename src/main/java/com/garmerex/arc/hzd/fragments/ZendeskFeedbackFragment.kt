/*
 * Inflates a feedback bottom sheet, gathers its child views into a CardViewHolder and connects
 * three input fields so that each text change reaches a view-model setter. While the view exists,
 * the fragment collects the view model's state flow and renders it through bind, which sets field
 * text, error styling, enabled state and the progress indicator, and shows any pending message
 * once. binding is filled in onCreateView and cleared in onDestroyView. onViewCreated then reads
 * it to set texts, click handlers, accessibility and keyboard inset handling.
 */
package com.garmerex.arc.hzd.fragments

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.utils.FileStore
import com.garmerex.arc.hzd.lib.views.InputFieldView
import com.garmerex.arc.hzd.lib.views.InputFieldView.InputFieldState
import com.garmerex.arc.hzd.viewmodels.ZendeskFeedbackState
import com.garmerex.arc.hzd.viewmodels.ZendeskFeedbackViewModel
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AlertUiUtilsKt
import unnamed.CardViewHolder
import unnamed.Strings
import unnamed.ViewFinder
import unnamed.isLandscape

/**
 * Bottom sheet letting the user send feedback through Zendesk
 */
class ZendeskFeedbackFragment : BottomSheetFragment(Theme.LARGE_CORNERS_GREY) {

    /**
     * Holds the looked-up views from onCreateView until onDestroyView and is null outside that
     * window, which is why most reads below use safe calls.
     */
    private var binding: CardViewHolder? = null

    /**
     * viewModels() scopes the view model to this fragment, so it keeps its state across view
     * recreation while the fragment lives.
     */
    private val viewModel: ZendeskFeedbackViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_zendesk_feedback, container, false)
        // missingId always holds the ID being looked up, so when a lookup fails the exception at
        // the end names that view.
        var missingId = R.id.button_close
        // A null lookup leaves the run block early and falls through to the throw, with missingId
        // still set to the view that was not found.
        run {
            val buttonClose = ViewFinder.findChildViewById(missingId, view) as ShapeableImageView? ?: return@run
            missingId = R.id.button_submit
            val buttonSubmit = ViewFinder.findChildViewById(missingId, view) as Button? ?: return@run
            missingId = R.id.content_container
            // Some views are only checked for presence and are not kept in the holder.
            ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.cta_container
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.guideline_end
            ViewFinder.findChildViewById(missingId, view) as Guideline? ?: return@run
            missingId = R.id.guideline_start
            ViewFinder.findChildViewById(missingId, view) as Guideline? ?: return@run
            missingId = R.id.header
            val header = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.image_header
            val imageHeader = ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = R.id.input_comment
            val inputComment = ViewFinder.findChildViewById(missingId, view) as InputFieldView? ?: return@run
            missingId = R.id.input_email
            val inputEmail = ViewFinder.findChildViewById(missingId, view) as InputFieldView? ?: return@run
            missingId = R.id.input_name
            val inputName = ViewFinder.findChildViewById(missingId, view) as InputFieldView? ?: return@run
            missingId = R.id.issue_header
            val issueHeader = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.progress_loading
            val progressLoading =
                ViewFinder.findChildViewById(missingId, view) as CircularProgressIndicator? ?: return@run
            missingId = R.id.sub_header
            val subHeader = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.title
            val title = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.toolbar
            ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.user_details_header
            val userDetailsHeader = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.zendesk_built_with_title
            val builtWithTitle = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run

            // The layout root is expected to be a CoordinatorLayout, and the cast throws if it is
            // not.
            val root = view as CoordinatorLayout
            // The holder's property names differ from the view IDs; the code below, for instance,
            // treats tertiaryCard as the email field and secondaryCard as the comment field.
            binding = CardViewHolder(
                root,
                buttonClose,
                buttonSubmit,
                header,
                imageHeader,
                inputComment,
                inputEmail,
                inputName,
                issueHeader,
                progressLoading,
                subHeader,
                title,
                userDetailsHeader,
                builtWithTitle
            )
            // Returning here is the only successful exit, reached once every lookup has found its
            // view.
            return root
        }
        // Reached only when a lookup returned null, turning the stored ID into its resource name
        // for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the fragment is destroyed, the host activity is handed to FileStore.attach, and
        // this is skipped if the fragment is no longer attached.
        activity?.let { FileStore.attach(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the holder releases the views, and any state the collector delivers afterwards
        // is ignored by the safe call.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing alert_id argument gives null, which is passed to the view model unchanged.
        val alertId = arguments?.getString("alert_id")
        viewModel.setAlertId(alertId)

        // The collector is tied to the view's lifecycle and ends with it; the safe call skips any
        // state that arrives while binding is null.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                binding?.bind(state)
            }
        }

        // onCreateView throws rather than returning without a holder, so this setup block runs
        // whenever the view was created.
        binding?.apply {
            valueView.text = Strings.getString("_ZENDESK_FEEDBACK_TITLE")
            imageView.apply {
                contentDescription =
                    Strings.getString("GENERAL_CLOSE_BUTTON_ACCESSIBILITY_HINT")
                setOnClickListener {
                    dismiss()
                }
            }

            binding?.apply {
                // The header image is hidden in landscape, where vertical space is short.
                iconView.isGone = resources.isLandscape()
                titleView.text = Strings.getString("_ZENDESK_FEEDBACK_HEADER")
                labelView.text = Strings.getString("_ZENDESK_FEEDBACK_SUB_HEADER")
                captionView.text = Strings.getString("_ZENDESK_FEEDBACK_USER_DETAILS_HEADER")
                subtitleView.text = Strings.getString("_ZENDESK_FEEDBACK_ISSUE_HEADER")
            }
            (actionView as InputFieldView).setupInputField(
                "_ZENDESK_FEEDBACK_INPUT_NAME_HINT",
                "_ZENDESK_FEEDBACK_INPUT_NAME_HEADER",
                ZendeskFeedbackViewModel::setName
            )
            (tertiaryCard as InputFieldView).setupInputField(
                "_ZENDESK_FEEDBACK_INPUT_EMAIL_HINT",
                "_ZENDESK_FEEDBACK_INPUT_EMAIL_HEADER",
                ZendeskFeedbackViewModel::setEmail
            )
            (secondaryCard as InputFieldView).setupInputField(
                "_ZENDESK_FEEDBACK_INPUT_COMMENT_HINT",
                null,
                ZendeskFeedbackViewModel::setComment
            )

            (binding?.cardView as Button?)?.apply {
                // Submit only calls the view model, and the resulting loading state disables the
                // fields through bind.
                text = Strings.getString("_ZENDESK_FEEDBACK_BUTTON_SUBMIT")
                setOnClickListener {
                    viewModel.submit()
                }
            }

            binding?.footerView?.apply {
                // Adds an underline to the existing paint flags so that the footer reads as a
                // link.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                text = Strings.getString("_ZENDESK_FEEDBACK_BUILT_WITH_TITLE")
                setOnClickListener {
                    // Opens the URL taken from the strings table with a view intent, leaving the
                    // choice of app to the system.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Strings.getString("LOGIN_ZENDESK_URL"))))
                }
                // Marks the footer as screen-reader focusable so that it can be reached as its own
                // item.
                ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.isScreenReaderFocusable = true
                    }
                })
            }

            // Up to Android 10 insets are re-applied after a layout pass, later versions listen for them directly
            val decor = dialog?.window?.decorView ?: requireView()
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                decor.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener removes itself on the first layout pass, so insets are
                            // requested only once.
                            decor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            this@ZendeskFeedbackFragment.view?.requestApplyInsets()
                        }
                    }
                )
            }
            else {
                // Pads the bottom of the fragment's root by the keyboard height, e.g. an 800 px
                // keyboard gives 800 px of bottom padding and a hidden keyboard gives 0. The
                // insets are returned unconsumed, so other views still receive them.
                ViewCompat.setOnApplyWindowInsetsListener(decor) { _, insets ->
                    val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    this@ZendeskFeedbackFragment.view?.updatePadding(bottom = imeBottom)
                    insets
                }
                // Asks for an inset pass now so that the listener runs with the current insets and
                // does not wait for the next change.
                ViewCompat.requestApplyInsets(decor)
            }
        }
    }

    /**
     * Every field is disabled while a submit is loading and re-enabled once loading ends.
     */
    private fun CardViewHolder.bind(state: ZendeskFeedbackState) {
        bindInputField(actionView as InputFieldView, state.name, state.nameError, !state.loading)
        bindInputField(tertiaryCard as InputFieldView, state.email, state.emailError, !state.loading)
        bindInputField(secondaryCard as InputFieldView, state.comment, state.commentError, !state.loading)
        progressView.isVisible = state.loading
        // The message of a finished submit is shown once, then cleared from the state.
        state.toast?.let { toast ->
            AlertUiUtilsKt.showSnackbar(requireContext(), Strings.get(toast.messageKey), toast.style, null, 24)
            // Clearing toast emits a new state that runs bind again with no message, so the
            // snackbar is not shown twice.
            viewModel.writableState.update { it.copy(toast = null) }
        }
    }

    /**
     * Matches the given field against the holder's three input views and returns its error
     * accessibility text, with the email text also filling VALUE. It returns an empty string when
     * the holder is gone or the field is not one of the three.
     */
    fun getInputErrorHint(input: InputFieldView): String {
        val binding = binding ?: return ""
        return when (input) {
            binding.actionView ->
                Strings.getString("_ZENDESK_FEEDBACK_INPUT_NAME_ERROR_ACCESSIBILITY_HINT")
            binding.tertiaryCard ->
                Strings.getFormatted(
                    "_ZENDESK_FEEDBACK_INPUT_EMAIL_ERROR_ACCESSIBILITY_HINT",
                    "VALUE" to input.input.orEmpty()
                )
            binding.secondaryCard ->
                Strings.getString("_ZENDESK_FEEDBACK_INPUT_COMMENT_ERROR_ACCESSIBILITY_HINT")
            else -> ""
        }
    }

    /**
     * Sets the hint, and the header when a key is given, then routes every edit of the inner text
     * field to the given view-model setter.
     */
    private fun InputFieldView.setupInputField(
        hintKey: String,
        headerKey: String? = null,
        updater: (model: ZendeskFeedbackViewModel, input: String) -> Unit
    ) {
        hint = Strings.getString(hintKey)
        headerKey?.let {
            header = Strings.getString(it)
        }

        // The setter arrives as an unbound reference such as ZendeskFeedbackViewModel::setName,
        // and this closure supplies the fragment's own view model as its receiver.
        val updateUiFlow = { input: String ->
            updater(viewModel, input)
        }
        // Each text change sends the whole current text to the view model, not only the changed
        // part.
        binding.editText.addTextChangedListener(onTextChanged = { charSequence, _, _, _ ->
            updateUiFlow(charSequence.toString())
        })
        // Returning null from the filter accepts the edit unchanged. The filter serves only as a
        // hook that refreshes the content description on each edit, and assigning a new array
        // replaces any filters set earlier.
        binding.editText.filters = arrayOf(InputFilter { _, _, _, _, _, _ ->
            binding.editText.contentDescription = getInputErrorHint(this)
            null
        })
        // Returning false leaves the editor action to its default handling after focus is cleared
        // from the field and the root.
        setOnEditorActionListener { _, _, _ ->
            clearFocus()
            this@ZendeskFeedbackFragment.view?.clearFocus()
            false
        }
    }

    companion object {
        @JvmStatic
        private fun bindInputField(
            view: InputFieldView,
            input: String,
            error: String?,
            isEnabled: Boolean
        ) {
            // Disabling a field keeps the user from editing while a submit is in progress.
            view.setEnabled(isEnabled)

            // Writing only when the text differs avoids resetting what is being typed and avoids
            // firing the change listener, which would send the same value back to the view model.
            if (view.input != input) {
                view.input = input
            }

            // A non-null error is shown with the error state, and a null error clears the message
            // and returns the field to the active state.
            error?.let {
                view.error = it
                view.setStateView(InputFieldState.ERROR)
            } ?: run {
                view.error = null
                view.setStateView(InputFieldState.ACTIVE)
            }
        }
    }
}
