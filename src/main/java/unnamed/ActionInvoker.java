/*
 * Dispatches a two-argument callback by kind, pairing the stored target with the caller's two
 * arguments. Kind 0 routes an info-screen link to an activity, a dialog or a toolkit action such
 * as the flashlight, strobe, alarm or siren. Kinds 1 and 7 test the RecyclerView holder of a child
 * view, and kind 2 writes an integer into a JSON builder. Kinds 3 to 5 handle a location-search
 * toggle, a module-list tap and a plan-task tap. Any other kind updates views of a ColorAnimState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.activities.ModuleActivity;
import com.garmerex.arc.hzd.activities.ModuleListActivity;
import com.garmerex.arc.hzd.activities.TaskActivity;
import com.garmerex.arc.hzd.fragments.InfoFragment;
import com.garmerex.arc.hzd.fragments.LocationsFragment;
import com.garmerex.arc.hzd.fragments.LocationsSearchFragment;
import com.garmerex.arc.hzd.fragments.PreparePlanFragment;
import com.garmerex.arc.hzd.fragments.ZendeskFeedbackFragment;
import com.garmerex.arc.hzd.viewmodels.LocationsPresearchViewModel;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Two-argument callback whose behaviour depends on kind. The types of target and both arguments
 * depend on kind and are cast without checks, so a mismatched pairing throws ClassCastException.
 * Kinds 6, 8 and 9 were library internals, kept in ActionInvokerLibraryCopy.
 */
public final class ActionInvoker implements Function2 {

	/**
	 * Chooses the branch of invoke; fixed at construction.
	 */
	public final int kind;

	/**
	 * Receiver whose type must match kind, for example an InfoFragment for kind 0 or a Function1
	 * for kinds 1 and 7.
	 */
	public final Object target;

	public ActionInvoker(int i, Object obj) {

		this.kind = i;
		this.target = obj;
	}

	/**
	 * Returns Unit.INSTANCE for every kind except 1 and 7, which return the Boolean produced by
	 * the stored Function1.
	 */
	@Override
	public final Object invoke(Object arg0, Object arg1) {
		int kind = this.kind;
		// fragment and result are used only by kind 3, and i only as the loop index of kind 4.
		LocationsFragment fragment = null;
		Object result = null;
		int i = 0;
		Object target = this.target;
		switch (kind) {
			case 0: {
				InfoFragment infoFragment = (InfoFragment) target;
				Context context = (Context) arg0;
				LinkTarget link = (LinkTarget) arg1;
				// A null context throws before any link is handled.
				Intrinsics.checkNotNullParameter(context, "context");
				if (link instanceof IntentLink) {
					infoFragment.startActivity(((IntentLink) link).intent);
				} else if (link instanceof BetaTestingLink) {
					((BetaTestingLink) link).launcher.launch(infoFragment.getParentFragmentManager());
				} else if (link instanceof ZendeskReportLink) {
					// The feedback dialog goes on the parent fragment manager, with a null
					// alert_id in its arguments.
					FragmentManager manager = infoFragment.getParentFragmentManager();
					ZendeskFeedbackFragment feedbackFragment = new ZendeskFeedbackFragment();
					Bundle bundle = new Bundle();
					bundle.putString("alert_id", null);
					feedbackFragment.setArguments(bundle);
					feedbackFragment.show(manager, "ZendeskFeedbackFragment");
				} else if (link instanceof LaunchArcFa) {
					ToolkitController controller = infoFragment.audioController;
					// getClass() makes a null audioController throw here, before the dialog is
					// built.
					controller.getClass();
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					Strings strings = Strings.INSTANCE;
					String title = Strings.get("TOOLKIT_USEFULCONTENT_REDIRECT_DIALOG_TITLE");
					LayoutInflater inflater = LayoutInflater.from(context);
					Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
					// The positive button hands the controller and context to PositiveClick kind
					// 2; the negative button has no listener, so it only closes the dialog.
					AlertUiUtilsKt.setDialogTitle(builder, title, inflater).setMessage(Strings.get("TOOLKIT_USEFULCONTENT_REDIRECT_DIALOG_MESSAGE")).setPositiveButton(Strings.get("TOOLKIT_USEFULCONTENT_REDIRECT_POSITIVE"),
						new PositiveClick(2, controller, context)).setNegativeButton(Strings.get("TOOLKIT_USEFULCONTENT_REDIRECT_NEGATIVE"), null).show();
				} else if (link instanceof AlarmToggle) {
					infoFragment.audioController.toggleAlarm(context, false);
				} else if (link instanceof FlashlightToggle) {
					ToolkitController controller = infoFragment.audioController;
					controller.getClass();
					// Nothing happens while the controller is disabled.
					if (controller.enabled) {
						// detectFlash caches a positive result, so cameras are scanned only until
						// a flash unit is found.
						if (!ToolkitNotifier.getInstance().torch.detectFlash()) {
							ToolkitController.showFlashUnavailable(context);
						} else {
							// When a strobe is running, stopStrobe also resets the torch, so the
							// toggle below starts from the off state.
							ToolkitNotifier.getInstance().torch.stopStrobe();
							TorchController torch = ToolkitNotifier.getInstance().torch;
							// Holding the torch's lock keeps the read of enabled and the switch
							// together, and stopStrobe takes the same lock.
							synchronized (torch) {
								if (!torch.enabled) {
									torch.turnOnTorch();
								} else {
									torch.turnOffTorch();
								}
							}
							// The logged event reflects the controller's state after the toggle.
							if (controller.isFlashlightOn()) {
								Analytics.logEvent("tool_flashlight_on");
							} else {
								Analytics.logEvent("tool_flashlight_off");
							}
						}
					}
				} else if (link instanceof StrobeLightToggle) {
					ToolkitController controller = infoFragment.audioController;
					controller.getClass();
					if (controller.enabled) {
						if (!ToolkitNotifier.getInstance().torch.detectFlash()) {
							ToolkitController.showFlashUnavailable(context);
						} else {
							TorchController torch = ToolkitNotifier.getInstance().torch;
							synchronized (torch) {
								// reduceMotion acts as the strobe-running flag here: false starts
								// a strobe and true stops it.
								if (!torch.reduceMotion) {
									synchronized (torch) {
										if (!torch.reduceMotion) {
											// The flag is set and listeners are told before the
											// worker starts; the thread is kept in torch.worker so
											// stopStrobe can interrupt it.
											torch.reduceMotion = true;
											torch.notifyListeners();
											Thread thread = new Thread(new WorkerRunnable(8, torch));
											torch.worker = thread;
											thread.start();
										}
									}
								} else {
									torch.stopStrobe();
								}
							}
							if (controller.isStrobeOn()) {
								Analytics.logEvent("tool_strobe_light_on");
							} else {
								Analytics.logEvent("tool_strobe_light_off");
							}
						}
					}
				} else if (link instanceof TornadoSirenToggle) {
					infoFragment.audioController.toggleSiren(context, false);
				} else {
					// A null link shows an error snackbar, while a link of any other unhandled
					// type throws NoWhenBranchMatchedException.
					if (link != null) {
						throw new NoWhenBranchMatchedException();
					}
					Strings strings = Strings.INSTANCE;
					AlertUiUtilsKt.showSnackbar(context, Strings.get("INFO_TAB_REDIRECTION_ERROR"), 0, null, 28);
				}
				return Unit.INSTANCE;
			}
			case 1: {
				Function1 check = (Function1) target;
				View view = (View) arg0;
				RecyclerView recyclerView = (RecyclerView) arg1;
				Intrinsics.checkNotNullParameter(view, "view");
				Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
				// The child view is mapped to its holder, and the stored predicate decides the
				// result from that holder.
				RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
				Intrinsics.checkNotNullExpressionValue(holder, "getChildViewHolder(...)");
				return (Boolean) check.invoke(holder);
			}
			case 2: {
				JsonObjectBuilder json = (JsonObjectBuilder) target;
				String key = (String) arg0;
				Integer value = (Integer) arg1;
				Intrinsics.checkNotNullParameter(key, "key");
				Intrinsics.checkNotNullParameter(value, "value");
				// Each call adds or replaces the key with the integer as a JSON primitive; for
				// example ("count", 3) yields "count": 3.
				json.put(key, JsonElementKt.JsonPrimitive(value));
				return Unit.INSTANCE;
			}
			case 3: {
				LocationsSearchFragment searchFragment = (LocationsSearchFragment) target;
				// The first argument is used only by the null check.
				Object option = arg0;
				boolean booleanValue = (Boolean) arg1;
				Intrinsics.checkNotNullParameter(option, "<unused var>");
				FragmentActivity hostActivity = searchFragment.getActivity();
				BaseActivity activity;
				if (hostActivity != null) {
					// A host activity that is not a BaseActivity throws ClassCastException here.
					activity = (BaseActivity) hostActivity;
				} else {
					activity = null;
				}
				if (activity != null) {
					Fragment parent = searchFragment.getParentFragment();
					// The keyboard is hidden only when the parent fragment is a LocationsFragment.
					if (parent instanceof LocationsFragment) {
						fragment = (LocationsFragment) parent;
						result = fragment;
					}
					if (result != null) {
						fragment.hideKeyboard();
					}
					// Live location is switched to match the Boolean argument.
					LiveLocationHelper.setLiveLocationEnabled(activity, booleanValue);
				}
				// The presearch view model refreshes after the activity branch; when getActivity
				// returned null above, requireActivity throws here.
				new ViewModelProvider(searchFragment.requireActivity()).get(LocationsPresearchViewModel.class).onRefresh();
				return Unit.INSTANCE;
			}
			case 4: {
				Context context = (ModuleListActivity) target;
				ModuleCardAdapter adapter = (ModuleCardAdapter) arg0;
				ModuleData module = (ModuleData) arg1;
				Intrinsics.checkNotNullParameter(adapter, "$this$ModulesAdapter");
				Intrinsics.checkNotNullParameter(module, "module");
				// Only ModuleRow entries count. The IDs of incomplete modules, in list order,
				// are passed to ModuleActivity along with the tapped module's ID and title.
				Iterable currentList = adapter.getCurrentList();
				Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
				ArrayList items = new ArrayList<>();
				for (Object item : currentList) {
					if (item instanceof ModuleRow) {
						items.add(item);
					}
				}
				ArrayList incomplete = new ArrayList<>();
				int size = items.size();
				int index = 0;
				while (index < size) {
					Object item = items.get(index);
					index++;
					if (!((ModuleRow) item).completed) {
						incomplete.add(item);
					}
				}
				// For example, rows for module 4 (completed), 7 and 9 give incompleteIds [7, 9].
				ArrayList incompleteIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(incomplete, 10));
				int incompleteSize = incomplete.size();
				while (i < incompleteSize) {
					Object item = incomplete.get(i);
					i++;
					incompleteIds.add(Integer.valueOf(((ModuleRow) item).module.getModuleId()));
				}
				Strings strings = Strings.INSTANCE;
				String title = Strings.get(module.getName());
				int moduleId = module.getModuleId();
				// The ModuleListActivity target is the context that starts ModuleActivity.
				Intent intent = new Intent(context, ModuleActivity.class);
				intent.putExtra("PAGE_TITLE", title);
				intent.putExtra("MODULE_ID_EXTRA", moduleId);
				intent.putExtra("INCOMPLETE_MODULE_IDS_EXTRA", CollectionsKt.toIntArray(incompleteIds));
				context.startActivity(intent);
				return Unit.INSTANCE;
			}
			case 5: {
				BaseFragment planFragment = (PreparePlanFragment) target;
				Tag task = (Tag) arg0;
				ModuleItem checklist = (ModuleItem) arg1;
				Intrinsics.checkNotNullParameter(task, "task");
				Intrinsics.checkNotNullParameter(checklist, "checklist");
				// No task screen opens when the fragment has no context.
				Context context = planFragment.getContext();
				if (context != null) {
					int defaultTaskId = TaskActivity.DEFAULT_TASK_ID;
					int taskId = task.getId();
					int checklistId = checklist.getId();
					// The intent carries the tapped task's ID and its checklist's ID.
					Intent intent = new Intent(context, TaskActivity.class);
					intent.putExtra("TASK_ID_EXTRA", taskId);
					intent.putExtra("CHECKLIST_ID", checklistId);
					context.startActivity(intent);
				}
				return Unit.INSTANCE;
			}
			case 7: {
				Function1 check = (Function1) target;
				View v = (View) arg0;
				RecyclerView recyclerView = (RecyclerView) arg1;
				Intrinsics.checkNotNullParameter(v, "view");
				Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
				// Same lookup as kind 1: the stored predicate tests the view's holder.
				RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
				Intrinsics.checkNotNullExpressionValue(holder, "getChildViewHolder(...)");
				return (Boolean) check.invoke(holder);
			}
			default: {
				// Any kind not matched above lands here, so target must be a ColorAnimState and
				// both arguments Integers.
				ColorAnimState game = (ColorAnimState) target;
				int eventAction = ((Integer) arg0).intValue();
				int eventResult = ((Integer) arg1).intValue();
				// Only a first argument of 3 changes views: a second argument of -1 makes
				// greenManCopy visible, and any other value shows and enables littleHouse and
				// refreshes greenManCopy's drag shadow.
				if (eventAction == 3) {
					if (eventResult == -1) {
						View greenManCopy = game.greenManCopy;
						Intrinsics.checkNotNullExpressionValue(greenManCopy, "greenManCopy");
						greenManCopy.setVisibility(0);
					} else {
						View dragSource = game.littleHouse;
						dragSource.setVisibility(0);
						dragSource.setEnabled(true);
						dragSource.sendAccessibilityEvent(8);
						game.greenManCopy.updateDragShadow(new View.DragShadowBuilder());
					}
				}
				return Unit.INSTANCE;
			}
		}
	}
}
