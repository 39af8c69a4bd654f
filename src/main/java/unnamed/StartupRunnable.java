/*
 * Runnable whose behaviour depends on kind. Kind 0 does nothing. Kind 1 loads emoji data inside a
 * trace section when an EmojiLoader instance exists. Any other kind increments the shared
 * RunCounters counter. The static presets cover kinds 0, 2 and 3.
 */
package unnamed;

import android.os.Trace;

public final class StartupRunnable
    implements Runnable
{

    public static final StartupRunnable noOp;
    public static final StartupRunnable counterIncrement;
    public static final StartupRunnable counterIncrementAlt;
    public final int kind;

    public StartupRunnable(int i)
    {
        kind = i;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
        case 0:
            return;
        case 1:
            try
            {
                // endSection sits in finally so that the begin and end calls stay paired even if
                // load throws, since trace sections must be balanced on a thread.
                Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                if (EmojiLoader.instance != null)
                {
                    EmojiLoader.get().load();
                }
            }
            finally
            {
                Trace.endSection();
            }
            return;
        case 2:
            RunCounters.counter.incrementAndGet();
            return;
        default:
            RunCounters.counter.incrementAndGet();
            return;
        }
    }

    private final void placeholder()
    {
    }

    static 
    {
        noOp = new StartupRunnable(0);
        counterIncrement = new StartupRunnable(2);
        counterIncrementAlt = new StartupRunnable(3);
    }
}
