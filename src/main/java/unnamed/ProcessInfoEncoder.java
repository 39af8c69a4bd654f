/*
 * Encoder with only static final state, shared through INSTANCE, that writes a process description
 * as four keyed fields: processName, pid, importance and defaultProcess.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements CK {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final Bq PROCESS_NAME_KEY = Bq.a("processName");
    public static final Bq PID_KEY = Bq.a("pid");
    public static final Bq IMPORTANCE_KEY = Bq.a("importance");
    public static final Bq DEFAULT_PROCESS_KEY = Bq.a("defaultProcess");

    @Override
    public final void a(Object o, Object o1) throws IOException {
        // The input's fields a, b, c and d go, in that order, under the four keys; the second
        // argument must be an EncoderContext.
        hN processDetails = (hN) o;
        EncoderContext encoderContext = (EncoderContext) o1;
        encoderContext.add(PROCESS_NAME_KEY, processDetails.a);
        encoderContext.add(PID_KEY, processDetails.b);
        encoderContext.add(IMPORTANCE_KEY, processDetails.c);
        encoderContext.add(DEFAULT_PROCESS_KEY, processDetails.d);
    }
}
