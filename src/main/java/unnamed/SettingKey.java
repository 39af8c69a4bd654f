package unnamed;

import android.content.Context;
import android.content.Intent;

import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity;

import java.util.List;

/**
 * Each instance selects one flag by its number. There is no instance for 16, and any unlisted
 * number reads the default branch of getValue.
 */
public final class SettingKey
    implements ValueSource, SettingSource, TargetConfigurer
{

    public static final SettingKey SETTING_3 = new SettingKey(3);
    public static final SettingKey SETTING_4 = new SettingKey(4);
    public static final SettingKey SETTING_5 = new SettingKey(5);
    public static final SettingKey SETTING_6 = new SettingKey(6);
    public static final SettingKey SETTING_7 = new SettingKey(7);
    public static final SettingKey SETTING_8 = new SettingKey(8);
    public static final SettingKey SETTING_9 = new SettingKey(9);
    public static final SettingKey SETTING_10 = new SettingKey(10);
    public static final SettingKey SETTING_11 = new SettingKey(11);
    public static final SettingKey SETTING_12 = new SettingKey(12);
    public static final SettingKey SETTING_13 = new SettingKey(13);
    public static final SettingKey SETTING_14 = new SettingKey(14);
    public static final SettingKey SETTING_15 = new SettingKey(15);
    public static final SettingKey SETTING_17 = new SettingKey(17);
    public static final SettingKey SETTING_18 = new SettingKey(18);
    public static final SettingKey SETTING_19 = new SettingKey(19);
    public static final SettingKey SETTING_20 = new SettingKey(20);
    public static final SettingKey SETTING_21 = new SettingKey(21);
    public static final SettingKey SETTING_22 = new SettingKey(22);
    public static final SettingKey SETTING_23 = new SettingKey(23);
    public static final SettingKey SETTING_24 = new SettingKey(24);
    public static final SettingKey SETTING_25 = new SettingKey(25);
    public static final SettingKey SETTING_26 = new SettingKey(26);
    public static final SettingKey SETTING_27 = new SettingKey(27);
    public final int value;

    public SettingKey(int i)
    {
        value = i;
    }

    /**
     * Bit 2 of flags drops id1 and bit 4 drops id2, and bit 1 has no effect; e.g. flags 6 sends
     * both extras as null.
     */
    public static Intent createArticlesIntent(Context context, Long id1, Long id2, int flags)
    {
        int i = ZendeskArticlesActivity.stableFlags;
        if ((flags & 2) != 0)
        {
            id1 = null;
        }
        if ((flags & 4) != 0)
        {
            id2 = null;
        }
        Intent intent = new Intent(context, ZendeskArticlesActivity.class);
        // A Long argument binds to the Serializable overload, so a null id is stored as a null
        // extra rather than omitted.
        intent.putExtra("category_id", id1);
        intent.putExtra("section_id", id2);
        return intent;
    }

    /**
     * The result type depends on the key. 4, 8 and 10–13 give Long. 5, 7, 18 and 19 give String.
     * 6, 9, 15, 17, 20 and 26 give Integer. 3, 14, 21–25 and every other number give Boolean.
     * Callers must cast to match.
     */
    @Override
    public Object getValue()
    {
        switch (value)
        {
        case 3:
            {
                ((Setting3FlagsImpl)(Setting3Flags)Setting3FlagsHolder.INSTANCE.supplier.get()).getClass();
                // Unboxing and reboxing makes a null flag value throw NullPointerException. Cases
                // 14 and 21–25 return the Boolean as is instead.
                return Boolean.valueOf(((Boolean)Setting3FlagsImpl.SETTING_3_FLAG.get()).booleanValue());
            }
        case 4:
            {
                // The getClass() calls discard their result; they only make a null holder value
                // fail here with NullPointerException.
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                return (Long)CoreFlags.SETTING_4_FLAG.get();
            }
        case 5:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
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
                return (Long)CoreFlags.SETTING_8_FLAG.get();
            }
        case 9:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                return Integer.valueOf((int)((Long)CoreFlags.SETTING_9_FLAG.get()).longValue());
            }
        case 10:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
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
                List registered = ConfigFlags.registered;
                ((Setting14FlagsImpl)Setting14FlagsHolder.INSTANCE.get()).getClass();
                return (Boolean)Setting14FlagsImpl.SETTING_14_FLAG.get();
            }
        case 15:
            {
                List registered = ConfigFlags.registered;
                ((Setting14FlagsImpl)Setting14FlagsHolder.INSTANCE.get()).getClass();
                return Integer.valueOf((int)((Long)Setting14FlagsImpl.SETTING_15_FLAG.get()).longValue());
            }
        case 17:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
                return Integer.valueOf((int)((Long)CoreFlags.SETTING_17_FLAG.get()).longValue());
            }
        case 18:
            {
                List registered = ConfigFlags.registered;
                ((CoreFlags)CoreFlagsHolder.INSTANCE.get()).getClass();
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
                return Integer.valueOf((int)((Long)CoreFlags.SETTING_20_FLAG.get()).longValue());
            }
        case 21:
            {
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
                return Integer.valueOf((int)((Long)CoreFlags.SETTING_26_FLAG.get()).longValue());
            }
        // Covers 27 and any number without its own case, including 16.
        default:
            {
                ((Setting27FlagsImpl)(Setting27Flags)Setting27FlagsHolder.INSTANCE.supplier.get()).getClass();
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
