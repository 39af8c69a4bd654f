package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * App-wide state the screens watch: whether the network is available, whether the last update of
 * the alerts failed, whether location is enabled for the app, and a request (true) to refresh the
 * locations.
 */
public final class AlertSource {
    public static final MutableStateFlow<Boolean> networkState = StateFlowKt.MutableStateFlow(true);
    public static final MutableLiveData<Boolean> updateFailed = new MutableLiveData<>(false);
    public static final MutableLiveData<Boolean> locationEnabled = new MutableLiveData<>(false);
    public static final MutableLiveData<Boolean> changeFlow = new MutableLiveData<>(false);

    private AlertSource() {
    }
}
