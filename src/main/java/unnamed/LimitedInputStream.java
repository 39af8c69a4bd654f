/*
 * Caps how many bytes can be read or skipped through the wrapped stream at 1048577. The field
 * remaining counts down on every successful read or skip, and once it reaches zero both read
 * methods return -1 as if the stream had ended. mark records the current count and reset restores
 * it together with the wrapped stream's position.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream
{
    public long markPosition;
    public long remaining;
    
    public LimitedInputStream(final InputStream inputStream) {
        super(inputStream);
        // -1 means no mark has been set, so reset throws until mark has been called.
        this.markPosition = -1L;
        this.remaining = 1048577L;
    }
    
    @Override
    public final int available() throws IOException {
        // Capped at remaining, so this reports 0 once the budget is used up, even if the wrapped
        // stream holds more.
        return (int)Math.min(super.in.available(), this.remaining);
    }
    
    @Override
    public final synchronized void mark(final int n) {
        super.in.mark(n);
        // Stores the count, not a byte offset, so reset can restore the budget that was left at
        // the mark.
        this.markPosition = this.remaining;
    }
    
    @Override
    public final int read() throws IOException {
        if (this.remaining == 0L) {
            return -1;
        }
        final int read = super.in.read();
        if (read != -1) {
            --this.remaining;
        }
        return read;
    }
    
    @Override
    public final synchronized void reset() throws IOException {
        if (super.in.markSupported()) {
            if (this.markPosition != -1L) {
                super.in.reset();
                this.remaining = this.markPosition;
                return;
            }
            throw new IOException("Mark not set");
        }
        else {
            throw new IOException("Mark not supported");
        }
    }
    
    @Override
    public final long skip(final long n) throws IOException {
        // The skip request is clipped to the budget, and only the bytes actually skipped are
        // charged against it.
        final long skip = super.in.skip(Math.min(n, this.remaining));
        this.remaining -= skip;
        return skip;
    }
    
    @Override
    public final int read(final byte[] array, final int n, final int n2) throws IOException {
        final long remaining = this.remaining;
        if (remaining == 0L) {
            return -1;
        }
        // The length is clipped to the budget. For example, with remaining 10 and n2 4096, at most
        // 10 bytes are read, and the next call returns -1.
        final int read = super.in.read(array, n, (int)Math.min((long)n2, remaining));
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
}
