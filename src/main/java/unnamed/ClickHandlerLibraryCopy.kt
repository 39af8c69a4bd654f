/*
 * A click listener whose action is picked by kind, with both the target and the payload cast to
 * suit that kind. Kinds 9 and 10 pass the listener, the Balloon and the clicked view to Balloon's
 * static k and c. Kind 6 flips a switch, tells the fragment and updates the toggle's description.
 * Kind 7 has the fragment open the articles screen in General mode. Kind 16 passes an index to a
 * listener. Other kinds do nothing.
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
import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity
import com.garmerex.arc.hzd.fragments.AlertsFragment
import com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyOne.EarthquakeFact1AnimationFragment
import com.garmerex.arc.hzd.lib.models.AlertEventMetaData
import com.garmerex.arc.hzd.lib.models.HazardData
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener

/**
 * Cases of ClickHandler moved here verbatim with their kind numbers: 9 and 10 are the balloon
 * library's own click forwarding; 6, 7 and 16 are reached by nothing and name types no file
 * defines (NavigationFragment, SelectionHolder, IndexHolder). Kept out of the build.
 */
class ClickHandlerLibraryCopy(val kind: Int, val target: Any?, val payload: Any?) :
	View.OnClickListener {
	override fun onClick(view: View) {
		when (kind) {
			6 -> {
				val binding = target as InfoWindowBinding
				val fragment = payload as NavigationFragment
				(binding.secondaryView as MaterialSwitch).apply {
					// The switch already holds its new state when onSwitchToggled runs; the
					// description is updated last with null.
					isChecked = isChecked.not()
				}
				fragment.onSwitchToggled()
				binding.updateToggleDescription(null)
			}
			7 -> {
				val fragment = target as NavigationFragment
				val activity = payload as BaseActivity
				// The intent is built from the activity passed as payload, but the fragment is
				// what opens it.
				fragment.openIntent(ZendeskArticlesActivity.createArticlesIntent(activity, ArticlesMode.General))
			}
			9 -> {
				// The click is only forwarded: the listener, the balloon and the view go across
				// unchanged.
				Balloon.k(target as OnBalloonClickListener, payload as Balloon, view)
			}
			10 -> {
				Balloon.c(target as OnBalloonOverlayClickListener, payload as Balloon, view)
			}
			16 -> {
				val holder = target as SelectionHolder
				// The index's value is cast to Int when passed on, so a non-Int value throws
				// ClassCastException.
				val categoryIndex = payload as IndexHolder
				(holder.listener as CallbackDispatcher2).invoke(categoryIndex.value as Int)
			}
		}
	}
}
