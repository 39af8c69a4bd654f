/*
 * Keeps a shelter list, a load status and a content height as observable state, and reloads the
 * list on request in a coroutine tied to the view model's lifetime.
 */
package com.garmerex.arc.hzd.viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.DefaultTextFormat;
import unnamed.Shelter;

public final class MapsAndSheltersViewModel extends ViewModel {

    public final MutableStateFlow<java.util.List<Shelter>> pointsOfInterest = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final MutableLiveData pointsOfInterestState = new MutableLiveData(DefaultTextFormat.INSTANCE);
    /** Height of the content below the sub-tab bar, in pixels. */
    public final MutableStateFlow<Integer> contentHeight = StateFlowKt.MutableStateFlow(0);

    public final void refreshPointsOfInterest(Context context) {
        // Reset to the initial status before the launch, so observers see it at once.
        // LiveData.setValue must run on the main thread, so this method must be called there.
        pointsOfInterestState.setValue(DefaultTextFormat.INSTANCE);
        // EmptyCoroutineContext adds nothing, so the reload runs on the scope's own dispatcher and
        // is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new PointsOfInterestReloader(this, context).reload(continuation)
        );
    }
}
