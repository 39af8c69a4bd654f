package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * App-wide state the screens watch: whether the network is available, and whether the last
 * update of the alerts failed.
 */
public final class AlertSource {
    public static final MutableStateFlow<Boolean> networkState = StateFlowKt.MutableStateFlow(true);
    public static final MutableLiveData<Boolean> updateFailed = new MutableLiveData<>(false);

    private AlertSource() {
    }
}
