/*
 * Declares a buffered byte sink that is both an Okio Sink and a NIO WritableByteChannel, exposes
 * its Buffer, and has write methods that return a BufferedByteSink so calls can be chained.
 */
package unnamed;

import okio.Buffer;
import okio.Sink;
import okio.Source;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferedByteSink extends Sink, WritableByteChannel {
    Buffer buffer();

    @Override
    void flush();

    BufferedByteSink write(byte[] source);

    BufferedByteSink writeByte(int value);

    BufferedByteSink writeByteString(ByteString byteString);

    BufferedByteSink writeInt(int value);

    long writeAll(Source source);

    BufferedByteSink writeSegment(int byteCount, byte[] source);

    BufferedByteSink writeShort(int value);

    BufferedByteSink writeUtf8(String string);
}
