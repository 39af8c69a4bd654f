/*
 * Four shared TornadoSiren constants, one for each pairing of a null or KIND_9 first argument with
 * a false or true flag.
 */
package unnamed;

public abstract class ConfigHolder {

	public static final TornadoSiren emptyState = new TornadoSiren(null, false);
	public static final TornadoSiren emptyFlaggedState = new TornadoSiren(null, true);
	public static final TornadoSiren defaultState = new TornadoSiren(BundleObjectManager.KIND_9, false);
	public static final TornadoSiren flaggedState = new TornadoSiren(BundleObjectManager.KIND_9, true);

}
