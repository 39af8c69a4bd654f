/*
 * Banner parameter that writes its shelter type under the "shelter_type" key; two instances are
 * equal when their shelter type strings are equal.
 */
package unnamed;

public final class ShelterType
    implements BannerParams
{
  public final String shelterType;

  public ShelterType(final String shelterType)
  {
    this.shelterType = shelterType;
  }

  @Override
  public final void applyTo(final ParamBuilder builder)
  {
    builder.put("shelter_type", this.shelterType);
  }

  @Override
  public final boolean equals(final Object other)
  {
    if (this == other) return true;
    if (!(other instanceof ShelterType)) return false;
    final var item = (ShelterType) other;
    if (!java.util.Objects.equals(shelterType, item.shelterType)) return false;
    return true;
  }

  @Override
  public final int hashCode()
  {
    return shelterType.hashCode();
  }

  @Override
  public final String toString()
  {
    return "ShelterType(shelterType=" + shelterType + ")";
  }
}
