/*
 * Checks and searches for flow collection and string splitting, picked by a numeric kind that is
 * fixed at construction. Each call casts target and both arguments to what its kind needs. Kind 6
 * folds one coroutine context element into a running count of elements that match the collector's
 * own context, and throws when an emission comes from a different job. Kinds 8 and 9 find the next
 * delimiter in a text from a start index. They return a (start, length) pair, or null when no
 * delimiter follows. Any other kind throws IllegalArgumentException.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;

import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * Library-internal cases of ActionInvoker (the flow invariant check of kotlinx.coroutines'
 * SafeCollector and the delimiter search of kotlin.text's split), moved here verbatim with their
 * case numbers. Nothing in the app creates ActionInvoker with these kinds; this file is left out
 * of the build.
 */
final class ActionInvokerLibraryCopy {

	/**
	 * Selects the case in invoke; kinds 6, 8 and 9 are handled.
	 */
	public final int kind;

	/**
	 * A SafeCollector for kind 6, a char array for kind 8, a list of strings for kind 9.
	 */
	public final Object target;

	ActionInvokerLibraryCopy(int i, Object obj) {

		this.kind = i;
		this.target = obj;
	}

	public final Object invoke(Object arg0, Object arg1) {
		int kind = this.kind;
		Object result = null;
		int i = 0;
		Object target = this.target;
		switch (kind) {
			// arg0 is the count so far and arg1 the element; the updated count is returned.
			case 6: {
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
						// The walk stops at the collector's own job or at the first job that is
						// not a ScopedJob; a scoped job with no parent link ends it with null.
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
					// When both jobs are null they compare equal, so no exception is thrown and
					// the count is left as it is.
					if (result != collectJob) {
						throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
					}
					if (collectJob != null) {
						intValue++;
					}
				} else if (element != collectElement) {
					// Any non-job element that differs from the collector's resets the count to
					// Integer.MIN_VALUE; later increments keep it negative.
					intValue = Integer.MIN_VALUE;
				} else {
					intValue++;
				}
				return Integer.valueOf(intValue);
			}
			case 8: {
				char[] delimiters = (char[]) target;
				CharSequence sequence = (CharSequence) arg0;
				int intValue = ((Integer) arg1).intValue();
				Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
				// With delimiters {',', ';'}, text "a;b,c" and start 0, the index is 1, so the
				// result is (1, 1).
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
					// A single delimiter is searched with one indexOf call and no per-position
					// scan.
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
						// A negative start index is clamped to 0.
						IndexProgression range = new IndexRange(i = intValue >= 0 ? intValue : i, $this$findAnyOf.length(), 1);
						int step = range.step;
						int last = range.last;
						if ($this$findAnyOf instanceof String) {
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
				// The matched delimiter is turned into its length, so both kinds return the same
				// (start, length) pair.
				if (pair != null) {
					Object first = pair.getFirst();
					Integer length = ((String) pair.getSecond()).length();
					result = new Pair<>(first, length);
				}
				return result;
			}
			default:
				throw new IllegalArgumentException();
		}
	}
}
