/*
 * Encodes a list of header entries as HPACK header-block bytes on the sink and keeps an
 * encoder-side dynamic table. writeHeaders first emits any pending table size update. For each
 * header it then chooses a full index, an indexed name or a literal, checking the static tables
 * before the dynamic table. Literals that are indexed go through insertEntry, which calls
 * evictEntries to keep the total within maxTableSize. writeInteger and writeString produce HPACK
 * prefixed integers and raw or Huffman-coded strings. The table array fills from its end
 * backwards, so newer entries sit in lower slots than older ones.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

import okio.ByteString;

/** Writes HTTP/2 headers to a data stream using HPACK compression. */
public final class HpackWriter {
    public final BufferSink sink;
    /**
     * Smallest table size seen since the last size update; Integer.MAX_VALUE means none.
     * writeHeaders resets it to that value after sending.
     */
    public int minTableSizeSetting;
    /**
     * When true, the next writeHeaders call starts with one or two dynamic table size updates and
     * then clears this flag.
     */
    public boolean sizeUpdatePending;
    /**
     * Byte budget for dynamicTableSize, starting at 4096; insertEntry evicts entries to stay
     * within it.
     */
    public int maxTableSize;
    /**
     * Live entries fill the slots from nextEntryIndex+1 through length-1, newest first; every
     * other slot is null.
     */
    public HeaderEntry[] dynamicTable;
    /**
     * Free slot that receives the next insertion. Inserting moves it down and evicting moves it
     * up.
     */
    public int nextEntryIndex;
    /**
     * Sum of hpackSize over the live entries; dynamicTableCount below counts them.
     */
    public int dynamicTableSize;
    public int dynamicTableCount;

    public HpackWriter(BufferSink sink) {
        this.sink = sink;
        this.minTableSizeSetting = Integer.MAX_VALUE;
        this.maxTableSize = 4096;
        this.dynamicTable = new HeaderEntry[8];
        // An empty table puts the first insertion into the last slot.
        this.nextEntryIndex = this.dynamicTable.length - 1;
    }

    /** Evicts the oldest entries until at least [max] bytes have been freed. */
    public final void evictEntries(int max) {
        if (max <= 0) return;
        int bytesToEvict = max;
        int entriesEvicted = 0;
        // Walks from the oldest entry (highest slot) toward the newest and removes whole entries.
        // It can therefore free more than max. With entries of 50 and 80 bytes at the old end and
        // max 60, both are removed and 130 bytes are freed.
        for (int j = this.dynamicTable.length - 1; j >= this.nextEntryIndex && bytesToEvict > 0; j--) {
            HeaderEntry entry = this.dynamicTable[j];
            Intrinsics.checkNotNull(entry);
            bytesToEvict -= entry.hpackSize;
            this.dynamicTableSize -= entry.hpackSize;
            this.dynamicTableCount--;
            entriesEvicted++;
        }

        // Slides the surviving, newer entries up by the number evicted so they stay packed against
        // the array's end. The vacated low slots are then nulled.
        System.arraycopy(this.dynamicTable, this.nextEntryIndex + 1, this.dynamicTable, this.nextEntryIndex + 1 + entriesEvicted,
                this.dynamicTableCount);
        Arrays.fill(this.dynamicTable, this.nextEntryIndex + 1, this.nextEntryIndex + 1 + entriesEvicted, null);
        this.nextEntryIndex += entriesEvicted;
    }

    /** Adds [header] to the dynamic table, evicting older entries as needed. */
    public final void insertEntry(HeaderEntry header) {
        int headerSize = header.hpackSize;
        // The header alone is larger than the table: clear the table instead.
        if (headerSize > maxTableSize) {
            ArrayUtils.fill(this.dynamicTable, null, 0, this.dynamicTable.length);
            this.nextEntryIndex = this.dynamicTable.length - 1;
            this.dynamicTableCount = 0;
            this.dynamicTableSize = 0;
            return;
        }

        // Evict enough entries to make room for the header being added.
        int dynamicSize = this.dynamicTableSize + headerSize - maxTableSize;
        // Example: with maxTableSize 4096, a current size of 4000 and a 200-byte header, at least
        // 104 bytes are evicted. A zero or negative result evicts nothing.
        evictEntries(dynamicSize);

        // When the array is full it is doubled. The old contents go into the upper half, so the
        // oldest entry stays last. Going from 8 to 16 slots, the entries occupy 8..15 and the next
        // free slot becomes 7.
        if (this.dynamicTableCount + 1 > this.dynamicTable.length) {
            HeaderEntry[] doubled = new HeaderEntry[this.dynamicTable.length * 2];
            System.arraycopy(this.dynamicTable, 0, doubled, this.dynamicTable.length, this.dynamicTable.length);
            this.nextEntryIndex = this.dynamicTable.length - 1;
            this.dynamicTable = doubled;
        }
        // Post-decrement stores the header in the current free slot and then moves the free index
        // one slot lower.
        int i = this.nextEntryIndex--;
        this.dynamicTable[i] = header;
        this.dynamicTableCount++;
        this.dynamicTableSize += headerSize;
    }

    /** This does not use "never indexed" semantics for sensitive headers. */
    public final void writeHeaders(ArrayList headerBlock) {
        int name;
        int nameIndex;
        // Size updates must come before any header representation. If the setting dropped below
        // the current maximum, the smaller value is sent first and then maxTableSize, so the
        // decoder first evicts down to the minimum. Both use the 5-bit prefix with the 001
        // pattern.
        if (this.sizeUpdatePending) {
            if (this.minTableSizeSetting < this.maxTableSize) {
                writeInteger(this.minTableSizeSetting, 31, 32);
            }
            this.sizeUpdatePending = false;
            this.minTableSizeSetting = Integer.MAX_VALUE;
            writeInteger(this.maxTableSize, 31, 32);
        }
        int size = headerBlock.size();
        for (int i = 0; i < size; i++) {
            HeaderEntry header = (HeaderEntry) headerBlock.get(i);
            // All table lookups and stored comparisons use the lowercased name.
            ByteString lowercaseName = header.name.toAsciiLowercase();
            ByteString value = header.value;
            Integer staticIndex = (Integer) HpackTables.NAME_TO_FIRST_INDEX.get(lowercaseName);
            if (staticIndex != null) {

                // staticIndex is 0-based, so adding 1 gives the 1-based HPACK index. Only indexes
                // 2 to 7 are checked for a full value match, against this entry and the one after
                // it. If the name's first entry is at 0-based 1 and the value matches 0-based 2,
                // index 3 is emitted.
                int i2 = staticIndex + 1;
                nameIndex = i2;
                if (2 <= i2 && i2 < 8) {
                    if (Intrinsics.areEqual(HpackTables.STATIC_TABLE[staticIndex].value, value)) {
                        name = nameIndex;
                    } else if (Intrinsics.areEqual(HpackTables.STATIC_TABLE[nameIndex].value, value)) {
                        name = nameIndex;
                        nameIndex = staticIndex + 2;
                    } else {
                        name = nameIndex;
                        nameIndex = -1;
                    }
                } else {
                    name = nameIndex;
                    nameIndex = -1;
                }
            } else {
                name = -1;
                nameIndex = -1;
            }
            if (nameIndex == -1) {

                // The dynamic table is searched only when there is no full static match. The scan
                // runs from newest to oldest, and the newest slot maps to index
                // STATIC_TABLE.length + 1.
                int j = this.nextEntryIndex + 1;
                int length = this.dynamicTable.length;
                for (int j2 = j; j2 < length; j2++) {
                    HeaderEntry entry = this.dynamicTable[j2];
                    Intrinsics.checkNotNull(entry);
                    if (Intrinsics.areEqual(entry.name, lowercaseName)) {
                        HeaderEntry entry2 = this.dynamicTable[j2];
                        Intrinsics.checkNotNull(entry2);
                        if (Intrinsics.areEqual(entry2.value, value)) {
                            nameIndex = HpackTables.STATIC_TABLE.length + (j2 - this.nextEntryIndex);
                            break;
                        } else if (name == -1) {
                            // A static name match keeps priority. Otherwise only the newest
                            // dynamic entry with a matching name is kept.
                            name = (j2 - this.nextEntryIndex) + HpackTables.STATIC_TABLE.length;
                        }
                    }
                }
            }
            if (nameIndex != -1) {
                // Indexed header field: the 7-bit prefix with the top bit set; nothing is added to
                // the table.
                writeInteger(nameIndex, 127, 128);
            } else if (name == -1) {
                // Literal with incremental indexing and a new name: flag byte 0x40, then the name
                // and value strings, then the header is stored.
                this.sink.writeByte(64);
                writeString(lowercaseName);
                writeString(value);
                insertEntry(header);
            } else {
                ByteString byteString = HeaderEntry.PSEUDO_PREFIX;

                Intrinsics.checkNotNullParameter(byteString, "prefix");
                // Names starting with PSEUDO_PREFIX, other than TARGET_AUTHORITY, are written as
                // literals without indexing, using a 4-bit prefix and flag bits 0. They are not
                // added to the table.
                if (lowercaseName.rangeEquals(0, byteString, byteString.size()) && !Intrinsics.areEqual(HeaderEntry.TARGET_AUTHORITY, lowercaseName)) {
                    writeInteger(name, 15, 0);
                    writeString(value);
                } else {
                    // Literal with incremental indexing and an indexed name: 6-bit prefix with
                    // flag 0x40, and the header is then stored.
                    writeInteger(name, 63, 64);
                    writeString(value);
                    insertEntry(header);
                }
            }
        }
    }

    /**
     * HPACK prefixed integer: prefixMask is the all-ones value of the prefix and bits holds the
     * flags above it. Encoding 1337 with mask 31 writes bits|31, then 1306 in 7-bit groups:
     * 0x80|26, then 10.
     */
    public final void writeInteger(int k, int prefixMask, int bits) {
        // A value equal to prefixMask takes the multi-byte path and ends with a zero byte.
        if (k < prefixMask) {
            sink.writeByte(bits | k);
            return;
        }
        sink.writeByte(bits | prefixMask);
        k -= prefixMask;
        while (k >= 0x80) {
            sink.writeByte(0x80 | (k & 0x7f));
            k >>>= 7;
        }
        sink.writeByte(k);
    }

    public final void writeString(ByteString data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Code lengths are summed first, so the encoded size is known before committing to Huffman
        // coding.
        long huffmanBits = 0L;
        for (int i = 0, size = data.size(); i < size; i++) {
            byte j = data.getByte(i);
            huffmanBits = huffmanBits + HuffmanTables.CODE_BIT_COUNTS[j & 0xff];
        }
        // Bits are rounded up to whole bytes. Huffman is used only when the result is strictly
        // shorter than the raw bytes; ties stay raw.
        if ((int) (huffmanBits + 7 >> 3) < data.size()) {
            BufferSink buffer = new BufferSink();
            long current = 0L;
            int n = 0;
            for (int i = 0, size = data.size(); i < size; i++) {
                byte j = data.getByte(i);
                int b = j & 0xff;
                int nbits = HuffmanTables.CODE_BIT_COUNTS[b];
                int code = HuffmanTables.CODES[b];
                // Codes collect in an accumulator. Each time eight or more bits are pending, the
                // top eight of them are emitted.
                current = (current << nbits) | code;
                n += nbits;
                while (n >= 8) {
                    n -= 8;
                    buffer.writeByte((int) (current >> n));
                }
            }

            // Leftover bits are padded with ones. With n=3 the bits shift left by 5 and are OR'd
            // with 0x1F.
            if (n > 0) {
                buffer.writeByte((int) ((current << (8 - n)) | (255L >>> n)));
            }
            ByteString byteString = buffer.readByteString(buffer.size);
            // The length is written with the 7-bit prefix; top bit 128 marks Huffman, while the
            // raw branch uses 0.
            writeInteger(byteString.size(), 127, 128);
            sink.write(byteString);
        } else {
            writeInteger(data.size(), 127, 0);
            sink.write(data);
        }
    }
}
