package unnamed;

/** Hurricane helpers; also whether the location-permission primer sheet is showing. */
public final class ActivityHelper {
    /** True while the location-permission primer is up (set when shown, cleared when answered or dismissed). */
    public static boolean primerShowing;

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
