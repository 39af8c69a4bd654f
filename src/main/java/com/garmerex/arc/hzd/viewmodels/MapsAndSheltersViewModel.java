package com.garmerex.arc.hzd.viewmodels;

import android.content.Context;

import unnamed.DefaultTextFormat;
import unnamed.W20;
import unnamed.fB;
import unnamed.xI;
import unnamed.zj;

public final class MapsAndSheltersViewModel extends W20 {

    public final xI pointsOfInterest = new xI();
    public final xI pointsOfInterestState = new xI(DefaultTextFormat.INSTANCE);

    public final void refreshPointsOfInterest(Context context) {
        pointsOfInterestState.k(DefaultTextFormat.INSTANCE);
        zj.p(fB.q(this),
                null,
                new MapsAndSheltersViewModel$reloadPointsOfInterest$1(this, context, null),
                3
        );
    }
}
