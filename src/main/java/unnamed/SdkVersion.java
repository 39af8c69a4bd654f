/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load. sdkInt stays null when the class
 * or field cannot be read, when the value is not an Integer, or when it is not positive.
 */
package unnamed;

public abstract class SdkVersion {

	public static final Integer sdkInt;

	static {
		Integer version;
		Object positive;
		try {
			Object o = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
			if (o instanceof Integer) {
				version = (Integer) o;
			} else {
				version = null;
			}
		} catch (Throwable e) {
			version = null;
		}
		if (version != null && version.intValue() > 0) {
			positive = version;
		} else {
			positive = null;
		}
		sdkInt = (Integer) positive;
	}
}
