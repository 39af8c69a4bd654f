/*
 * Rebuilds facility model objects from a Parcel, one model per type code. createFromParcel has to
 * read fields in exactly the order and with the same markers each model writes them; one mismatch
 * shifts every read after it. EOCFacilitiesData reads its nested Address, Position and
 * OpeningHours by calling their CREATORs on the same parcel at the current position. newArray
 * returns a typed array of the same model.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcel creator of the facility models; type selects the model: 14 EOCFacilitiesData, 15
 * OpeningHours, 16 Address, 17 Position, 18 ServiceType. Each reads in its model's writeToParcel
 * order.
 */
public final class FacilitiesCreator implements Parcelable.Creator {
    public final int type;

    public FacilitiesCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any type other than 14 to 17 falls through to ServiceType, both here and in newArray.
        switch (type) {
            case 14: {
                int id = parcel.readInt();
                String name = parcel.readString();
                int distance = parcel.readInt();
                // An int before each nullable object marks whether it is there. A 0 means null and
                // nothing more is read for it; any other value means the object's fields follow.
                Address address = parcel.readInt() == 0 ? null : Address.CREATOR.createFromParcel(parcel);
                String rawAddress = parcel.readString();
                Position position = parcel.readInt() == 0 ? null : Position.CREATOR.createFromParcel(parcel);
                List<OpeningHours> openingHours = null;
                if (parcel.readInt() != 0) {
                    // The list has its own presence marker, then a count, then that many entries.
                    // For example, marker 1 and count 2 read two OpeningHours back to back.
                    int count = parcel.readInt();
                    openingHours = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) openingHours.add(OpeningHours.CREATOR.createFromParcel(parcel));
                }
                // Services have no presence marker, so this list is never null; a count of 0 gives
                // an empty list.
                int serviceCount = parcel.readInt();
                List<Integer> services = new ArrayList<>(serviceCount);
                for (int i = 0; i < serviceCount; i++) services.add(parcel.readInt());
                String petFriendlyStatus = parcel.readString();
                // endDate uses the same marker before a long. A marker of 0 leaves it null and
                // reads no long.
                Long endDate = parcel.readInt() == 0 ? null : parcel.readLong();
                String imageUrl = parcel.readString();
                return new EOCFacilitiesData(id, name, distance, address, rawAddress, position, openingHours, services,
                        petFriendlyStatus, endDate, imageUrl);
            }
            case 15:
                return new OpeningHours(parcel.readString(), parcel.readString(), parcel.readString());
            case 16:
                return new Address(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 17:
                return new Position(parcel.readDouble(), parcel.readDouble());
            default:
                return new ServiceType(parcel.readInt(), parcel.readString(), parcel.readString());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The element type must match what createFromParcel builds for the same type code.
        switch (type) {
            case 14:
                return new EOCFacilitiesData[size];
            case 15:
                return new OpeningHours[size];
            case 16:
                return new Address[size];
            case 17:
                return new Position[size];
            default:
                return new ServiceType[size];
        }
    }
}
