/*
 * An API call that registers a listener or removes one on a ClientConnection, completing a
 * TaskCompletion with the result. type 0 registers, and target is a ListenerRegistration. Any
 * other type unregisters, and target is the ListenerKey under which the connection stored the
 * registration. run calls execute and routes failures to the completion source.
 * DeadObjectException is also rethrown to run's caller.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class RegistrationCall extends ApiCall {
   public final TaskCompletion completionSource;
   /**
    * Separate from the code passed to ApiCall: 0 selects the register branch, and any other value
    * selects unregister.
    */
   public int type;
   public Object target;

   public RegistrationCall(int type, TaskCompletion completionSource) {
      super(type);
      this.completionSource = completionSource;
   }

   public RegistrationCall(ListenerKey key, TaskCompletion completionSource) {
      // ApiCall gets 4, while the type field set next selects the unregister branch.
      this(4, completionSource);
      this.type = 1;
      this.target = key;
   }

   public RegistrationCall(ListenerRegistration registration, TaskCompletion completionSource) {
      // ApiCall gets 3, while the type field set next selects the register branch.
      this(3, completionSource);
      this.type = 0;
      this.target = registration;
   }

   private final void applyRegister(ListenerCall request, boolean flag) {
   }

   private final void applyUnregister(ListenerCall request, boolean flag) {
   }

   @Override
   public final boolean checkReady(ClientConnection connection) {
      switch(this.type) {
         // The getClass() call only throws NullPointerException when registerMethod is null;
         // otherwise a registration is always ready.
         case 0:
            ((ListenerRegistration)this.target).registerMethod.getClass();
            return true;
         default:
            // An unregister is ready only while its key is still in the connection's registrations
            // map.
            return (ListenerRegistration)connection.registrations.get((ListenerKey)this.target) != null;
      }
   }

   @Override
   public final ApiFeature[] getRequiredFeatures(ClientConnection connection) {
      switch(this.type) {
         case 0:
            ((ListenerRegistration)this.target).registerMethod.getClass();
            break;
         default:
            ListenerRegistration registration = (ListenerRegistration)connection.registrations.get((ListenerKey)this.target);
            break;
      }

      return null;
   }

   @Override
   public final void failWithStatus(Status status) {
      // Wraps the Status in an ApiException so the task fails with an exception.
      ApiException exception = new ApiException(status);
      this.completionSource.setException(exception);
   }

   @Override
   public final void failWithException(Exception exception) {
      this.completionSource.setException(exception);
   }

   @Override
   public final void run(ClientConnection connection) throws DeadObjectException {
      try {
         // Makes the checked catches below valid; execute() declares no RemoteException
         if (false) {
            throw (DeadObjectException)null;
         }

         // DeadObjectException is a subclass of RemoteException, so it must be caught first to be
         // rethrown. Other remote failures only fail the task.
         this.execute(connection);
      } catch (DeadObjectException e) {
         this.failWithStatus(ApiCall.statusFromException(e));
         throw e;
      } catch (RemoteException e) {
         this.failWithStatus(ApiCall.statusFromException(e));
      } catch (RuntimeException e) {
         // Runtime exceptions reach the task as they are, without being turned into a Status.
         this.completionSource.setException(e);
      }

   }

   @Override
   public final void track(ListenerCall request, boolean flag) {
      int type = this.type;
   }

   public final void execute(ClientConnection connection) {
      // Register calls the registration's registerCall with the client and the completion source,
      // then records the registration under its slot's key. Unregister removes that entry. If an
      // entry was there, it calls unregisterCall and clears the slot; if none, the task completes
      // with FALSE.
      switch(this.type) {
         case 0: {
            ListenerCall registerMethod = ((ListenerRegistration)this.target).registerMethod;
            ApiClient client = connection.client;
            TaskCompletion completionSource = this.completionSource;
            ((ListenerCall)((CallPair)registerMethod.calls).registerCall).accept(client, completionSource);
            ListenerKey key = (ListenerKey)((ListenerSlot)((ListenerRegistration)this.target).registerMethod.holder).key;
            // With a null key the registration is not recorded, so it cannot be unregistered by
            // key later.
            if (key != null) {
               connection.registrations.put(key, (ListenerRegistration)this.target);
            }
            return;
         }
         default: {
            TaskCompletion completionSource = this.completionSource;
            // remove both finds and drops the entry, so a second unregister with the same key
            // completes with FALSE.
            ListenerRegistration registration = (ListenerRegistration)connection.registrations.remove((ListenerKey)this.target);
            if (registration != null) {
               ApiClient client = connection.client;
               ((RemoteCallback)((CallPair)registration.unregisterMethod.calls).unregisterCall).accept(client, completionSource);
               ListenerSlot holder = (ListenerSlot)registration.registerMethod.holder;
               // Clearing the slot's listener and key marks it as no longer registered.
               holder.listener = null;
               holder.key = null;
            } else {
               completionSource.setResult(Boolean.FALSE);
            }
            return;
         }
      }
   }
}
