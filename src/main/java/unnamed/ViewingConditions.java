/*
 * Builds a single STANDARD set of colour-appearance viewing parameters when the class loads and
 * stores them in immutable fields. The static block passes Sentinels.whitePoint through
 * cat02Matrix, derives the degree of adaptation, fl, nbb, z and aw, then passes them to the
 * constructor.
 */
package unnamed;

public final class ViewingConditions {
    public final float achromaticResponse;
    public final float adaptationRoot;
    public final float backgroundLuminanceRatio;
    public final float baseInduction;
    public final float chromaticInduction;
    public final float colorfulnessFactor;
    public final float[] rgbMultipliers;
    public final float luminanceAdaptation;
    public final float surroundFactor;
    public final float zFactor;

    static {
        float[] whitePoint = Sentinels.whitePoint;
        float adaptingLuminance = (float) (Sentinels.getAdaptingLuminance() * 63.66197723675813d / 100.0d);
        float[][] matrix = Sentinels.cat02Matrix;
        // Each matrix row is dotted with the white point, giving the white's responses redWhite,
        // greenWhite and blueWhite.
        float whiteX = whitePoint[0];
        float[] row0 = matrix[0];
        float redX = row0[0] * whiteX;
        float whiteY = whitePoint[1];
        float redXY = row0[1] * whiteY + redX;
        float whiteZ = whitePoint[2];
        float redWhite = row0[2] * whiteZ + redXY;
        float[] row1 = matrix[1];
        float greenX = row1[0] * whiteX;
        float greenXY = row1[1] * whiteY + greenX;
        float greenWhite = row1[2] * whiteZ + greenXY;
        float[] row2 = matrix[2];
        float blueX = whiteX * row2[0];
        float blueXY = whiteY * row2[1] + blueX;
        float blueWhite = whiteZ * row2[2] + blueXY;
        // The condition compares constants, so surround is always 0.69.
        float surround = 1.0f >= 0.9d ? 0.69f : 0.655f;
        // Clamped to 0..1 below; an adaptingLuminance of 0 gives 1 - 0.634 * 0.278 ≈ 0.824.
        float degree = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        double degreeValue = degree;
        if (degreeValue > 1.0d) {
            degree = 1.0f;
        } else if (degreeValue < 0.0d) {
            degree = 0.0f;
        }
        // Blends full adaptation (100 over the white response) with none (1) by degree: degree 0
        // gives 1, and degree 1 with redWhite 95 gives about 1.053.
        float redD = 100.0f / redWhite * degree + 1.0f - degree;
        float greenD = 100.0f / greenWhite * degree + 1.0f - degree;
        float blueD = 100.0f / blueWhite * degree + 1.0f - degree;
        float[] rgbD = {redD, greenD, blueD};
        // k falls toward 0 as luminance grows, moving fl from the k4 term to the cube-root term.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0d) + k4 * adaptingLuminance;
        // n is the adapting luminance over the white point's Y; it feeds z and nbb and becomes
        // backgroundLuminanceRatio.
        float n = Sentinels.getAdaptingLuminance() / whitePoint[1];
        double nValue = n;
        float z = (float) Math.sqrt(nValue) + 1.48f;
        float nbb = 0.725f / (float) Math.pow(nValue, 0.2d);
        float[] rgbAFactors = {(float) Math.pow(rgbD[0] * fl * redWhite / 100.0d, 0.42d),
                (float) Math.pow(rgbD[1] * fl * greenWhite / 100.0d, 0.42d), (float) Math.pow(rgbD[2] * fl * blueWhite / 100.0d, 0.42d)};
        float redFactor = rgbAFactors[0];
        float greenFactor = rgbAFactors[1];
        float blueFactor = rgbAFactors[2];
        // A factor of 27.13 maps to 200, and larger factors approach 400.
        float[] rgbA = {redFactor * 400.0f / (redFactor + 27.13f), greenFactor * 400.0f / (greenFactor + 27.13f), 400.0f * blueFactor / (blueFactor + 27.13f)};
        float redGreen = rgbA[0] * 2.0f + rgbA[1];
        // aw weights red twice, green once and blue by 0.05, then scales by nbb.
        float aw = (rgbA[2] * 0.05f + redGreen) * nbb;
        // Arguments follow the constructor order: n, aw, nbb for both inductions, surround,
        // colorfulness 1, multipliers, fl, its fourth root and z.
        STANDARD = new ViewingConditions(n, aw, nbb, nbb, surround, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25d), z);
    }

    public static final ViewingConditions STANDARD;

    public ViewingConditions(float backgroundLuminanceRatio, float achromaticResponse, float baseInduction, float chromaticInduction, float surroundFactor, float colorfulnessFactor, float[] rgbMultipliers, float luminanceAdaptation, float adaptationRoot, float zFactor) {
        this.backgroundLuminanceRatio = backgroundLuminanceRatio;
        this.achromaticResponse = achromaticResponse;
        this.baseInduction = baseInduction;
        this.chromaticInduction = chromaticInduction;
        this.surroundFactor = surroundFactor;
        this.colorfulnessFactor = colorfulnessFactor;
        this.rgbMultipliers = rgbMultipliers;
        this.luminanceAdaptation = luminanceAdaptation;
        this.adaptationRoot = adaptationRoot;
        this.zFactor = zFactor;
    }

}
