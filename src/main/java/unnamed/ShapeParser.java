/*
 * Parses a Lottie animatable path value from JSON, given either as a keyframe list under k or as
 * separate x and y components. parseAnimatable walks the object and hands k to parseShapeList,
 * which builds keyframes scaled by display density, while x and y go to ValueReader.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.ArrayList;

public abstract class ShapeParser {
    /**
     * selectName gives 0, 1 and 2 for k, x and y; parseAnimatable skips both the name and the
     * value for any other index.
     */
    public static final JsonOptions PROPERTY_NAMES = JsonOptions.of("k", "x", "y");

    public static KeyframesHolder parseShapeList(JsonReader reader, LottieAnimation lottieAnimation) {
        ArrayList arrayList = new ArrayList();
        // An array holds keyframes, each wrapped in a PathFrame; anything else is read as one
        // static point, giving a single-entry list.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
                PathFrame pathFrame = new PathFrame(lottieAnimation, FrameParser.parse(reader, lottieAnimation, GraphicsUtils.getDisplayDensity(), UtilityHub.TYPE_SEVEN, isObject, false));
                arrayList.add(pathFrame);
            }
            reader.endArray();
            // Linking runs once, after every frame is parsed, over the complete list.
            FrameLinker.linkEndFrames(arrayList);
        } else {
            arrayList.add(new AnimationFrame(PointParser.parse(reader, GraphicsUtils.getDisplayDensity())));
        }
        KeyframesHolder shelfSource = new KeyframesHolder();
        shelfSource.keyframes = arrayList;
        return shelfSource;
    }

    public static ShelfSource parseAnimatable(JsonReader reader, LottieAnimation lottieAnimation) {
        ListResultTask listResultTask = null;
        KeyframesHolder shelfSource = null;
        ListResultTask xValue = null;
        boolean hasExpressions = false;
        reader.beginObject();
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            int index = reader.selectName(PROPERTY_NAMES);
            if (index == 0) {
                shelfSource = parseShapeList(reader, lottieAnimation);
            } else if (index != 1) {
                if (index != 2) {
                    reader.skipName();
                    reader.skipValue();
                } else if (reader.peek() != JsonReader.Token.STRING) {
                    listResultTask = ValueReader.readAnimatable(reader, lottieAnimation, true);
                } else {
                    reader.skipValue();
                    hasExpressions = true;
                }
            } else if (reader.peek() != JsonReader.Token.STRING) {
                xValue = ValueReader.readAnimatable(reader, lottieAnimation, true);
            } else {
                reader.skipValue();
                hasExpressions = true;
            }
        }
        reader.endObject();
        if (hasExpressions) {
            lottieAnimation.addWarning("Lottie doesn't support expressions.");
        }
        // When k is present its keyframes win and any parsed x or y is dropped. Otherwise x and y
        // are returned together, and either may be null if it was absent.
        if (shelfSource != null) {
            return shelfSource;
        }
        return new SplitPathValue(xValue, listResultTask);
    }
}
