/*
 * Mutable holder that pairs a style and a font for each text role, typed as BaseMarker or
 * FontFamily per slot. Nothing here sets the fields, so each stays null until assigned.
 */
package unnamed;

public final class TypographyConfig implements TypographySource {
    public BaseMarker bodyStyle;
    public BaseMarker bodyFont;
    public FontFamily titleStyle;
    public FontFamily titleFont;
    public BaseMarker subtitleStyle;
    public FontFamily subtitleFont;
    public BaseMarker labelStyle;
    public FontFamily labelFont;
    public BaseMarker captionStyle;
    public FontFamily captionFont;
    public FontFamily footerStyle;
    public FontFamily footerFont;
    public FontFamily buttonStyle;
    public FontFamily buttonFont;
    public FontFamily overlineStyle;
    public FontFamily overlineFont;
}
