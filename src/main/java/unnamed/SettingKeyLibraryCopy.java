/*
 * Maps a fixed set of numbered keys to flag values. getValue switches on the stored number, calls
 * the holder that owns that flag, reads the flag from a static field and converts it to the key's
 * result type. The constants are shared instances created when the class loads, and value is
 * final, so each constant always reads the same flag. applyTo leaves its argument untouched.
 */
package unnamed;

import java.util.List;

// Library copy moved verbatim out of SettingKey (left out of the build): a flag-provider
// internal that the play-services location copies (LocationCallbackStub) post; the app reads none of it.
/**
 * Each instance selects one flag by its number. There is no instance for 16, and any unlisted
 * number reads the default branch of getValue.
 */
public final class SettingKeyLibraryCopy
    implements ValueSource, SettingSource, TargetConfigurer
{

    /**
     * The constructor is public, so new SettingKeyLibraryCopy(16) or (99) is legal and behaves
     * exactly like SETTING_27, returning that flag's Boolean.
     */
    public static final SettingKeyLibraryCopy SETTING_3 = new SettingKeyLibraryCopy(3);
    public static final SettingKeyLibraryCopy SETTING_4 = new SettingKeyLibraryCopy(4);
    public static final SettingKeyLibraryCopy SETTING_5 = new SettingKeyLibraryCopy(5);
    public static final SettingKeyLibraryCopy SETTING_6 = new SettingKeyLibraryCopy(6);
    public static final SettingKeyLibraryCopy SETTING_7 = new SettingKeyLibraryCopy(7);
    public static final SettingKeyLibraryCopy SETTING_8 = new SettingKeyLibraryCopy(8);
    public static final SettingKeyLibraryCopy SETTING_9 = new SettingKeyLibraryCopy(9);
    public static final SettingKeyLibraryCopy SETTING_10 = new SettingKeyLibraryCopy(10);
    public static final SettingKeyLibraryCopy SETTING_11 = new SettingKeyLibraryCopy(11);
    public static final SettingKeyLibraryCopy SETTING_12 = new SettingKeyLibraryCopy(12);
    public static final SettingKeyLibraryCopy SETTING_13 = new SettingKeyLibraryCopy(13);
    public static final SettingKeyLibraryCopy SETTING_14 = new SettingKeyLibraryCopy(14);
    public static final SettingKeyLibraryCopy SETTING_15 = new SettingKeyLibraryCopy(15);
    public static final SettingKeyLibraryCopy SETTING_17 = new SettingKeyLibraryCopy(17);
    public static final SettingKeyLibraryCopy SETTING_18 = new SettingKeyLibraryCopy(18);
    public static final SettingKeyLibraryCopy SETTING_19 = new SettingKeyLibraryCopy(19);
    public static final SettingKeyLibraryCopy SETTING_20 = new SettingKeyLibraryCopy(20);
    public static final SettingKeyLibraryCopy SETTING_21 = new SettingKeyLibraryCopy(21);
    public static final SettingKeyLibraryCopy SETTING_22 = new SettingKeyLibraryCopy(22);
    public static final SettingKeyLibraryCopy SETTING_23 = new SettingKeyLibraryCopy(23);
    public static final SettingKeyLibraryCopy SETTING_24 = new SettingKeyLibraryCopy(24);
    public static final SettingKeyLibraryCopy SETTING_25 = new SettingKeyLibraryCopy(25);
    public static final SettingKeyLibraryCopy SETTING_26 = new SettingKeyLibraryCopy(26);
    public static final SettingKeyLibraryCopy SETTING_27 = new SettingKeyLibraryCopy(27);
    /**
     * This is the number getValue switches on. It is final, so an instance never changes which
     * flag it reads.
     */
    public final int value;

    /**
     * There is no range check; every int is accepted.
     */
    public SettingKeyLibraryCopy(int i)
    {
        value = i;
    }


    /**
     * The result type depends on the key. 4, 8 and 10–13 give Long. 5, 7, 18 and 19 give String.
     * 6, 9, 15, 17, 20 and 26 give Integer. 3, 14, 21–25 and every other number give Boolean.
     * Callers must cast to match.
     */
    @Override
    public Object getValue()
    {
        // Holders are reached in two ways: some through INSTANCE.supplier.get(), the others
        // through INSTANCE.get(). Every branch then reads its flag from a static field of the
        // implementation or CoreFlags class rather than from the object the holder returned.
        switch (value)
        {
        // Case 3 and the default branch are the only ones that do not read ConfigFlags.registered.
        case 3:
            {
                ((Setting3FlagsImpl)(Setting3Flags)Setting3FlagsHolder.INSTANCE.supplier.get()).getClass();
                // Unboxing and reboxing makes a null flag value throw NullPointerException. Cases
                // 14 and 21–25 return the Boolean as is instead.
                return Boolean.valueOf(((Boolean)Setting3FlagsImpl.SETTING_3_FLAG.get()).booleanValue());
            }
        // Cases 4 to 13, 17 to 20 and 26 all go through the CoreFlags holder.
        case 4:
            {
                // The getClass() calls discard their result; they only make a null holder value
                // fail here with NullPointerException.
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                // The raw flag object is cast, not converted. A flag holding anything other than a
                // Long throws ClassCastException here instead of returning a value of the wrong
                // type.
                return (Long)CoreFlags.SETTING_4_FLAG.get();
            }
        case 5:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                // String flags pass through unchanged, and a null value survives the cast and is
                // returned as null.
                return (String)CoreFlags.SETTING_5_FLAG.get();
            }
        case 6:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                // The Long is narrowed by a plain cast, so out-of-range values wrap; e.g.
                // 4294967297 becomes 1.
                return Integer.valueOf((int)((Long)CoreFlags.SETTING_6_FLAG.get()).longValue());
            }
        case 7:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                return (String)CoreFlags.SETTING_7_FLAG.get();
            }
        case 8:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                // A null Long also passes the cast and comes back as null, unlike the Integer
                // cases, where longValue on null throws NullPointerException.
                return (Long)CoreFlags.SETTING_8_FLAG.get();
            }
        case 9:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                // The value is narrowed and wrapped as in case 6, so a Long of 4294967298 comes
                // back as Integer 2.
                return Integer.valueOf((int)((Long)CoreFlags.SETTING_9_FLAG.get()).longValue());
            }
        case 10:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                // Cases 10 through 13 follow case 4 exactly and differ only in the CoreFlags field
                // they read.
                return (Long)CoreFlags.SETTING_10_FLAG.get();
            }
        case 11:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                return (Long)CoreFlags.SETTING_11_FLAG.get();
            }
        case 12:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                return (Long)CoreFlags.SETTING_12_FLAG.get();
            }
        case 13:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                return (Long)CoreFlags.SETTING_13_FLAG.get();
            }
        case 14:
            {
                // Cases 14 and 15 share the Setting14 holder and reach it through INSTANCE.get()
                // with a single cast.
                List registered = ConfigFlags.registered;
                ((Setting14FlagsImpl)Setting14FlagsHolder.INSTANCE.get()).getClass();
                return (Boolean)Setting14FlagsImpl.SETTING_14_FLAG.get();
            }
        case 15:
            {
                List registered = ConfigFlags.registered;
                ((Setting14FlagsImpl)Setting14FlagsHolder.INSTANCE.get()).getClass();
                // This narrows the value as in case 6, but from a Setting14FlagsImpl field instead
                // of a CoreFlags field.
                return Integer.valueOf((int)((Long)Setting14FlagsImpl.SETTING_15_FLAG.get()).longValue());
            }
        case 17:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                // Case 17 returns to the CoreFlags holder and gives an Integer narrowed from its
                // Long.
                return Integer.valueOf((int)((Long)CoreFlags.SETTING_17_FLAG.get()).longValue());
            }
        case 18:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                // Cases 18 and 19 are String flags read the same way as case 5.
                return (String)CoreFlags.SETTING_18_FLAG.get();
            }
        case 19:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                return (String)CoreFlags.SETTING_19_FLAG.get();
            }
        case 20:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                // Case 20 is narrowed to Integer in the same way as cases 6, 9 and 17.
                return Integer.valueOf((int)((Long)CoreFlags.SETTING_20_FLAG.get()).longValue());
            }
        case 21:
            {
                // Cases 21 to 23 and 25 cast the supplier's result twice, first to the flags
                // interface and then to the implementation class. If the supplier returns a
                // different implementation, the second cast throws ClassCastException.
                List registered = ConfigFlags.registered;
                ((Setting21FlagsImpl)(Setting21Flags)Setting21FlagsHolder.INSTANCE.supplier.get()).getClass();
                return (Boolean)Setting21FlagsImpl.SETTING_21_FLAG.get();
            }
        case 22:
            {
                List registered = ConfigFlags.registered;
                ((Setting22FlagsImpl)(Setting22Flags)Setting22FlagsHolder.INSTANCE.supplier.get()).getClass();
                return (Boolean)Setting22FlagsImpl.SETTING_22_FLAG.get();
            }
        case 23:
            {
                List registered = ConfigFlags.registered;
                ((Setting23FlagsImpl)(Setting23Flags)Setting23FlagsHolder.INSTANCE.supplier.get()).getClass();
                return (Boolean)Setting23FlagsImpl.SETTING_23_FLAG.get();
            }
        case 24:
            {
                // Case 24 is the only one of 21 to 25 that calls INSTANCE.get() directly rather
                // than going through a supplier.
                List registered = ConfigFlags.registered;
                ((Setting24FlagsImpl)Setting24FlagsHolder.INSTANCE.get()).getClass();
                return (Boolean)Setting24FlagsImpl.SETTING_24_FLAG.get();
            }
        case 25:
            {
                List registered = ConfigFlags.registered;
                ((Setting25FlagsImpl)(Setting25Flags)Setting25FlagsHolder.INSTANCE.supplier.get()).getClass();
                return (Boolean)Setting25FlagsImpl.SETTING_25_FLAG.get();
            }
        case 26:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                // Case 26 is the last CoreFlags read and is narrowed from Long to Integer like
                // case 6.
                return Integer.valueOf((int)((Long)CoreFlags.SETTING_26_FLAG.get()).longValue());
            }
        // Covers 27 and any number without its own case, including 16.
        default:
            {
                ((Setting27FlagsImpl)(Setting27Flags)Setting27FlagsHolder.INSTANCE.supplier.get()).getClass();
                // Boolean.valueOf returns the shared TRUE or FALSE instance, so results from this
                // branch and from case 3 can be compared by identity.
                return Boolean.valueOf(((Boolean)Setting27FlagsImpl.SETTING_27_FLAG.get()).booleanValue());
            }
        }
    }

    /**
     * Does nothing for every key.
     */
    @Override
    public void applyTo(ConfigTarget od)
    {
    }
}
