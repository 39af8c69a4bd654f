package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The points of interest could not be loaded. */
class FailedPointsOfInterest(@JvmField val error: Throwable) : TextFormat()

/** The state as a failure, or null while loading or once loaded. */
val Any?.asError: FailedPointsOfInterest?
    get() = this as? FailedPointsOfInterest

/** Tells the user that the facilities could not be fetched, in a dialog. */
fun FailedPointsOfInterest.showProblem(fragmentManager: FragmentManager) {
    ProblemDialogFragment().show(fragmentManager, "POINTS_OF_INTEREST_PROBLEM")
}

class ProblemDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(Strings.get("ERROR_FETCH_EOC_SERVICES"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
