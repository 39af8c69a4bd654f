/*
 * Reads a shared RandomAccessFileHandle into a segmented BufferSink from its own position. read
 * fills writable segments, seeking and reading under the handle's monitor, and advances position
 * by the bytes delivered. close gives up this source's share of the handle, closing the file only
 * when it was the last open share and the handle is marked to close.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A {@code Source} that reads bytes from {@code file}, starting at {@code position}.
 */
public final class FileSource implements Source {

    public final RandomAccessFileHandle file;
    /**
     * Advanced only after a read delivers bytes; it does not move on end of file.
     */
    public long position;
    public boolean closed;

    public FileSource(RandomAccessFileHandle fileHandle, long filePosition) {
        this.file     = fileHandle;
        this.position = filePosition;
    }

    @Override
    public final long read(BufferSink sink, long byteCount) {
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            RandomAccessFileHandle file     = this.file;
            long                   position = this.position;
            if (byteCount < 0L) {
                String message = FileNameUtils.withPrefix(byteCount, "byteCount < 0: ");
                throw new IllegalArgumentException(message.toString());
            }

            // result is the absolute end offset and bytesRead the absolute file cursor; position
            // 100 and byteCount 10000 give an end of 10100.
            long result = byteCount + position;
            long bytesRead = position;
            long readBytes;
            while (true) {
                if (bytesRead < result) {
                    BufferSegment bufferSegment = sink.writableSegment(1);
                    byte[] bytes = bufferSegment.data;
                    int pos = bufferSegment.limit;
                    // At most the free tail of the segment is filled: a fresh segment at limit 0
                    // takes 8192 bytes, so the example reads 8192 and then 1808.
                    int limit = (int) Math.min(result - bytesRead, 8192 - pos);
                    int count;
                    // Seek and read stay under the handle's monitor because other sources share
                    // the same file pointer.
                    synchronized (file) {
                        Intrinsics.checkNotNullParameter(bytes, "array");
                        file.randomAccessFile.seek(bytesRead);
                        count = 0;
                        // Repeats short reads until the slice is full; end of file with nothing
                        // read sets count to -1, while a partial read keeps its count.
                        while (count < limit) {
                            int fileReadResult = file.randomAccessFile.read(bytes, pos + count, limit - count);
                            if (fileReadResult != -1) {
                                count += fileReadResult;
                                continue;
                            }
                            if (count == 0) {
                                count = -1;
                            }
                            break;
                        }
                    }
                    if (count != -1) {
                        bufferSegment.limit += count;
                        bytesRead += count;
                        sink.size += count;
                        continue;
                    }
                    // An empty segment from writableSegment goes back to the pool instead of
                    // staying in the sink.
                    if (bufferSegment.pos == bufferSegment.limit) {
                        sink.head = bufferSegment.pop();
                        SegmentPool.recycle(bufferSegment);
                    }
                    // Nothing was read in this call, so end of file is reported as -1 and position
                    // stays the same.
                    if (position == bytesRead) {
                        readBytes = -1L;
                        break;
                    }
                }
                readBytes = bytesRead - position;
                break;
            }

            if (readBytes != -1L) {
                this.position += readBytes;
            }
            return readBytes;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() throws IOException {
        RandomAccessFileHandle file = this.file;
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock lock = file.lock;
        lock.lock();
        try {
            // Each source holds one open count; only the last close, with mustClose set, reaches
            // the file close below.
            if (--file.openCount != 0) {
                return;
            }
            if (!file.mustClose) {
                return;
            }
        } finally {
            lock.unlock();
        }
        synchronized (file) {
            file.randomAccessFile.close();
        }
    }

    // Rethrows I/O errors unchecked, since the interface method declares no exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
