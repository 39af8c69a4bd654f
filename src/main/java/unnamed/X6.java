/*
 * Stateless singleton encoder for a log batch: it reads the batch's requests list and adds it to
 * the encoder context under the "logRequest" descriptor.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class X6 implements CK {
    public static final X6 INSTANCE = new X6();
    public static final Bq LOG_REQUEST_DESCRIPTOR = Bq.a("logRequest");

    @Override // unnamed.CK
    public final void a(Object obj, Object obj2) throws IOException {
        LogBatch logBatch = (LogBatch) obj;
        EncoderContext context = (EncoderContext) obj2;
        // The batch object is cast again to LogBatchData to reach its requests list.
        ArrayList requests = ((LogBatchData) logBatch).requests;
        context.add(LOG_REQUEST_DESCRIPTOR, requests);
    }
}
