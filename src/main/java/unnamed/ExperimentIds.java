/*
 * Value type pairing two byte arrays, clearBlob and encryptedBlob. Its equals, hashCode and
 * toString all work on array contents, so instances with equal bytes compare and hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIds extends ExperimentIdsBase {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public ExperimentIds(byte[] bArr, byte[] bArr2) {
        this.clearBlob = bArr;
        this.encryptedBlob = bArr2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExperimentIdsBase) {
            ExperimentIdsBase experimentIdsBase = (ExperimentIdsBase) obj;
            byte[] clearBlob = ((ExperimentIds) experimentIdsBase).clearBlob;
            // Arrays.equals compares the arrays element by element and counts two null arrays as
            // equal.
            if (Arrays.equals(this.clearBlob, clearBlob)) {
                byte[] encryptedBlob = ((ExperimentIds) experimentIdsBase).encryptedBlob;
                if (Arrays.equals(this.encryptedBlob, encryptedBlob)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 0 for null and 1 for an empty array, so a null blob and an empty
        // one feed different values here, just as equals tells them apart.
        return ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints "null" for a null array; e.g. clearBlob {1, 2} with a null
        // encryptedBlob gives "ExperimentIds{clearBlob=[1, 2], encryptedBlob=null}".
        String arrays = Arrays.toString(this.clearBlob);
        String arrays2 = Arrays.toString(this.encryptedBlob);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ExperimentIds{clearBlob=");
        stringBuilder.append(arrays);
        stringBuilder.append(", encryptedBlob=");
        stringBuilder.append(arrays2);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
