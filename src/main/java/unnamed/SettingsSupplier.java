/*
 * Serves one configuration value per instance, chosen by its kind number, and also picks between a
 * local and a remote version. getValue switches on kind to read one flag from one of several flag
 * providers, returning a Boolean, Integer, Long or String depending on the kind. The static KIND_
 * fields are shared instances for kinds 3 to 27. checkAvailability asks a VersionSource for both
 * versions and records them with a selection code.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class SettingsSupplier implements ValueSupplier, StringLookup, VersionPolicy {
    /**
     * Selects the branch in getValue; kinds with no case of their own, such as 3 and 27, take the
     * default branch.
     */
    public final int kind;

    @Override
    public final VersionSelection checkAvailability(Context context, String packageName, VersionSource versionSource) {
        VersionSelection selection = new VersionSelection();
        // The local version is read first because its value picks the boolean for the remote call:
        // false when it is non-zero, true when it is 0.
        int localResult = selection.localVersion = versionSource.getLocalVersion(context, packageName);
        int result = 1;
        int compare = 0;
        int remote;
        if (localResult != 0) {
            remote = versionSource.getRemoteVersion(context, packageName, false);
            selection.remoteVersion = remote;
        } else {
            remote = versionSource.getRemoteVersion(context, packageName, true);
            selection.remoteVersion = remote;
        }
        // Outcome: 0 when both versions are 0, -1 when local is at least remote, and 1 when remote
        // is higher. For example local 5 and remote 3 give -1, local 2 and remote 4 give 1, and
        // local 0 with remote 7 gives 1, because local is compared as 0.
        int localValue = selection.localVersion;
        if (localValue == 0) {
            if (remote == 0) {
                result = 0;
                selection.selection = result;
                return selection;
            }
        } else {
            compare = localValue;
        }
        // With local 0 and a negative remote, 0 >= remote holds and the result is -1.
        if (compare >= remote) {
            result = -1;
        }
        selection.selection = result;
        return selection;
    }

    /**
     * Shared instances for every kind from 3 to 27. The public constructor can also build other
     * kinds, which reach the default branch.
     */
    public static final SettingsSupplier KIND_3 = new SettingsSupplier(3);
    public static final SettingsSupplier KIND_4 = new SettingsSupplier(4);
    public static final SettingsSupplier KIND_5 = new SettingsSupplier(5);
    public static final SettingsSupplier KIND_6 = new SettingsSupplier(6);
    public static final SettingsSupplier KIND_7 = new SettingsSupplier(7);
    public static final SettingsSupplier KIND_8 = new SettingsSupplier(8);
    public static final SettingsSupplier KIND_9 = new SettingsSupplier(9);
    public static final SettingsSupplier KIND_10 = new SettingsSupplier(10);
    public static final SettingsSupplier KIND_11 = new SettingsSupplier(11);
    public static final SettingsSupplier KIND_12 = new SettingsSupplier(12);
    public static final SettingsSupplier KIND_13 = new SettingsSupplier(13);
    public static final SettingsSupplier KIND_14 = new SettingsSupplier(14);
    public static final SettingsSupplier KIND_15 = new SettingsSupplier(15);
    public static final SettingsSupplier KIND_16 = new SettingsSupplier(16);
    public static final SettingsSupplier KIND_17 = new SettingsSupplier(17);
    public static final SettingsSupplier KIND_18 = new SettingsSupplier(18);
    public static final SettingsSupplier KIND_19 = new SettingsSupplier(19);
    public static final SettingsSupplier KIND_20 = new SettingsSupplier(20);
    public static final SettingsSupplier KIND_21 = new SettingsSupplier(21);
    public static final SettingsSupplier KIND_22 = new SettingsSupplier(22);
    public static final SettingsSupplier KIND_23 = new SettingsSupplier(23);
    public static final SettingsSupplier KIND_24 = new SettingsSupplier(24);
    public static final SettingsSupplier KIND_25 = new SettingsSupplier(25);
    public static final SettingsSupplier KIND_26 = new SettingsSupplier(26);
    public static final SettingsSupplier KIND_27 = new SettingsSupplier(27);

    /**
     * No range check is made: any int is accepted, and any kind without a case falls through to
     * the default flag.
     */
    public SettingsSupplier(int i) {
        this.kind = i;
    }

    @Override
    public Object getValue() {
        // Each case reads one flag. The getClass calls on providers and values only force a
        // NullPointerException on null, so those cases stop on a null rather than return it. The
        // String cases, 18 and 19, have no such check.
        switch (this.kind) {
            case 4: {
                ((Kind4FlagsImpl) (Kind4Flags) Kind4FlagsHolder.INSTANCE.supplier.get()).getClass();
                // Kind 4 and the default unbox to a primitive and box again, so a null flag also
                // throws here.
                boolean booleanValue = (Boolean) Kind4FlagsImpl.FLAG.value();
                return new Boolean(booleanValue);
            }
            case 5: {
                List list = ConfigFlags.flags;
                ((Kind5FlagsImpl) (Kind5Flags) Kind5FlagsHolder.INSTANCE.supplier.get()).getClass();
                Boolean value = (Boolean) Kind5FlagsImpl.FLAG.value();
                value.getClass();
                return value;
            }
            case 6: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                // Kinds 6, 7, 9, 13, 16 and 20 narrow the Long to an int and return an Integer,
                // keeping only the low 32 bits; 4294967297 becomes 1.
                return (int) ((Long) CommonFlags.KIND6_FLAG.value()).longValue();
            }
            case 7: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                return (int) ((Long) CommonFlags.KIND7_FLAG.value()).longValue();
            }
            case 8: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                // Kinds 8, 10, 11, 12, 14, 15 and 17 return the Long as read, so callers of this
                // shared method get a different boxed type depending on the kind.
                Long value = (Long) CommonFlags.KIND8_FLAG.value();
                value.getClass();
                return value;
            }
            case 9: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                return (int) ((Long) CommonFlags.KIND9_FLAG.value()).longValue();
            }
            case 10: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                Long value = (Long) CommonFlags.KIND10_FLAG.value();
                value.getClass();
                return value;
            }
            case 11: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                Long value = (Long) CommonFlags.KIND11_FLAG.value();
                value.getClass();
                return value;
            }
            case 12: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                Long value = (Long) CommonFlags.KIND12_FLAG.value();
                value.getClass();
                return value;
            }
            case 13: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                return (int) ((Long) CommonFlags.KIND13_FLAG.value()).longValue();
            }
            case 14: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                Long value = (Long) CommonFlags.KIND14_FLAG.value();
                value.getClass();
                return value;
            }
            // Kind 15 reads its own provider, and kinds 4, 5, 22, 23 and the default each go
            // through a holder's supplier. Kinds 24 to 26 use SwitchFlags, and all other cases
            // share CommonFlags.
            case 15: {
                List list = ConfigFlags.flags;
                ((Kind15Flags) Kind15FlagsProvider.INSTANCE.get()).getClass();
                Long value = (Long) Kind15Flags.FLAG.value();
                value.getClass();
                return value;
            }
            case 16: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                return (int) ((Long) CommonFlags.KIND16_FLAG.value()).longValue();
            }
            case 17: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                Long value = (Long) CommonFlags.KIND17_FLAG.value();
                value.getClass();
                return value;
            }
            case 18: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                // Kinds 18 and 19 return the String as read, with no null check.
                return (String) CommonFlags.KIND18_FLAG.value();
            }
            case 19: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                return (String) CommonFlags.KIND19_FLAG.value();
            }
            case 20: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                return (int) ((Long) CommonFlags.KIND20_FLAG.value()).longValue();
            }
            case 21: {
                List list = ConfigFlags.flags;
                ((CommonFlags) CommonFlagsProvider.INSTANCE.get()).getClass();
                // Kinds 5 and 21 to 26 return the Boolean object as read, after the null check.
                Boolean value = (Boolean) CommonFlags.KIND21_FLAG.value();
                value.getClass();
                return value;
            }
            case 22: {
                List list = ConfigFlags.flags;
                ((Kind22FlagsImpl) (Kind22Flags) Kind22FlagsHolder.INSTANCE.supplier.get()).getClass();
                Boolean value = (Boolean) Kind22FlagsImpl.FLAG.value();
                value.getClass();
                return value;
            }
            case 23: {
                List list = ConfigFlags.flags;
                ((Kind23FlagsImpl) (Kind23Flags) Kind23FlagsHolder.INSTANCE.supplier.get()).getClass();
                Boolean value = (Boolean) Kind23FlagsImpl.FLAG.value();
                value.getClass();
                return value;
            }
            case 24: {
                List list = ConfigFlags.flags;
                ((SwitchFlags) SwitchFlagsProvider.INSTANCE.get()).getClass();
                Boolean value = (Boolean) SwitchFlags.KIND24_FLAG.value();
                value.getClass();
                return value;
            }
            case 25: {
                List list = ConfigFlags.flags;
                ((SwitchFlags) SwitchFlagsProvider.INSTANCE.get()).getClass();
                Boolean value = (Boolean) SwitchFlags.KIND25_FLAG.value();
                value.getClass();
                return value;
            }
            case 26: {
                List list = ConfigFlags.flags;
                ((SwitchFlags) SwitchFlagsProvider.INSTANCE.get()).getClass();
                Boolean value = (Boolean) SwitchFlags.KIND26_FLAG.value();
                value.getClass();
                return value;
            }
            // Reached by kind 3, kind 27 and any other kind without a case.
            default: {
                ((DefaultFlagsImpl) (DefaultFlags) DefaultFlagsHolder.INSTANCE.supplier.get()).getClass();
                boolean booleanValue = (Boolean) DefaultFlagsImpl.FLAG.value();
                return new Boolean(booleanValue);
            }
        }
    }

    @Override
    public String lookup(String key, String defaultValue) {
        return null;
    }
}
