/*
 * Buffers map lifecycle work for a MapHostFragment until a MapLifecycleDelegate exists. enqueue
 * either runs a PendingAction at once or appends it to backStack, merges any Bundle into
 * savedState and calls attemptCreate. attemptCreate builds the delegate only when activity and
 * listenerRef are set and no delegate exists yet. It then hands each queued MapReadyCallback in
 * pending to the delegate's getMapAsync. trimTo pops queued actions from the tail by their state.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

public final class LifecycleDelegate {
    public final Object parent;
    public Object savedState;
    public Object activity;
    public Object listenerRef;
    public final Object listener;
    /**
     * MapReadyCallback objects waiting for a delegate; attemptCreate passes each one on and then
     * clears the list.
     */
    public final ArrayList pending;
    public Object delegate;
    /**
     * LinkedList of PendingAction, created on the first enqueue made while no delegate exists.
     */
    public Serializable backStack;

    public LifecycleDelegate(MapHostFragment parent) {
        this.listener = new DelegateListener(this);
        this.pending = new ArrayList();
        this.parent = parent;
    }

    
    /**
     * Removes actions from the tail while their state is at least i and stops at the first lower
     * one, so states [0, 2, 5] with i = 2 leave [0]. backStack must already be a LinkedList.
     */
    public void trimTo(int i) {
            LinkedList linkedList = (LinkedList) this.backStack;
            while(!linkedList.isEmpty() && ((PendingAction) linkedList.getLast()).getState() >= i){
                ((LinkedList) this.backStack).removeLast();
            }
    }

    public void enqueue(Bundle bundle, PendingAction action) {
        if(((MapLifecycleDelegate) this.delegate)!=null){
            action.run();
            return;
        }
        else{
            if ((LinkedList) this.backStack == null) {
                this.backStack = new LinkedList();
            }
            ((LinkedList) this.backStack).add(action);
            if(bundle!=null){
                Bundle saved = (Bundle) this.savedState;
                if(saved==null){
                    // The first bundle is cloned so later putAll calls change the copy rather than
                    // the caller's Bundle.
                    this.savedState = ((Bundle) bundle.clone());
                }
                else{
                    saved.putAll(bundle);
                }
            }
            // Setting listenerRef satisfies one of the three conditions attemptCreate checks
            // before creating anything.
            this.listenerRef = ((DelegateListener) this.listener);
            attemptCreate();
            return;
        }
    }

    public void attemptCreate() {
        
        Activity activity = (Activity) this.activity;
        if(activity!=null&&((DelegateListener) this.listenerRef)!=null&&((MapLifecycleDelegate) this.delegate)==null){
            try {
                boolean initialized = MapsSetup.initialized;
                synchronized (MapsSetup.class) {
                    MapsSetup.initialize(activity);
                }
                MapsCreator creator = Checks.getCreator(((Activity) this.activity));
                MapFragmentDelegate fragmentDelegate = creator.newMapFragmentDelegate(new WrappedObject(((Activity) this.activity)));
                // A null result ends the attempt with delegate still null and pending kept for a
                // later call.
                if(fragmentDelegate==null)return;
                ((DelegateListener) this.listenerRef).onDelegateCreated(new MapLifecycleDelegate((MapHostFragment) this.parent, fragmentDelegate));
                ArrayList it = (ArrayList) this.pending;
                for (Object e : it){
                    MapReadyCallback callback = (MapReadyCallback) e;
                    ((MapLifecycleDelegate) this.delegate).getMapAsync(callback);
                }
                ((ArrayList) this.pending).clear();
            } catch (RemoteException e) {
                // Remote failures surface as the unchecked RuntimeRemoteException, while a
                // GooglePlayServicesNotAvailableException ends the attempt with nothing created.
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException e) {
            }
        }
        else{
            return;
        }
    }

    public LifecycleDelegate(String delegate, String savedState, ArrayList<String> pending, String backStack, String listener, String parent, String listenerRef, ValueCallback valueCallback) {
        this.delegate=delegate;
        this.savedState=savedState;
        this.pending=pending;
        this.backStack=backStack;
        this.listener=listener;
        this.parent=parent;
        this.listenerRef=listenerRef;
        this.activity=valueCallback;
    }

}
