/*
 * Handles each accessibility callback according to a mode that the constructor fixes. In mode 0,
 * the host gets a labelled click action, and a click runs the LocationPermissionFlow; every other
 * callback goes to super. In mode 1, every overridden callback looks in the WeakHashMap for a
 * per-view AccessibilityDelegateBase and passes the call to it if one is found, or else to super
 * or platformDelegate. In mode 1, node info and actions also depend on the RecyclerHolder's
 * recyclerView having no pending adapter updates and having a layout manager.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/**
 * Mode 0 gives a host one click action labelled with the payload string, running the
 * LocationPermissionFlow. Mode 1 serves RecyclerView items: per-view delegates live in a
 * WeakHashMap keyed by view, so entries go once a view is collected, and calls without an entry
 * fall back to super or platformDelegate.
 */
/**
 * Library copy (RecyclerView accessibility item delegate, mode 1) merged with the app's mode 0 in
 * AccessibilityDelegateWrapper; moved here verbatim. It needs library internals, so it stays out of
 * the build.
 */
final class AccessibilityDelegateWrapperLibraryCopy extends AccessibilityDelegateBase
{
    /**
     * Its type depends on mode: a LocationPermissionFlow in mode 0, the WeakHashMap of per-view
     * delegates in mode 1. Each use casts it to match.
     */
    public final Object delegate;
    /**
     * The spoken label String in mode 0, the RecyclerHolder in mode 1.
     */
    public final Object payload;
    /**
     * Final and set only to 0 or 1 by the two constructors, so a delegate's behaviour never
     * switches after construction.
     */
    public final int mode;
    
    /**
     * Mode 0: payload is the spoken label, delegate the flow run on click.
     */
    AccessibilityDelegateWrapperLibraryCopy(final String payload, final LocationPermissionFlow locationPermissionFlow) {
        super();
        this.mode = 0;
        this.payload = payload;
        this.delegate = locationPermissionFlow;
    }
    
    /**
     * Mode 1: the map starts empty and holds views weakly, so it does not keep detached item views
     * alive.
     */
    AccessibilityDelegateWrapperLibraryCopy(final RecyclerHolder recyclerHolder) {
        super();
        this.mode = 1;
        this.delegate = new WeakHashMap();
        this.payload = recyclerHolder;
    }
    
    @Override
    public boolean dispatchPopulateAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 1: {
                // Without a per-view delegate this goes straight to platformDelegate rather than
                // super, as does onRequestSendAccessibilityEvent.
                final AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase)((WeakHashMap)this.delegate).get(view);
                // A per-view delegate found here takes over fully, and its boolean becomes the
                // result.
                if (accessibilityDelegateBase != null) {
                    return accessibilityDelegateBase.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
                }
                return platformDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
            }
            // Mode 0 adds nothing to event population, so it behaves like any unknown mode.
            case 0: {
                return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
            }
            default: {
                return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
            }
        }
    }
    
    @Override
    public AccessibilityHelper getAccessibilityNodeProvider(final View view) {
        switch (this.mode) {
            default: {
                return super.getAccessibilityNodeProvider(view);
            }
            // In mode 1, a view with its own delegate gets that delegate's node provider;
            // otherwise super decides.
            case 1: {
                final AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase)((WeakHashMap)this.delegate).get(view);
                if (accessibilityDelegateBase != null) {
                    return accessibilityDelegateBase.getAccessibilityNodeProvider(view);
                }
                return super.getAccessibilityNodeProvider(view);
            }
            case 0: {
                return super.getAccessibilityNodeProvider(view);
            }
        }
    }
    
    @Override
    public void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            default: {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            }
            case 1: {
                // If the view's entry has been collected from the WeakHashMap, the lookup gives
                // null and super handles the event.
                final AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase)((WeakHashMap)this.delegate).get(view);
                if (accessibilityDelegateBase != null) {
                    accessibilityDelegateBase.onInitializeAccessibilityEvent(view, accessibilityEvent);
                    return;
                }
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            }
            case 0: {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            }
        }
    }
    
    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final NodeInfo nodeInfo) {
        switch (this.mode) {
            case 0: {
                // Throws before any node field is filled if the host view is null.
                Intrinsics.checkNotNullParameter(view, "host");
                // Platform fields are filled first; the click action and label are added
                // afterwards.
                platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.addAction(NodeAction.CLICK);
                // payload is cast to String; in mode 0, the constructor always stores a String
                // there.
                nodeInfo.setLabel((String)this.payload);
                return;
            }
            // Covers mode 1 and any other non-zero mode.
            default: {
                // The raw platform node inside the NodeInfo wrapper, needed because
                // platformDelegate works on AccessibilityNodeInfo, not on NodeInfo.
                final AccessibilityNodeInfo info = nodeInfo.info;
                final RecyclerHolder recyclerHolder = (RecyclerHolder)this.payload;
                // While adapter updates are pending or there is no layout manager, only the platform
                // delegate fills the node.
                final boolean pendingUpdates = recyclerHolder.recyclerView.hasPendingAdapterUpdates();
                // Held in a local so that both fallback paths below use the same platform
                // delegate.
                final View.AccessibilityDelegate fallback = platformDelegate;
                if (!pendingUpdates && recyclerHolder.recyclerView.getLayoutManager() != null) {
                    // i0 runs before the per-view or platform delegate, which then works on the
                    // node it filled.
                    recyclerHolder.recyclerView.getLayoutManager().i0(view, nodeInfo);
                    final AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase)((WeakHashMap)this.delegate).get(view);
                    if (accessibilityDelegateBase != null) {
                        // A per-view delegate gets the NodeInfo wrapper, and platformDelegate is
                        // not called for this view.
                        accessibilityDelegateBase.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                    }
                    else {
                        // platformDelegate gets the raw node, which the wrapper also holds, so
                        // both paths fill the same node.
                        fallback.onInitializeAccessibilityNodeInfo(view, info);
                    }
                }
                else {
                    // For example, during a pending adapter update the node gets only platform
                    // fields, with no per-view delegate and no layout-manager step.
                    fallback.onInitializeAccessibilityNodeInfo(view, info);
                }
                return;
            }
        }
    }
    
    @Override
    public void onPopulateAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            default: {
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
            }
            case 0: {
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
            }
            case 1: {
                // Same lookup as for the other event callbacks: a per-view delegate replaces super
                // entirely for that view.
                final AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase)((WeakHashMap)this.delegate).get(view);
                if (accessibilityDelegateBase != null) {
                    accessibilityDelegateBase.onPopulateAccessibilityEvent(view, accessibilityEvent);
                    return;
                }
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
            }
        }
    }
    
    @Override
    public boolean onRequestSendAccessibilityEvent(final ViewGroup viewGroup, final View view, final AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            default: {
                return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
            }
            case 1: {
                // Looked up by the parent viewGroup, not by the child view that sent the event.
                final AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase)((WeakHashMap)this.delegate).get(viewGroup);
                if (accessibilityDelegateBase != null) {
                    return accessibilityDelegateBase.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
                }
                // The result tells the parent whether the event may be sent, and here it comes
                // from platformDelegate alone.
                return platformDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
            }
            case 0: {
                return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
            }
        }
    }
    
    @Override
    public final boolean performAccessibilityAction(final View view, final int action, final Bundle arguments) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "host");
                // Only a click runs the flow and reports handled; other actions go to super.
                boolean handled;
                // 16 is AccessibilityNodeInfo.ACTION_CLICK
                if (action == 16) {
                    ((LocationPermissionFlow)this.delegate).invoke();
                    // The click counts as handled whatever the flow does, since no result from
                    // invoke is checked.
                    handled = true;
                }
                else {
                    handled = super.performAccessibilityAction(view, action, arguments);
                }
                return handled;
            }
            // The constructors set mode only to 0 or 1, so this branch is the mode-1 path.
            default: {
                // payload is a RecyclerHolder in mode 1, set by the second constructor.
                final RecyclerHolder recyclerHolder = (RecyclerHolder)this.payload;
                boolean handled;
                // When neither the per-view delegate nor super handles the action, false is
                // returned.
                if (!recyclerHolder.recyclerView.hasPendingAdapterUpdates() && recyclerHolder.recyclerView.getLayoutManager() != null) {
                    final AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase)((WeakHashMap)this.delegate).get(view);
                    // When a per-view delegate exists, super is not asked, so that delegate alone
                    // decides whether the action counts as handled.
                    if (accessibilityDelegateBase != null
                            ? accessibilityDelegateBase.performAccessibilityAction(view, action, arguments)
                            : super.performAccessibilityAction(view, action, arguments)) {
                        handled = true;
                    }
                    else {
                        final ViewRecycler recycler = recyclerHolder.recyclerView.getLayoutManager().c.m;
                        handled = false;
                    }
                }
                else {
                    // While updates are pending or there is no layout manager, the per-view
                    // delegate is skipped and super's result is returned.
                    handled = super.performAccessibilityAction(view, action, arguments);
                }
                return handled;
            }
        }
    }
    
    /**
     * n is the event type passed on unchanged to whichever delegate handles the view.
     */
    @Override
    public void sendAccessibilityEvent(final View view, final int n) {
        switch (this.mode) {
            default: {
                super.sendAccessibilityEvent(view, n);
                return;
            }
            case 1: {
                final AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase)((WeakHashMap)this.delegate).get(view);
                if (accessibilityDelegateBase != null) {
                    accessibilityDelegateBase.sendAccessibilityEvent(view, n);
                    return;
                }
                super.sendAccessibilityEvent(view, n);
                return;
            }
            case 0: {
                super.sendAccessibilityEvent(view, n);
                return;
            }
        }
    }
    
    @Override
    public void sendAccessibilityEventUnchecked(final View view, final AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            default: {
                super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
                return;
            }
            case 1: {
                // Unchecked sending follows the same per-view lookup as sendAccessibilityEvent,
                // falling back to super.
                final AccessibilityDelegateBase accessibilityDelegateBase = (AccessibilityDelegateBase)((WeakHashMap)this.delegate).get(view);
                if (accessibilityDelegateBase != null) {
                    accessibilityDelegateBase.sendAccessibilityEventUnchecked(view, accessibilityEvent);
                    return;
                }
                super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
                return;
            }
            case 0: {
                super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
                return;
            }
        }
    }
}
