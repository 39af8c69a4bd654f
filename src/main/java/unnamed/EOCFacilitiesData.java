/*
 * Holds one facility record that Gson fills from JSON keys and that Android passes between
 * components as a Parcelable. Plain getters expose the stored fields. A few derived views do more
 * work: distance in miles, a display address, today's opening time and open-now checks from the
 * opening hours, and services resolved against a service-type table. That table is read from a
 * cache file, with the bundled asset as fallback. hasShelter builds on that resolved list, so it
 * pays the same file read on each call. Equality, hashing and toString all cover the same eleven
 * serialized fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.garmerex.arc.hzd.lib.bundle.EOCServiceTypes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EOCFacilitiesData
        implements Parcelable {
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;
    @SerializedName("distance")
    private final int distance;
    @SerializedName("address")
    private final Address address;
    @SerializedName("raw_address")
    private final String rawAddress;
    @SerializedName("position")
    private final Position position;
    /**
     * Nullable. A null list makes isOpenNow return null and getTodayOpeningTime return null, and
     * it is parcelled behind a 0 presence flag.
     */
    @SerializedName("opening_hours")
    private final List<OpeningHours> openingHours;
    /**
     * Ids matched against each ServiceType's id in getServicesAvailable. withDistance rejects a
     * null list, and writeToParcel reads its size directly.
     */
    @SerializedName("services_available")
    private final List<Integer> servicesAvailable;
    /**
     * Any non-blank value adds the synthetic pet-friendly entry to the list built by
     * getServicesAvailable.
     */
    @SerializedName("pet_friendly_status")
    private final String petFriendlyStatus;
    @SerializedName("end_date")
    private final Long endDate;
    @SerializedName("image_url")
    private final String imageUrl;
    public static final Parcelable.Creator<EOCFacilitiesData> CREATOR = new FacilitiesCreator(14);

    /**
     * Only name is null-checked here; every other reference is stored as given.
     */
    public EOCFacilitiesData(int id, String name, int distance, Address address, String rawAddress, Position position, List openingHours, List servicesAvailable, String petFriendlyStatus, Long endDate, String imageUrl) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.distance = distance;
        this.address = address;
        this.rawAddress = rawAddress;
        this.position = position;
        this.openingHours = openingHours;
        this.servicesAvailable = servicesAvailable;
        this.petFriendlyStatus = petFriendlyStatus;
        this.endDate = endDate;
        this.imageUrl = imageUrl;
    }

    /**
     * Copies every field of the given record except distance, which becomes n. The name and
     * servicesAvailable checks throw if either is null, so only complete records can be copied.
     */
    public static EOCFacilitiesData withDistance(EOCFacilitiesData eOCFacilitiesData, int n) {
        int n2 = eOCFacilitiesData.id;
        String string = eOCFacilitiesData.name;
        Address address = eOCFacilitiesData.address;
        String string2 = eOCFacilitiesData.rawAddress;
        Position position = eOCFacilitiesData.position;
        List list = eOCFacilitiesData.openingHours;
        List list2 = eOCFacilitiesData.servicesAvailable;
        String string3 = eOCFacilitiesData.petFriendlyStatus;
        Long l = eOCFacilitiesData.endDate;
        String string4 = eOCFacilitiesData.imageUrl;
        Intrinsics.checkNotNullParameter(string, "name");
        Intrinsics.checkNotNullParameter(list2, "servicesAvailable");
        return new EOCFacilitiesData(n2, string, n, address, string2, position, list, list2, string3, l, string4);
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getDistanceMeters() {
        return this.distance;
    }

    public final double getDistanceMiles() {
        // Converts stored metres using 1609.344 metres per mile, so 3219 metres gives about 2.0
        // miles and 0 gives 0.0.
        return (double)this.distance / 1609.344;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final String getRawAddress() {
        return this.rawAddress;
    }

    public final String getDisplayAddress() {
        String string = this.rawAddress;
        // Prefers rawAddress. When it is null, the Address object's string form is used instead,
        // which is the text "null" if address is null as well.
        String string2 = string != null ? string : String.valueOf(this.address);
        return string2;
    }

    public final Position getPosition() {
        return this.position;
    }

    public final List<OpeningHours> getOpeningHours() {
        return this.openingHours;
    }

    /**
     * Resolves the stored service ids into ServiceType objects. It loads the service-type table,
     * keeps entries whose id appears in servicesAvailable, optionally appends a pet-friendly
     * entry, and sorts the result by name. The table is read again on every call.
     */
    public final List getServicesAvailable(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            BundleSource cache = BundleType.WEBEOC_SERVICE_TYPES;
            Object parsed = null;
            // Serializes readers that lock the same BundleType source object while the cache file
            // is checked and read.
            synchronized (cache) {
                long startTime = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started reading bundleObject webeoc_service_types.json from cache at time "
                        + startTime);
                File file = cache.getCacheFile(context);
                boolean loadedFromCache = false;
                // A missing cache file leaves loadedFromCache false and goes straight to the asset
                // copy.
                if (file.exists()) {
                    JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(file)));
                    try {
                        parsed = new Gson().fromJson(reader, TypeToken.get(EocServiceTypesBase.class));
                        // A null parse result throws here and so takes the same catch path as a
                        // parse error.
                        Intrinsics.checkNotNull(parsed);
                        loadedFromCache = true;
                    } catch (Throwable e) {
                        CrashReporter.getInstance().log("Error trying to read bundle object webeoc_service_types.json.");
                        try {
                            long length = file.length();
                            // Integer division: a 5000-byte file is reported as 4 kilobytes.
                            CrashReporter.getInstance().log("File size: " + length + " bytes (approx. " + length / 1024
                                    + " kilobytes)");
                        } catch (Throwable sizeError) {
                            CrashReporter.getInstance().log("Unable to get the size of the file that we attempted to read.");
                            e.addSuppressed(sizeError);
                        }
                        try {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("bundle_object_prefs", 0);
                            if (sharedPreferences != null) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                if (editor != null) {
                                    // Sets both the per-file flag and the general flag; commit
                                    // writes them synchronously before the fallback read starts.
                                    editor.putBoolean("bundle_object_needs_refetching_webeoc_service_types.json", true);
                                    editor.putBoolean("bundle_object_needs_refetching_", true);
                                    editor.commit();
                                }
                            }
                            CrashReporter.getInstance().log("Marked this bundle object to be redownloaded the next time the app opens");
                        } catch (Throwable markError) {
                            CrashReporter.getInstance().log("Unable to mark this bundle object to be redownloaded the next time the app opens");
                            e.addSuppressed(markError);
                        }
                        CrashReporter.getInstance().log("Falling back to assets copy of this bundle object.");
                        CrashReporter.getInstance().recordException(e);
                    } finally {
                        // Closes the reader whether parsing succeeded or failed. An IOException
                        // from close reaches the outer catch and is rethrown.
                        reader.close();
                    }
                }
                // Missing or unreadable cache file: read the copy bundled in the assets
                if (!loadedFromCache) {
                    JsonReader reader = new JsonReader(new InputStreamReader(context.getAssets().open("webeoc_service_types.json")));
                    parsed = new Gson().fromJson(reader, TypeToken.get(EocServiceTypesBase.class));
                    reader.close();
                    // The elapsed time is logged only on this asset path and is measured from
                    // startTime, taken before the cache attempt.
                    long endTime = System.currentTimeMillis();
                    CrashReporter.getInstance().log("Finished reading bundleObject webeoc_service_types.json from cache at time "
                            + endTime + ", took " + (endTime - startTime) + "ms");
                }
            }
            // If the asset parse returned null, getData throws here and the outer catch rethrows
            // the error.
            Iterable iterable = ((EocServiceTypesBase) parsed).getData();
            List arrayList = new ArrayList();
            for (Object v : iterable) {
                // Each table entry is kept at most once, even if its id is repeated in
                // servicesAvailable. contains scans the id list for every entry.
                if (!this.servicesAvailable.contains(((ServiceType)v).getId())) continue;
                arrayList.add(v);
            }
            if (this.hasPetFriendlyStatus()) {
                String string = EOCServiceTypes.ServiceType.WEBEOC_PET_FRIENDLY_SHELTER_CATEGORY_.getKey();
                // Appends a synthetic ServiceType with id -1 and the pet-friendly category key.
                // plus returns a new list, which is then sorted together with the real entries.
                arrayList = CollectionsKt.plus(arrayList, CollectionsKt.listOf(new ServiceType(-1, "PET_FRIENDLY_TITLE", string)));
            }
            // Comparator.comparing uses the names' natural order, so a null name throws here.
            return CollectionsKt.sortedWith(arrayList, java.util.Comparator.comparing(ServiceType::getName));
        } catch (Throwable error) {
            // Checked errors such as IOException leave through rethrow with their original type,
            // undeclared.
            throw rethrow(error);
        }
    }

    public final boolean hasPetFriendlyStatus() {
        String string = this.petFriendlyStatus;
        // Null, empty and whitespace-only strings all count as having no status.
        return string != null && !StringsKt.isBlank(string);
    }

    public final Long getEndDate() {
        return this.endDate;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * DayOfWeek runs from 1 for Monday to 7 for Sunday, as dayNumber does. Returns the first match,
     * or null when there is
     * no list or no match.
     */
    public final LocalDateTime getTodayOpeningTime() {
        LocalDateTime localDateTime = LocalDateTime.now();
        List<OpeningHours> list = this.openingHours;
        OpeningHours today = null;
        if (list != null) {
            for (OpeningHours openingHours : list) {
                // On a Wednesday getValue() is 3, so the first entry with dayNumber 3 is taken and
                // any later entries for that day are ignored.
                if (localDateTime.getDayOfWeek().getValue() != openingHours.getDayNumber()) continue;
                today = openingHours;
                break;
            }
        }
        if (today != null) {
            return today.getOpenDateTime();
        }
        return null;
    }

    /**
     * Returns null when there is no opening-hours list. It returns true when some entry for today
     * has both times set and now lies between them, and false otherwise, including for an empty
     * list.
     */
    public final Boolean isOpenNow() {
        LocalDateTime localDateTime = LocalDateTime.now();
        List<OpeningHours> list = this.openingHours;
        if (list == null) {
            return null;
        }
        for (OpeningHours openingHours : list) {
            LocalDateTime openTime = openingHours.getOpenDateTime();
            LocalDateTime closeTime = openingHours.getCloseDateTime();
            // Both bounds are exclusive. With open 09:00 and close 17:00, 12:00 counts as open,
            // but exactly 09:00:00 or 17:00:00 does not. An entry missing either time is skipped.
            if (localDateTime.getDayOfWeek().getValue() != openingHours.getDayNumber() || openTime == null || closeTime == null || !localDateTime.isAfter(openTime) || !localDateTime.isBefore(closeTime)) continue;
            return true;
        }
        return false;
    }

    /**
     * Returns true for a null or empty list, and when every entry has both open and close null or
     * empty. One entry with either time set, even just a space, makes it false.
     */
    public final boolean hasNoOpeningHours() {
        List<OpeningHours> list = this.openingHours;
        if (list != null && !list.isEmpty()) {
            for (OpeningHours openingHours : list) {
                String openTime = openingHours.getOpen();
                if (openTime == null || openTime.length() == 0) {
                    String closeTime = openingHours.getClose();
                    if (closeTime == null || closeTime.length() == 0) continue;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds the full service list through getServicesAvailable on each call. Returns true as
     * soon as any resolved entry's category equals the shelter category key.
     */
    public final boolean hasShelter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List list = this.getServicesAvailable(context);
        if (list != null && list.isEmpty()) {
            return false;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (!Intrinsics.areEqual(((ServiceType) iterator.next()).getCategory(), EOCServiceTypes.ServiceType.WEBEOC_SHELTER_CATEGORY.getKey())) continue;
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        int n = this.id;
        String string = this.name;
        int n2 = this.distance;
        Address address = this.address;
        String string2 = this.rawAddress;
        Position position = this.position;
        List list = this.openingHours;
        List list2 = this.servicesAvailable;
        String string3 = this.petFriendlyStatus;
        Long l = this.endDate;
        String string4 = this.imageUrl;
        return new StringBuilder("EOCFacilitiesData(id=").append(n).append(", name=").append(string)
                .append(", distance=").append(n2).append(", address=").append(address).append(", rawAddress=").append(string2)
                .append(", position=").append(position).append(", openingHours=").append(list).append(", servicesAvailable=")
                .append(list2).append(", petFriendlyStatus=").append(string3).append(", endDate=").append(l).append(", imageUrl=")
                .append(string4).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, each null adding 0. It covers
        // the same fields as equals, so equal records get equal hashes.
        int n = Integer.hashCode(this.id) * 31;
        int n2 = MathUtils.combineHash(this.name, n, 31);
        n2 = MathUtils.combineHash(this.distance, n2, 31);
        Address address = this.address;
        n2 = (n2 + (address == null ? 0 : address.hashCode())) * 31;
        String string = this.rawAddress;
        n2 = (n2 + (string == null ? 0 : string.hashCode())) * 31;
        Position position = this.position;
        n2 = (n2 + (position == null ? 0 : position.hashCode())) * 31;
        List<OpeningHours> list = this.openingHours;
        n2 = (n2 + (list == null ? 0 : list.hashCode())) * 31;
        n2 = MathUtils.combineHash(this.servicesAvailable, n2, 31);
        string = this.petFriendlyStatus;
        n2 = (n2 + (string == null ? 0 : string.hashCode())) * 31;
        Long l = this.endDate;
        n2 = (n2 + (l == null ? 0 : l.hashCode())) * 31;
        string = this.imageUrl;
        return n2 + (string == null ? 0 : string.hashCode());
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EOCFacilitiesData)) {
            return false;
        }
        EOCFacilitiesData eOCFacilitiesData = (EOCFacilitiesData)object;
        if (this.id != eOCFacilitiesData.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, eOCFacilitiesData.name)) {
            return false;
        }
        if (this.distance != eOCFacilitiesData.distance) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, eOCFacilitiesData.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawAddress, eOCFacilitiesData.rawAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, eOCFacilitiesData.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openingHours, eOCFacilitiesData.openingHours)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.servicesAvailable, eOCFacilitiesData.servicesAvailable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.petFriendlyStatus, eOCFacilitiesData.petFriendlyStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, eOCFacilitiesData.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, eOCFacilitiesData.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // Field order here is the parcel layout, and the creator must read it back in the same
        // order. address, position and endDate get a 1 or 0 presence flag first. openingHours gets
        // the flag, then its size, then each entry. servicesAvailable gets only its size and
        // values.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeInt(this.distance);
        Address address = this.address;
        if (address == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            address.writeToParcel(parcel, n);
        }
        parcel.writeString(this.rawAddress);
        Position position = this.position;
        if (position == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            position.writeToParcel(parcel, n);
        }
        List<OpeningHours> list = this.openingHours;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (OpeningHours openingHours : list) {
                openingHours.writeToParcel(parcel, n);
            }
        }
        List<Integer> services = this.servicesAvailable;
        parcel.writeInt(services.size());
        for (Integer n2 : services) {
            parcel.writeInt(n2.intValue());
        }
        parcel.writeString(this.petFriendlyStatus);
        Long l = this.endDate;
        if (l == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(l.longValue());
        }
        parcel.writeString(this.imageUrl);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
