// Stand-in for Google Maps' RuntimeRemoteException (play-services-maps needs Play services' renderer, which no machine here has).
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
