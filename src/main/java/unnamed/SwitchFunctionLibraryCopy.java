/*
 * invoke dispatches on the kind and reads the captured object, cast to what each case needs. Kind
 * 0 calls a(null) on a captured mutex. Kind 1 sets a descriptor's annotations, and kinds 2 and 6
 * format one element as "name: serialName". Kind 4 stores a database handle on its owner, and kind
 * 7 turns a shelter search state into list rows and a refresh-spinner state. The side-effect cases
 * return UnitResult.INSTANCE, cases 2 and 6 return text, and any other kind throws
 * IllegalArgumentException.
 */
package unnamed;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmerex.arc.hzd.fragments.ShelterListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cases of SwitchFunction moved here verbatim with their case numbers: kinds 0, 1, 2 and 6 are
 * library internals (kotlinx.coroutines' Mutex, kotlinx.serialization descriptors); kinds 4 and 7
 * are reached by no caller and name types no file defines (a database holder, and a shelter list
 * grouped by state that ShelterListFragment no longer uses: it renders its list itself). This file
 * is left out of the build.
 */
final class SwitchFunctionLibraryCopy {
    public final int kind;
    public final Object capture;

    public final Object invoke(Object obj) {
        Object invoke;
        // One shared result value is returned by every case that only has side effects.
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                ((kotlinx.coroutines.sync.a) this.capture).a(null);
                return unit;
            case 1:
                DescriptorBuilder serialDescriptor = (DescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(serialDescriptor, "$this$buildSerialDescriptor");
                EmptyList list = ((SingletonSerializer) this.capture).annotations;
                Intrinsics.checkNotNullParameter(list, "<set-?>");
                serialDescriptor.annotations = list;
                return unit;
            case 2:
                // The boxed Integer argument is the element index. For example, element 0 named
                // "id" whose descriptor's serialName is "kotlin.Int" gives "id: kotlin.Int".
                return ((GeneratedDescriptor) this.capture).elementNames[(Integer) obj] + ": " + ((GeneratedDescriptor) this.capture).getElementDescriptor((Integer) obj).serialName();
            case 4:
                DatabaseHandle db = (DatabaseHandle) obj;
                Intrinsics.checkNotNullParameter(db, "db");
                ((DatabaseOwner) this.capture).database = db;
                return unit;
            case 6:
                // Gives the same text as case 2, but reads the element descriptor from the
                // elementDescriptors array instead of calling getElementDescriptor.
                return ((ClassDescriptor) this.capture).elementNames[(Integer) obj] + ": " + ((ClassDescriptor) this.capture).elementDescriptors[(Integer) obj].serialName();
            case 7:
                ShelterListFragment shelterListFragment = (ShelterListFragment) this.capture;
                TextFormat textFormat = (TextFormat) obj;
                boolean z = textFormat instanceof DefaultTextFormat;
                boolean z2 = false;
                // A null state fails both instanceof checks and throws
                // NoWhenBranchMatchedException here, as any unknown state does.
                if (!z) {
                    if (!(textFormat instanceof ShelterResults)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Context shelterContext = shelterListFragment.getContext();
                    // States are read from the STATES bundle only while the fragment has a
                    // context; otherwise the list is empty, so no header finds a state.
                    Iterable states = shelterContext != null ? BundleType.STATES.readStates(shelterContext).getItems() : null;
                    if (states == null) {
                        states = EmptyList.INSTANCE;
                    }
                    ShelterResults results = (ShelterResults) textFormat;
                    List pointsOfInterest = results.pointsOfInterest;
                    ArticlesAdapter articlesAdapter = shelterListFragment.adapter;
                    // With no adapter the list is not rebuilt, but the spinner below is still
                    // updated.
                    if (articlesAdapter != null) {
                        ErrorState emptyState = results.emptyState;
                        Intrinsics.checkNotNullParameter(pointsOfInterest, "pointsOfInterest");
                        Intrinsics.checkNotNullParameter(emptyState, "emptyState");
                        Intrinsics.checkNotNullParameter(states, "states");
                        List items;
                        if (pointsOfInterest.isEmpty()) {
                            // With no results, the list is just the empty-state row followed by
                            // the footer.
                            items = ArrayUtils.listOf(new ShelterListItem[]{emptyState, new FooterItem()});
                        } else {
                            SwitchComparator comparator = new SwitchComparator(6);
                            // Group the points of interest by the state of their address
                            LinkedHashMap linkedHashMap = new LinkedHashMap();
                            for (Object obj2 : pointsOfInterest) {
                                FacilityAddress address = ((EOCFacilitiesData) obj2).getAddress();
                                String key = address != null ? address.getState() : null;
                                List list2 = (List) linkedHashMap.get(key);
                                if (list2 == null) {
                                    list2 = new ArrayList();
                                    linkedHashMap.put(key, list2);
                                }
                                list2.add(obj2);
                            }
                            // The groups are re-sorted by the comparator, and headers and items
                            // are emitted in that order.
                            TreeMap treeMap = new TreeMap(comparator);
                            treeMap.putAll(linkedHashMap);
                            ArrayList arrayList = new ArrayList();
                            Iterator it = treeMap.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry entry = (Map.Entry) it.next();
                                String str = (String) entry.getKey();
                                List list3 = (List) entry.getValue();
                                Intrinsics.checkNotNull(list3);
                                ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(list3, 10));
                                Iterator it2 = list3.iterator();
                                while (it2.hasNext()) {
                                    arrayList2.add(new PointOfInterestItem((EOCFacilitiesData) it2.next()));
                                }
                                // Items within one group are sorted by ItemComparator(1).
                                List j02 = CollectionUtils.sortedWith(arrayList2, new ItemComparator(1));
                                // A linear search for the first state whose code matches the group
                                // key under textEquals with true as the third argument. invoke
                                // serves as the loop variable and ends as null when no state
                                // matches.
                                Iterator it3 = states.iterator();
                                while (true) {
                                    if (!it3.hasNext()) {
                                        invoke = null;
                                        break;
                                    }
                                    invoke = it3.next();
                                    if (StringEncoder.textEquals(((State) invoke).getCode(), str, true)) {
                                        break;
                                    }
                                }
                                State state = (State) invoke;
                                String stateName = state != null ? state.getName() : null;
                                // A null-key group gets no header row, and a key with no matching
                                // state gets a header whose name is null. A key "CA" with two
                                // facilities adds the header ("CA", that state's name) and then
                                // its two sorted items.
                                StringPairKey stringPairKey = str != null ? new StringPairKey(str, stateName) : null;
                                CollectionUtils.addAll(CollectionUtils.plus(stringPairKey != null ? BundleOf.singletonList(stringPairKey) : EmptyList.INSTANCE, j02), arrayList);
                            }
                            // The footer always closes a non-empty list, after every group.
                            items = CollectionUtils.plus(arrayList, BundleOf.singletonList(new FooterItem()));
                        }
                        articlesAdapter.submitItems(items);
                    }
                }
                LayoutBinding binding = shelterListFragment.binding;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) binding.thirdView;
                    if (swipeRefreshLayout != null) {
                        // Refreshing is on for DefaultTextFormat and off for ShelterResults.
                        if (Intrinsics.areEqual(textFormat, DefaultTextFormat.INSTANCE) || textFormat == null) {
                            z2 = true;
                        }
                        swipeRefreshLayout.setRefreshing(z2);
                    }
                }
                return unit;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The only constructor shown sets kind 0 with the mutex as the captured object.
     */
    SwitchFunctionLibraryCopy(kotlinx.coroutines.sync.a mutex, MutexWaiter waiter) {
        this.kind = 0;
        this.capture = mutex;
    }
}
