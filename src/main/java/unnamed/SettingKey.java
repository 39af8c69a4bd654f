/*
 * Builds an Intent that opens ZendeskArticlesActivity and carries the category and section ids as
 * extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity;

public final class SettingKey
{
    /**
     * Flag bit 2 clears id1 and bit 4 clears id2, so flags = 6 sends both extras as null. Other
     * bits have no effect.
     */
    public static Intent createArticlesIntent(Context context, Long id1, Long id2, int flags)
    {
        if ((flags & 2) != 0)
        {
            id1 = null;
        }
        if ((flags & 4) != 0)
        {
            id2 = null;
        }
        Intent intent = new Intent(context, ZendeskArticlesActivity.class);
        intent.putExtra("category_id", id1);
        intent.putExtra("section_id", id2);
        return intent;
    }
}
