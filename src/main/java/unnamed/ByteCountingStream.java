/*
 * An OutputStream that discards every byte and only adds the number written to the public count,
 * so writing a payload through it leaves count equal to the payload's size.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public long count;

    @Override // java.io.OutputStream
    public final void write(int b) {
        this.count++;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b) {
        this.count += b.length;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b, int offset, int count) {
        // Bounds are checked as OutputStream requires before counting. The offset + count < 0 test
        // catches int overflow of the sum.
        if (offset < 0 || offset > b.length || count < 0 || offset + count > b.length || offset + count < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += count;
    }
}
