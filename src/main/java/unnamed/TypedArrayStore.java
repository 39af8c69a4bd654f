/*
 * Collects (index, value) entries in four separate typed lists, each made of an index array, a
 * value array and a count. Each add method writes both arrays at slot count and then increments
 * count, so only the first count slots of each pair hold data. Entries stay in insertion order,
 * and duplicate indices are kept.
 */
package unnamed;

import java.util.Arrays;

public final class TypedArrayStore {
    /**
     * Every array must be set, with non-zero length, before the first add of its type, because
     * doubling a zero-length array leaves it empty.
     */
    public int[] intIndices;
    public int[] intValues;
    public int intCount;
    public int[] floatIndices;
    public float[] floatValues;
    public int floatCount;
    public int[] stringIndices;
    public String[] stringValues;
    public int stringCount;
    public int[] boolIndices;
    public boolean[] boolValues;
    public int boolCount;

    public final void addFloat(int i, float f) {
        int i2 = this.floatCount;
        int[] iArr = this.floatIndices;
        // When a pair is full, both arrays double together so they keep equal length. For example,
        // at count 4 with length 4 both grow to 8, the entry goes into slot 4, and count becomes
        // 5.
        if (i2 >= iArr.length) {
            this.floatIndices = Arrays.copyOf(iArr, iArr.length * 2);
            float[] fArr = this.floatValues;
            this.floatValues = Arrays.copyOf(fArr, fArr.length * 2);
        }
        int[] iArr2 = this.floatIndices;
        int i3 = this.floatCount;
        iArr2[i3] = i;
        this.floatValues[i3] = f;
        this.floatCount = i3 + 1;
    }

    public final void addInt(int i, int i2) {
        int i3 = this.intCount;
        int[] iArr = this.intIndices;
        if (i3 >= iArr.length) {
            this.intIndices = Arrays.copyOf(iArr, iArr.length * 2);
            int[] iArr2 = this.intValues;
            this.intValues = Arrays.copyOf(iArr2, iArr2.length * 2);
        }
        int[] iArr3 = this.intIndices;
        int i4 = this.intCount;
        iArr3[i4] = i;
        this.intValues[i4] = i2;
        this.intCount = i4 + 1;
    }

    public final void addString(int i, String str) {
        int i2 = this.stringCount;
        int[] iArr = this.stringIndices;
        if (i2 >= iArr.length) {
            this.stringIndices = Arrays.copyOf(iArr, iArr.length * 2);
            String[] strArr = this.stringValues;
            this.stringValues = (String[]) Arrays.copyOf(strArr, strArr.length * 2);
        }
        int[] iArr2 = this.stringIndices;
        int i3 = this.stringCount;
        iArr2[i3] = i;
        this.stringValues[i3] = str;
        this.stringCount = i3 + 1;
    }

    public final void addBoolean(int i, boolean z) {
        int i2 = this.boolCount;
        int[] iArr = this.boolIndices;
        if (i2 >= iArr.length) {
            this.boolIndices = Arrays.copyOf(iArr, iArr.length * 2);
            boolean[] zArr = this.boolValues;
            this.boolValues = Arrays.copyOf(zArr, zArr.length * 2);
        }
        int[] iArr2 = this.boolIndices;
        int i3 = this.boolCount;
        iArr2[i3] = i;
        this.boolValues[i3] = z;
        this.boolCount = i3 + 1;
    }
}
