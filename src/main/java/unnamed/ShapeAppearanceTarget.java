package unnamed;

/**
 * Implemented by views whose shape appearance can be replaced.
 */
public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
