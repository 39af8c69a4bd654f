package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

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
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * Two-argument callback whose behaviour depends on kind. The types of target and both arguments
 * depend on kind and are cast without checks, so a mismatched pairing throws ClassCastException.
 */
public final class ActionInvoker implements FlowBlock {

	public final int kind;

	public final Object target;

	public ActionInvoker(int i, Object obj) {

		this.kind = i;
		this.target = obj;
	}

	@Override
	public final Object invoke(Object arg0, Object arg1) {
		int kind = this.kind;
		LocationsFragment fragment = null;
		Object result = null;
		int i = 0;
		Object target = this.target;
		switch (kind) {
			case 0: {
				InfoFragment infoFragment = (InfoFragment) target;
				Context context = (Context) arg0;
				InfoLink link = (InfoLink) arg1;
				AlertMapperHelper sections = InfoFragment.sectionsData;
				Intrinsics.checkNotNullParameter(context, "context");
				// Dispatches on the link's concrete type. A null link shows the redirection error
				// message. Any other unlisted type throws NoWhenBranchMatchedException.
				if (link instanceof IntentLink) {
					infoFragment.startActivity(((IntentLink) link).intent);
				} else if (link instanceof BetaTestingLink) {
					((BetaTestingLink) link).launcher.launch(infoFragment.getHostManager());
				} else if (link instanceof ZendeskReportLink) {
					FragmentHostManager manager = infoFragment.getHostManager();
					ZendeskFeedbackFragment feedbackFragment = new ZendeskFeedbackFragment();
					Bundle bundle = new Bundle();
					// The alert_id key is present in the arguments but holds null.
					bundle.putString("alert_id", null);
					feedbackFragment.setArguments(bundle);
					feedbackFragment.show(manager, "ZendeskFeedbackFragment");
				} else if (link instanceof LaunchArcFa) {
					ToolkitController controller = infoFragment.audioController;
					controller.getClass();
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					Strings strings = Strings.INSTANCE;
					String title = Strings.get("TOOLKIT_USEFULCONTENT_REDIRECT_DIALOG_TITLE");
					LayoutInflater inflater = LayoutInflater.from(context);
					Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
					AlertUiUtilsKt.withTitle(builder, title, inflater).setMessage(Strings.get("TOOLKIT_USEFULCONTENT_REDIRECT_DIALOG_MESSAGE")).setPositiveButton(Strings.get("TOOLKIT_USEFULCONTENT_REDIRECT_POSITIVE"),
						new PositiveClick(2, controller, context)).setNegativeButton(Strings.get("TOOLKIT_USEFULCONTENT_REDIRECT_NEGATIVE"), null).show();
				} else if (link instanceof AlarmToggle) {
					infoFragment.audioController.toggleAlarm(context, false);
				} else if (link instanceof FlashlightToggle) {
					ToolkitController controller = infoFragment.audioController;
					controller.getClass();
					// The flash toggles do nothing unless the controller is enabled. When no flash
					// unit is detected, a message is shown instead.
					if (controller.enabled) {
						if (!ToolkitNotifier.getInstance().torch.detectFlash()) {
							ToolkitController.showFlashUnavailable(context);
						} else {
							ToolkitNotifier.getInstance().torch.stopStrobe();
							TorchController torch = ToolkitNotifier.getInstance().torch;
							// Holding the torch lock makes the state check and the on/off switch a
							// single step.
							synchronized (torch) {
								if (!torch.enabled) {
									torch.turnOnTorch();
								} else {
									torch.turnOffTorch();
								}
							}
							// The logged event reflects the state read after the toggle.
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
								if (!torch.reduceMotion) {
									// Checked again under the lock so that only one strobe worker
									// starts. reduceMotion is set and listeners are notified
									// before the thread runs.
									synchronized (torch) {
										if (!torch.reduceMotion) {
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
					if (link != null) {
						throw new NoWhenBranchMatchedException();
					}
					Strings strings = Strings.INSTANCE;
					AlertUiUtilsKt.showMessage(context, Strings.get("INFO_TAB_REDIRECTION_ERROR"), 0, null, 28);
				}
				return Unit.INSTANCE;
			}
			case 1: {
				ViewHolderCheck check = (ViewHolderCheck) target;
				View view = (View) arg0;
				RecyclerView recyclerView = (RecyclerView) arg1;
				Intrinsics.checkNotNullParameter(view, "view");
				Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
				// Maps the child view to its holder and returns the check's verdict as a Boolean.
				ViewHolder holder = recyclerView.getChildViewHolder(view);
				Intrinsics.checkNotNullExpressionValue(holder, "getChildViewHolder(...)");
				return (Boolean) check.check(holder);
			}
			case 2: {
				JsonObjectBuilder json = (JsonObjectBuilder) target;
				String key = (String) arg0;
				Integer value = (Integer) arg1;
				Intrinsics.checkNotNullParameter(key, "key");
				Intrinsics.checkNotNullParameter(value, "value");
				json.put(key, new JsonPrimitiveValue(value));
				return Unit.INSTANCE;
			}
			case 3: {
				LocationsSearchFragment searchFragment = (LocationsSearchFragment) target;
				LocationOption option = (LocationOption) arg0;
				// The option itself is ignored; only the flag is used.
				boolean booleanValue = (Boolean) arg1;
				Intrinsics.checkNotNullParameter(option, "<unused var>");
				FragmentHostActivity hostActivity = searchFragment.getActivity();
				BaseActivity activity;
				if (hostActivity != null) {
					activity = (BaseActivity) hostActivity;
				} else {
					activity = null;
				}
				// Without an activity, the live-location setting is skipped, but the presearch
				// list is still refreshed.
				if (activity != null) {
					BaseFragment parent = searchFragment.parentFragment;
					if (parent instanceof LocationsFragment) {
						fragment = (LocationsFragment) parent;
						result = fragment;
					}
					// The keyboard is hidden only when the parent is a LocationsFragment.
					if (result != null) {
						fragment.hideKeyboard();
					}
					LiveLocationHelper.setLiveLocationEnabled(activity, booleanValue);
				}
				((LocationsPresearchViewModel) searchFragment.presearchViewModelLazy.getValue()).onRefresh();
				return Unit.INSTANCE;
			}
			case 4: {
				Context context = (ModuleListActivity) target;
				ModuleCardAdapter adapter = (ModulesAdapter) arg0;
				ModuleData module = (ModuleData) arg1;
				int unsetValue = ModuleListActivity.UNSET_VALUE;
				Intrinsics.checkNotNullParameter(adapter, "$this$ModulesAdapter");
				Intrinsics.checkNotNullParameter(module, "module");
				// Only ModuleListItem entries count. The IDs of incomplete modules, in list order,
				// are passed to ModuleActivity along with the tapped module's ID and title.
				Iterable currentList = adapter.differ.currentList;
				Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
				ArrayList items = new ArrayList<>();
				for (Object item : currentList) {
					if (item instanceof ModuleListItem) {
						items.add(item);
					}
				}
				ArrayList incomplete = new ArrayList<>();
				int size = items.size();
				int index = 0;
				while (index < size) {
					Object item = items.get(index);
					index++;
					if (!((ModuleListItem) item).completed) {
						incomplete.add(item);
					}
				}
				// Capacity hint: the collection's size when it is known, otherwise 10.
				ArrayList incompleteIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(incomplete, 10));
				int incompleteSize = incomplete.size();
				// Reuses i, which is still 0 here, as the loop index.
				while (i < incompleteSize) {
					Object item = incomplete.get(i);
					i++;
					incompleteIds.add(Integer.valueOf(((ModuleListItem) item).module.getId()));
				}
				Strings strings = Strings.INSTANCE;
				String title = Strings.get(module.getTitleKey());
				int moduleId = module.getId();
				Intent intent = new Intent(context, ModuleActivity.class);
				intent.putExtra("PAGE_TITLE", title);
				intent.putExtra("MODULE_ID_EXTRA", moduleId);
				intent.putExtra("INCOMPLETE_MODULE_IDS_EXTRA", CollectionUtils2.toIntArray(incompleteIds));
				context.startActivity(intent);
				return Unit.INSTANCE;
			}
			case 5: {
				BaseFragment planFragment = (PreparePlanFragment) target;
				TaskBinding task = (TaskBinding) arg0;
				ModuleItem checklist = (ModuleItem) arg1;
				Intrinsics.checkNotNullParameter(task, "task");
				Intrinsics.checkNotNullParameter(checklist, "checklist");
				Context context = planFragment.getContext();
				// A detached fragment has no context, so the tap is ignored.
				if (context != null) {
					int defaultTaskId = TaskActivity.DEFAULT_TASK_ID;
					int taskId = task.getTaskId();
					int checklistId = checklist.getChecklistId();
					Intent intent = new Intent(context, TaskActivity.class);
					intent.putExtra("TASK_ID_EXTRA", taskId);
					intent.putExtra("CHECKLIST_ID", checklistId);
					context.startActivity(intent);
				}
				return Unit.INSTANCE;
			}
			case 6: {
				// Fold step over the emitter's context elements. It counts the elements that match
				// the collector's context and drops to Integer.MIN_VALUE on any mismatch. For
				// example, three matches starting from 0 give 3; after a mismatch, later
				// increments cannot bring the value back to a valid count.
				SafeCollector collector = (SafeCollector) target;
				int intValue = (Integer) arg0;
				ContextElement element = (ContextElement) arg1;
				CoroutineContextKey key = element.getKey();
				ContextElement collectElement = collector.collectContext.get(key);
				if (key == ContextKeys.JOB) {
					JobHandle collectJob = (JobHandle) collectElement;
					JobHandle job = (JobHandle) element;
					// Walk up through scoped jobs to find the emitting job's effective parent
					while (job != null) {
						if (job != collectJob && (job instanceof ScopedJob)) {
							ScopedJob scopedJob = (ScopedJob) job;
							JobLink jobLink = (JobLink) JobState.PARENT_HANDLE.get(scopedJob);
							if (jobLink != null) {
								job = jobLink.getParent();
								continue;
							} else {
								job = null;
								continue;
							}
						} else {
							result = job;
							break;
						}
					}
					// Fails when the emission comes from a coroutine other than the one
					// collecting.
					if (result != collectJob) {
						throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
					}
					// A job counts as a matched element only when the collector has a job of its
					// own.
					if (collectJob != null) {
						intValue++;
					}
				} else if (element != collectElement) {
					intValue = Integer.MIN_VALUE;
				} else {
					intValue++;
				}
				return Integer.valueOf(intValue);
			}
			case 7: {
				ViewHolderCheck check = (ViewHolderCheck) target;
				View v = (View) arg0;
				RecyclerView recyclerView = (RecyclerView) arg1;
				Intrinsics.checkNotNullParameter(v, "view");
				Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
				ViewHolder holder = recyclerView.getChildViewHolder(v);
				Intrinsics.checkNotNullExpressionValue(holder, "getChildViewHolder(...)");
				return (Boolean) check.check(holder);
			}
			case 8: {
				// Finds the next single-character delimiter at or after the start index. Returns
				// (index, 1), or null when none remains.
				char[] delimiters = (char[]) target;
				CharSequence sequence = (CharSequence) arg0;
				int intValue = ((Integer) arg1).intValue();
				Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
				// Case-sensitive search.
				int index = CharSets.indexOfAny(sequence, delimiters, intValue, false);
				if (index >= 0) {
					Integer start = Integer.valueOf(index);
					Integer length = Integer.valueOf(1);
					result = new Pair<>(start, length);
				}
				return result;
			}
			case 9: {
				List list = (List) target;
				CharSequence $this$findAnyOf = (CharSequence) arg0;
				int intValue = ((Integer) arg1).intValue();
				Intrinsics.checkNotNullParameter($this$findAnyOf, "$this$DelimitedRangesSequence");
				Pair pair;
				l2: {
					// A single delimiter uses a plain indexOf.
					if (list.size() == 1) {
						int size = list.size();
						if (size == 0) {
							throw new NoSuchElementException("List is empty.");
						} else {
							if (size != 1) {
								throw new IllegalArgumentException("List has more than one element.");
							} else {
								String delimiter = (String) list.get(0);
								int index = CharSets.indexOf($this$findAnyOf, delimiter, intValue, 4);
								if (index >= 0) {
									Integer start = Integer.valueOf(index);
									pair = new Pair<>(start, delimiter);
								} else {
									pair = null;
								}
							}
						}
					} else {
						// A negative start is clamped to 0. The range runs up to and including
						// length, so an empty delimiter can match at the very end.
						IndexProgression range = new IndexRange(i = intValue >= 0 ? intValue : i, $this$findAnyOf.length(), 1);
						int step = range.step;
						int last = range.last;
						// Strings use String region matching; other character sequences use the
						// generic comparison.
						if ($this$findAnyOf instanceof String) {
							// At each position, the first delimiter in list order that matches
							// wins, not the longest one.
							if (step > 0 && i <= last || step < 0 && last <= i) {
								while(true) {
									Iterator iterator = list.iterator();
									Object candidate;
									String delimiter;
									String text;
									do {
										if (!iterator.hasNext()) {
											candidate = null;
											break;
										} else {
											candidate = iterator.next();
											delimiter = (String) candidate;
											text = (String) $this$findAnyOf;
										}
									} while (!StringEncoder.regionMatches(0, i, delimiter.length(), delimiter, text, false));
									String match = (String) candidate;
									if (match != null) {
										Integer start = Integer.valueOf(i);
										pair = new Pair<>(start, match);
										break l2;
									}
									if (i == last) {
										break;
									}
									i += step;
								}
								pair = null;
							} else {
								pair = null;
							}
						} else if (step > 0 && i <= last || step < 0 && last <= i) {
							while(true) {
								Iterator iterator = list.iterator();
								Object candidate;
								String delimiter;
								do {
									if (!iterator.hasNext()) {
										candidate = null;
										break;
									} else {
										candidate = iterator.next();
										delimiter = (String) candidate;
									}
								} while (!CharSets.regionMatchesImpl(delimiter, 0, $this$findAnyOf, i, delimiter.length(), false));
								String match = (String) candidate;
								if (match != null) {
									Integer start = Integer.valueOf(i);
									pair = new Pair<>(start, match);
									break l2;
								}
								if (i == last) {
									break;
								}
								i += step;
							}
							pair = null;
						} else {
							pair = null;
						}
					}
				}
				if (pair != null) {
					Object first = pair.getFirst();
					// The matched delimiter is reduced to its length. For example, "ab" found at 4
					// yields (4, 2).
					Integer length = ((String) pair.getSecond()).length();
					result = new Pair<>(first, length);
				}
				return result;
			}
			default: {
				DragGameState game = (DragGameState) target;
				int eventAction = ((Integer) arg0).intValue();
				int eventResult = ((Integer) arg1).intValue();
				if (eventAction == 3) {
					// Only action 3 is handled. A result of -1 reveals the copy; any other result
					// restores the drag source. 0 is View.VISIBLE and 8 is a view-focused
					// accessibility event.
					if (eventResult == -1) {
						View greenManCopy = game.greenManCopy;
						Intrinsics.checkNotNullExpressionValue(greenManCopy, "greenManCopy");
						greenManCopy.setVisibility(0);
					} else {
						View dragSource = game.dragSource;
						dragSource.setVisibility(0);
						dragSource.setEnabled(true);
						dragSource.sendAccessibilityEvent(8);
						game.greenManCopy.updateDragShadow(new DragShadow());
					}
				}
				return Unit.INSTANCE;
			}
		}
	}
}
