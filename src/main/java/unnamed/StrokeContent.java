/*
 * Draws a stroke whose colour is animated, on top of the shared stroke painting in
 * BaseLayerContent. The constructor maps the stroke's cap and join enums to Paint values, builds
 * the colour animation, and registers it with the layer and with itself as listener. draw sets the
 * paint colour, and any colour filter, from the animations just before delegating.
 * addValueCallback routes overrides to the colour or filter animation.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class StrokeContent extends BaseLayerContent {
    public AnimatedValue colorFilterAnimation;
    public final MultiTypeKeyframeEvaluator colorAnimation;
    public final String name;
    public final Layer layer;
    public final boolean hidden;

    public StrokeContent(com.airbnb.lottie.a drawable, Layer layer, ShapeStroke stroke) {
        super(drawable, layer, toPaintCap(stroke.capType), toPaintJoin(stroke.joinType),
                stroke.miterLimit, stroke.opacity, stroke.width, stroke.lineDashPattern,
                stroke.dashOffset);
        this.layer = layer;
        this.name = stroke.name;
        this.hidden = stroke.hidden;
        BaseKeyframeAnimation animation = stroke.color.createAnimation();
        this.colorAnimation = (MultiTypeKeyframeEvaluator) animation;
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
    }

    @Override
    public final void addValueCallback(ValueCallback callback, Object property) {
        super.addValueCallback(callback, property);
        PointF defaultPoint = AnimationProperties.DEFAULT_POINT;
        Integer strokeColor = 2;
        if (property == strokeColor) {
            this.colorAnimation.setValueCallback(callback);
        } else if (property == AnimationProperties.COLOR_FILTER) {
            // Removing the earlier filter animation from the layer keeps only one filter animation
            // registered.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }
            AnimatedValue animatedValue = new AnimatedValue(callback, null);
            colorFilterAnimation = animatedValue;
            animatedValue.addUpdateListener(this);
            layer.addAnimation(animatedValue);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, ContentBounds contentBounds) {
        if (!hidden) {
            // On every draw the colour is evaluated from the current keyframe at the interpolated
            // progress.
            paint.setColor(colorAnimation.evaluateInt(colorAnimation.keyframes.getCurrentKeyframe(),
                    colorAnimation.getInterpolatedProgress()));
            if (colorFilterAnimation != null) {
                paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
            }
            super.draw(canvas, matrix, i, contentBounds);
        }
    }

    @Override // unnamed.BaseContent
    public final String getName() {
        return this.name;
    }

    /**
     * Ordinal 0 maps to BUTT, 1 to ROUND, and every other ordinal to SQUARE.
     */
    private static Paint.Cap toPaintCap(Enum<?> lineCapType) {
        int ordinal = lineCapType.ordinal();
        if (ordinal == 0) {
            return Paint.Cap.BUTT;
        }
        if (ordinal != 1) {
            return Paint.Cap.SQUARE;
        }
        return Paint.Cap.ROUND;
    }

    /**
     * Ordinals 0, 1 and 2 map to MITER, ROUND and BEVEL; any higher ordinal yields null.
     */
    private static Paint.Join toPaintJoin(Enum<?> lineJoinType) {
        int ordinal = lineJoinType.ordinal();
        if (ordinal == 0) {
            return Paint.Join.MITER;
        }
        if (ordinal != 1) {
            return ordinal != 2 ? null : Paint.Join.BEVEL;
        }
        return Paint.Join.ROUND;
    }
}
