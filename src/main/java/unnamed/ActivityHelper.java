package unnamed;

/** Hurricane helpers. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /**
     * Saffir-Simpson category for a sustained wind speed in mph: 1 from 74, 2 from 96, 3 from 111,
     * 4 from 130, 5 from 157; 0 below hurricane strength.
     */
    public static int categoryForSpeed(double mph) {
        if (mph >= 157) return 5;
        if (mph >= 130) return 4;
        if (mph >= 111) return 3;
        if (mph >= 96) return 2;
        if (mph >= 74) return 1;
        return 0;
    }
}
