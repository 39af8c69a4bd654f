package unnamed;

/** Told when the toolkit alarm sound starts or stops. */
public interface ToolkitStateListener {
    void updateAlarm(boolean active);
}
