/*
 * Routes clicks from many views through one listener whose kind picks the branch. Each branch
 * casts target and payload, then does one of four things: starts an activity, invokes a callback,
 * flips a control, or fades views out. Fade-out branches call a fragment method from
 * onAnimationEnd, so that step waits for the animations to finish.
 */
package unnamed

import android.animation.Animator
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.arc.hzd.activities.AlertDetailsActivity
import com.garmerex.arc.hzd.activities.EOCFacilitiesActivity
import com.garmerex.arc.hzd.activities.EnhancedLearningActivity
import com.garmerex.arc.hzd.activities.LocationDetailsActivity
import com.garmerex.arc.hzd.activities.TaskSelectionListener
import com.garmerex.arc.hzd.fragments.AlertsFragment
import com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyOne.EarthquakeFact1AnimationFragment
import com.garmerex.arc.hzd.lib.models.AlertEventMetaData
import com.garmerex.arc.hzd.lib.models.HazardData
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import unnamed.Strings.localized

/**
 * A single listener for many views. kind picks the action, and target and payload are cast to
 * match it, so a mismatched pair throws ClassCastException on click. Kinds 6, 7, 9, 10 and 16 are
 * kept in ClickHandlerLibraryCopy.
 */
class ClickHandler(val kind: Int, val target: Any?, val payload: Any?) :
	View.OnClickListener {
	override fun onClick(view: View) {
		when (kind) {
			// Opens alert details with the card data under the "alert" extra. The context comes
			// from the info window's root card, not from the clicked view.
			0 -> {
				val mapBinding = target as InfoWindowBinding

				val alertViewData = payload as AlertCardViewData

				val context = (mapBinding.root as MaterialCardView).context

				val intent =
					Intent((mapBinding.root as MaterialCardView).context, AlertDetailsActivity::class.java)
				intent.putExtra("alert", alertViewData)
				context.startActivity(intent)
			}
			// Only the wrapper's alertItems list is handed to the callback, and its return value
			// is ignored.
			1 -> {
				(target as Function1<Any?, Any?>)
					.invoke((payload as CategoryWrapper).alertItems)
			}
			2 -> {
				val activity = target as AlertDetailsActivity
				val data = payload as AlertEventMetaData
				activity.apply {
					SmallInfoBottomSheet().apply {
						arguments = Bundle().apply {
							// With no current event the title is the empty string. Both title and
							// body go through localized before the sheet is shown.
							putString("title", (activity.currentEvent?.name ?: "").localized)
							putString("body", data.description.localized)
						}
					}.show(supportFragmentManager, "SmallInfoBottomSheet")

				}
			}
			3 -> {
				val activity = target as AlertDetailsActivity
				val binding = payload as AlertDetailsBinding
				// Passes whether the map view is currently visible.
				activity.setMapFullscreen(binding.mapView.isVisible)
			}
			4 -> {
				val fragment = target as AlertLocationSettingsFragment
				val binding = payload as InfoWindowBinding
				// saving is set to true before the enabled check, so it becomes true even when the
				// switch is disabled and nothing toggles.
				fragment.saving = true
				with(binding.secondaryView as MaterialSwitch) {
					// This return leaves only the with block, so a disabled switch keeps its state
					// and its description is not refreshed.
					if (!this.isEnabled) return@with
					isChecked = isChecked.not()
					// as? String yields null when the label's text is some other CharSequence,
					// such as styled text.
					binding.updateToggleDescription((binding.tertiaryView as TextView).text as? String)
				}
			}
			5 -> {
				val callback = target as CallbackDispatcher2
				val location = payload as AlertLocationModel
				if (view.context != null) {
					callback.invoke(location)
				}
			}
			8 -> {
				val fragment = target as AlertsFragment
				val location = payload as MonitoredLocation
				// The analytics event is logged before the facilities screen starts, tagged with
				// the "alerts" source.
				Analytics.logEvent("eoc_banner_tapped", EocBannerParams("alerts"))
				fragment.startActivity(EOCFacilitiesActivity.createIntent(view.context, location.identifier))
			}
			11 -> {
				// This local view shadows the clicked view parameter, so context and intent come
				// from the location card.
				val view = target as BaseLocationCardView
				val location = payload as MonitoredLocation
				val context = view.context
				val intent =
					Intent(view.context, LocationDetailsActivity::class.java)
				intent.putExtra("location", location.identifier)
				context.startActivity(intent)
			}
			12 -> {
				val holder = target as BetaTestingSignUpBinding
				val fragment = payload as BetaTestingSignUpFragment
				holder.checkbox.apply {
					// The checkbox flips first, so refreshSignUpButton sees the new checked state.
					this.isChecked = this.isChecked.not()
				}
				fragment.refreshSignUpButton()
			}
			13 -> {
				val impl = target as TaskSelectionListener
				val args = payload as Tag
				// Passes the inverted completion. The tag itself is not changed here.
				impl.invoke(args, args.completed.not())
			}
			14 -> {
				(target as Function1<Any?, Any?>).invoke(payload as Tag)
			}
			15 -> {
				(target as Function1<Any?, Any?>).invoke(payload as ModuleItem)
			}
			17 -> {
				val holder = target as EarthquakeViewHolder
				val stateUpdater = payload as EarthquakeFact1AnimationFragment
				holder.contentView.also { view ->
					view.setOnClickListener(null)
					// title and subtitle are read with ?., so a missing one adds a null entry
					// instead of an animator.
					arrayOf<Animator?>(
						holder.title?.fadeOut(),
						holder.subtitle?.fadeOut(),
						view.fadeOut()
					).playTogether(
						onAnimationEnd = {
							stateUpdater.onEarthquakeStoryOneContentClicked()
						}
					)
				}
			}
			18 -> {
				val holder = target as FocusableHolderC
				val resultFragment = payload as EarthquakeCongratulationsFragment
				// Kinds 18, 20 and 24 fade the same three holder views and differ only in which
				// fragment's navigateNext runs afterwards.
				val animations = arrayOf<Animator?>(
					holder.thirdView.fadeOut(),
					holder.secondView.fadeOut(),
					holder.contentView.fadeOut(),
				)
				animations.playTogether(
					onAnimationEnd = resultFragment::navigateNext
				)
			}
			19 -> {
				val holder = target as EarthquakeViewHolder
				val fragment = payload as EarthquakeFact1Step2Fragment
				holder.contentView.apply {
					this.setOnClickListener(null)
					arrayOf<Animator?>(
						holder.title.fadeOut(),
						holder.subtitle.fadeOut(),
						this.fadeOut()
					).playTogether(
						onAnimationEnd = fragment::onStepContentClicked
					)
				}
			}
			20 -> {
				val holder = target as FocusableHolderC
				val resultFragment = payload as EarthquakeFactStep1Fragment
				arrayOf<Animator?>(
					holder.thirdView.fadeOut(),
					holder.secondView.fadeOut(),
					holder.contentView.fadeOut()
				).playTogether(
					onAnimationEnd = resultFragment::navigateNext
				)
			}
			21 -> {
				val holder = target as LayoutBindings
				val resultFragment = payload as EarthquakeFact2Step2Fragment
				arrayOf<Animator?>(
					((holder.thirdView as LayoutBinding).root as MaterialCardView).fadeOut(),
					(holder.secondView as AppCompatButton).fadeOut()
				).playTogether(
					onAnimationEnd = resultFragment::navigateNext
				)
			}
			22 -> {
				val holder = target as LayoutBindings
				val resultFragment = payload as EarthquakeFact2Step5Fragment
				// Fades three views, each cast to its own expected type, before navigateNext runs.
				arrayOf<Animator?>(
					((holder.fourthView as LayoutBinding).root as MaterialCardView).fadeOut(),
					(holder.thirdView as AppCompatButton).fadeOut(),
					(holder.secondView as ImageView).fadeOut()
				).playTogether(
					onAnimationEnd = resultFragment::navigateNext
				)
			}
			23 -> {
				val holder = target as EarthquakeBinding
				val fragment = payload as EarthquakeFactFragment
				arrayOf<Animator?>(
					holder.title.fadeOut(),
					holder.subtitle.fadeOut(),
					holder.nextButton.fadeOut(),
				).playTogether(
					onAnimationEnd = fragment::navigateNext
				)
			}
			24 -> {
				val holder = target as FocusableHolderC
				val resultFragment = payload as EarthquakeFactStep3Fragment
				arrayOf<Animator?>(
					holder.thirdView.fadeOut(),
					holder.secondView.fadeOut(),
					holder.contentView.fadeOut(),
				).playTogether(
					onAnimationEnd = resultFragment::navigateNext
				)
			}
			25 -> {
				val holder = target as EarthquakeBinding
				val fragment = payload as EarthquakeFactAnimationFragment
				arrayOf<Animator?>(
					holder.title.fadeOut(),
					holder.subtitle.fadeOut(),
					holder.nextButton.fadeOut(),
				).playTogether(
					onAnimationEnd = fragment::dispatchOnNextButtonClicked
				)
			}
			26 -> {
				val holder = target as FocusableHolderC
				val launch = payload as EnhancedFirstStepFragment
				holder.contentView.apply {
					this.setOnClickListener(null)
					arrayOf<Animator?>(
						holder.thirdView.fadeOut(),
						holder.secondView.fadeOut(),
						this.fadeOut()
					).playTogether(
						onAnimationEnd = launch::navigateNext
					)
				}
			}
			27 -> {
				// The action may be null. The dialog is dismissed in both cases, after the action
				// has run.
				val action = target as Function0<Any?>?
				val dialog = payload as AlertDialog
				action?.invoke()
				dialog.dismiss()
			}
			28 -> {
				val hazard = target as EnhancedLearningViewModel.LearningHazard
				val hazardData = payload as HazardData

				val context = view.context
				val intent = Intent(view.context, EnhancedLearningActivity::class.java)
				// The hazard travels as the "hazard" extra. Analytics logs the hazard data's id
				// only after the activity has been started.
				intent.putExtra("hazard", hazard)
				context.startActivity(intent)
				Analytics.logEvent("enhanced_learning_start", AnalyticsValue(hazardData.id))
			}
			else -> {
				// Every kind not matched above lands here, so its payload must be
				// EOCFacilitiesData.
				val data = payload as EOCFacilitiesData
				(target as Function1<Any?, Any?>).invoke(data)
			}
		}
	}
}
