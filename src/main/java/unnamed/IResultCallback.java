/*
 * Binder interface that receives one ResultData and may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IResultCallback extends IInterface {
    void onResult(ResultData result) throws RemoteException;
}
