/*
 * Writes a ComplianceInfo into an EncoderContext as two named fields. privacyContext is read from
 * its ComplianceInfoImpl form, and productIdOrigin is always EVENT_OVERRIDE, whatever the input
 * holds.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ComplianceData$ProductIdOrigin;

import java.io.IOException;

public final class ComplianceDataEncoder implements ValueEncoder {
    public static final ComplianceDataEncoder INSTANCE = new ComplianceDataEncoder();
    public static final EncodedField privacyContextField = EncodedField.of("privacyContext");
    public static final EncodedField productIdOriginField = EncodedField.of("productIdOrigin");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ComplianceInfo complianceInfo = (ComplianceInfo) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        // Any ComplianceInfo that is not a ComplianceInfoImpl fails this cast with
        // ClassCastException.
        encoderContext.add(privacyContextField, ((ComplianceInfoImpl) complianceInfo).privacyContext);
        encoderContext.add(productIdOriginField, ComplianceData$ProductIdOrigin.EVENT_OVERRIDE);
    }
}
