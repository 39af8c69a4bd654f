/*
 * Reads primitive values from a wrapped stream, counting consumed bytes in position and decoding
 * multi-byte values in a switchable byte order that starts as big-endian. Each read method first
 * advances position by the value's size and then reads from dataStream, so callers can track
 * offsets without seeking. skipFully adds the skipped count only after its loop finishes. length
 * is the total size when it is known and -1 otherwise. readLine, skipBytes, mark and reset are not
 * supported.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ByteOrderDataInputStream extends InputStream implements DataInput {
    public final DataInputStream dataStream;
    public int length;
    public int position;
    /**
     * Scratch buffer for skipFully, allocated on first need and then reused.
     */
    public byte[] skipBuffer;
    /**
     * Every multi-byte read consults this; any value other than the two ByteOrder constants, such
     * as null, makes those reads throw IOException.
     */
    public ByteOrder byteOrder;

    public ByteOrderDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), 0);
        // The delegated constructor leaves length at -1 for a plain ByteArrayInputStream, so it is
        // overwritten here with the array size.
        this.length = bytes.length;
    }

    public ByteOrderDataInputStream(InputStream inputStream) {
        this(inputStream, 0);
    }

    public ByteOrderDataInputStream(InputStream inputStream, int i) {
        this.dataStream = new DataInputStream(inputStream);
        this.dataStream.mark(0);
        this.position = 0;
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        // Only another instance of this class reports a known length; any other stream gives -1.
        this.length = inputStream instanceof ByteOrderDataInputStream ? ((ByteOrderDataInputStream) inputStream).length : -1;
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        int bytes = this.dataStream.read(buffer, off, len);
        this.position += bytes;
        return bytes;
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.position++;
        return this.dataStream.readUnsignedByte();
    }

    @Override
    public final String readLine() {
        // Always returns null after logging, so text lines cannot be read from this stream.
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final boolean readBoolean() throws IOException {
        this.position++;
        return this.dataStream.readBoolean();
    }

    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        return this.dataStream.readChar();
    }

    @Override
    public final String readUTF() throws IOException {
        this.position += 2;
        return this.dataStream.readUTF();
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        this.position += length;
        this.dataStream.readFully(buffer, offset, length);
    }

    @Override
    public final int skipBytes(int len) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        this.position++;
        return this.dataStream.read();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        int read1 = this.dataStream.read();
        int read2 = this.dataStream.read();
        // DataInputStream.read returns -1 at end of stream and 0 to 255 otherwise, so OR-ing the
        // two results is negative exactly when either byte is missing.
        if ((read1 | read2) >= 0) {
            ByteOrder byteOrder = this.byteOrder;
            if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                // Bytes 0x12 then 0x34 give 0x3412 (13330) here and 0x1234 (4660) in big-endian
                // order.
                return (read2 << 8) + read1;
            }
            if (byteOrder == ByteOrder.BIG_ENDIAN) {
                return (read1 << 8) + read2;
            }
            throw new IOException("Invalid byte order: " + this.byteOrder);
        }
        throw new EOFException();
    }

    @Override
    public final byte readByte() throws IOException {
        this.position++;
        int read = this.dataStream.read();
        if (read >= 0) {
            return (byte) read;
        }
        throw new EOFException();
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        this.position += buffer.length;
        this.dataStream.readFully(buffer);
    }

    public final void skipFully(int skip) throws IOException {
        int pos;
        int len;
        for (pos = 0; pos < skip; pos += len) {
            int remaining = skip - pos;
            // skip may return 0 without reaching the end, so a non-positive result falls back to
            // an actual read, which is the only place where end of stream is detected.
            len = (int) this.dataStream.skip(remaining);
            if (len <= 0) {
                if (this.skipBuffer == null) {
                    this.skipBuffer = new byte[8192];
                }
                // Reads at most one buffer-full per pass, so skipping 10000 bytes this way takes
                // one read of 8192 and then one of 1808.
                int buffLen = Math.min(8192, remaining);
                len = this.dataStream.read(this.skipBuffer, 0, buffLen);
                if (len == -1) {
                    throw new EOFException(FileNameUtils.buildMessage(skip, "Reached EOF while skipping ", " bytes."));
                }
            }
        }
        this.position += pos;
    }

    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        int firstByte = this.dataStream.read();
        int secondByte = this.dataStream.read();
        int thirdByte = this.dataStream.read();
        int fourthByte = this.dataStream.read();
        if ((firstByte | secondByte | thirdByte | fourthByte) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // With bytes 0x01, 0x02, 0x03, 0x04 this yields 0x04030201, while big-endian order
            // yields 0x01020304; a top byte of 0x80 or more gives a negative int.
            return (fourthByte << 24) + (thirdByte << 16) + (secondByte << 8) + firstByte;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (firstByte << 24) + (secondByte << 16) + (thirdByte << 8) + fourthByte;
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override
    public final int available() throws IOException {
        return this.dataStream.available();
    }

    @Override
    public final double readDouble() throws IOException {
        // Goes through readLong so that the byte order and the 8-byte position advance apply
        // before the bits are reinterpreted.
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        // Likewise goes through readInt, advancing position by 4.
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        int firstByte = this.dataStream.read();
        int secondByte = this.dataStream.read();
        if ((firstByte | secondByte) >= 0) {
            ByteOrder byteOrder = this.byteOrder;
            int i;
            if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                i = (secondByte << 8) + firstByte;
            } else {
                if (byteOrder != ByteOrder.BIG_ENDIAN) {
                    throw new IOException("Invalid byte order: " + this.byteOrder);
                }
                i = (firstByte << 8) + secondByte;
            }
            // The cast restores the sign: 0xFF, 0xFE in big-endian order gives 65534 as an int and
            // -2 as a short.
            return (short) i;
        }
        throw new EOFException();
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        int firstByte = this.dataStream.read();
        int secondByte = this.dataStream.read();
        int thirdByte = this.dataStream.read();
        int fourthByte = this.dataStream.read();
        int fifthByte = this.dataStream.read();
        int sixthByte = this.dataStream.read();
        int seventhByte = this.dataStream.read();
        int eighthByte = this.dataStream.read();
        // Same end-of-stream test as the shorter reads, applied to all eight bytes.
        if ((firstByte | secondByte | thirdByte | fourthByte | fifthByte | sixthByte | seventhByte | eighthByte) >= 0) {
            ByteOrder byteOrder = this.byteOrder;
            if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                // Each byte is widened to long before shifting, because an int shift by 32 or more
                // wraps modulo 32 and would drop the upper bytes.
                return ((long) eighthByte << 56) + ((long) seventhByte << 48) + ((long) sixthByte << 40) + ((long) fifthByte << 32) + ((long) fourthByte << 24) + ((long) thirdByte << 16) + ((long) secondByte << 8) + ((long) firstByte);
            } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                return ((long) firstByte << 56) + ((long) secondByte << 48) + ((long) thirdByte << 40) + ((long) fourthByte << 32) + ((long) fifthByte << 24) + ((long) sixthByte << 16) + ((long) seventhByte << 8) + ((long) eighthByte);
            } else {
                throw new IOException("Invalid byte order: " + this.byteOrder);
            }
        } else {
            throw new EOFException();
        }
    }
}
