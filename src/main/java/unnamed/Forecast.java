package unnamed;

import com.google.gson.annotations.SerializedName;
import com.garmerex.geojson.GeoJsonObject;

import lombok.Generated;

public class Forecast {

  public static class Wind {

    @SerializedName("max")
    protected double max;

    @SerializedName("gust")
    protected double gust;

    @SerializedName("maxMph")
    protected Double maxMph;

    @Generated
    public Wind() {
    }

    /** Uses {@code maxMph} when given, else converts {@code max} from metres per second. */
    public final double getMph() {
      if (maxMph != null) {
        return maxMph;
      }
      return max * 2.23694;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Wind)) {
        return false;
      }
      Wind other = (Wind) o;
      if (Double.compare(max, other.max) != 0) {
        return false;
      }
      if (Double.compare(gust, other.gust) != 0) {
        return false;
      }
      return Double.compare(getMph(), other.getMph()) == 0;
    }

    @Override
    public final int hashCode() {
      long maxBits = Double.doubleToLongBits(max);
      long gustBits = Double.doubleToLongBits(gust);
      long mphBits = Double.doubleToLongBits(getMph());
      return (((int) (maxBits ^ maxBits >>> 32) + 59) * 59
          + (int) (gustBits ^ gustBits >>> 32)) * 59
          + (int) (mphBits >>> 32 ^ mphBits);
    }

    @Override
    public final String toString() {
      return "Forecast.Wind(max=" + max + ", gust=" + gust + ", maxMph=" + getMph() + ")";
    }
  }

  @SerializedName("location")
  protected GeoJsonObject location;

  @SerializedName("storm")
  protected Storm storm;

  @SerializedName("timestamp")
  protected String timestamp;

  @SerializedName("wind")
  protected Wind wind;

  @Generated
  public Forecast() {
  }

  public final int getWindSpeedMph() {
    return kotlin.math.MathKt.roundToInt(wind.getMph());
  }

  public final GeoJsonObject getLocation() {
    return location;
  }

  public final Storm getStorm() {
    return storm;
  }

  public final String getTimestamp() {
    return timestamp;
  }

  public final Wind getWind() {
    return wind;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Forecast)) {
      return false;
    }
    Forecast other = (Forecast) o;
    if (location == null ? other.location != null : !location.equals(other.location)) {
      return false;
    }
    if (storm == null ? other.storm != null : !storm.equals(other.storm)) {
      return false;
    }
    if (timestamp == null ? other.timestamp != null : !timestamp.equals(other.timestamp)) {
      return false;
    }
    if (wind == null ? other.wind != null : !wind.equals(other.wind)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = (location == null ? 43 : location.hashCode()) + 59;
    result = result * 59 + (storm == null ? 43 : storm.hashCode());
    result = result * 59 + (timestamp == null ? 43 : timestamp.hashCode());
    return result * 59 + (wind != null ? wind.hashCode() : 43);
  }

  @Override
  public final String toString() {
    return "Forecast(location=" + location + ", storm=" + storm + ", timestamp=" + timestamp + ", wind=" + wind + ")";
  }
}
