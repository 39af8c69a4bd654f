/*
 * Holds the whole state of the hazard hunt in one static list that lasts for the process and is
 * shared by every reader. Entry 0 is the house, with one item per room. Entries 1 to 4 are the
 * kitchen, living room, bedroom and garage, with three items each. Each entry pairs its tappable
 * items with a matching list of Hazard flags. foundCount adds up only the room entries' flags.
 * Hazard objects cannot change, so marking one found means replacing it in its list, for example
 * with Hazard.withCompleted.
 */
package unnamed;

import com.garmerex.arc.hzd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The earthquake hazard hunt: houses[0] is the house, one point and one hazard per room; houses[k]
 * is room k, one point per hazard to find (twelve in all).
 */
public final class HouseHazards {
    /**
     * The outer list has a fixed size, but every hazards list is copied into an ArrayList so its
     * elements can be replaced. Each entry takes a picture drawable, an icon drawable, a title
     * key, a name, its items (two view ids and a text key each) and its hazards. The hazards' keys
     * follow the items in the same order. The house entry lists its rooms in the same order as
     * entries 1 to 4.
     */
    public static final List<HousePicture> houses = Arrays.asList(
        new HousePicture(R.drawable.hunt_house, R.drawable.ic_hunt_house, "ENHANCED_EARTHQUAKE_HOUSEHOLD_TITLE", "hazard_hunt_house",
            Arrays.asList(new HousePictureItem(R.id.hunt_kitchen, R.id.hunt_kitchen_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_KITCHEN"), new HousePictureItem(R.id.hunt_living_room, R.id.hunt_living_room_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_LIVING_ROOM"), new HousePictureItem(R.id.hunt_bedroom, R.id.hunt_bedroom_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_BEDROOM"), new HousePictureItem(R.id.hunt_garage, R.id.hunt_garage_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_GARAGE")),
            new ArrayList<>(Arrays.asList(new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_KITCHEN", false), new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_LIVING_ROOM", false), new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_BEDROOM", false), new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_GARAGE", false)))),
        new HousePicture(R.drawable.hunt_kitchen, R.drawable.ic_hunt_kitchen, "ENHANCED_EARTHQUAKE_HOUSEHOLD_KITCHEN", "hazard_hunt_kitchen",
            Arrays.asList(new HousePictureItem(R.id.hunt_kitchen_hazard_1, R.id.hunt_kitchen_hazard_1_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_KITCHEN_HAZARD_1"), new HousePictureItem(R.id.hunt_kitchen_hazard_2, R.id.hunt_kitchen_hazard_2_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_KITCHEN_HAZARD_2"), new HousePictureItem(R.id.hunt_kitchen_hazard_3, R.id.hunt_kitchen_hazard_3_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_KITCHEN_HAZARD_3")),
            new ArrayList<>(Arrays.asList(new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_KITCHEN_HAZARD_1", false), new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_KITCHEN_HAZARD_2", false), new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_KITCHEN_HAZARD_3", false)))),
        new HousePicture(R.drawable.hunt_living_room, R.drawable.ic_hunt_living_room, "ENHANCED_EARTHQUAKE_HOUSEHOLD_LIVING_ROOM", "hazard_hunt_living_room",
            Arrays.asList(new HousePictureItem(R.id.hunt_living_room_hazard_1, R.id.hunt_living_room_hazard_1_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_LIVING_ROOM_HAZARD_1"), new HousePictureItem(R.id.hunt_living_room_hazard_2, R.id.hunt_living_room_hazard_2_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_LIVING_ROOM_HAZARD_2"), new HousePictureItem(R.id.hunt_living_room_hazard_3, R.id.hunt_living_room_hazard_3_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_LIVING_ROOM_HAZARD_3")),
            new ArrayList<>(Arrays.asList(new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_LIVING_ROOM_HAZARD_1", false), new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_LIVING_ROOM_HAZARD_2", false), new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_LIVING_ROOM_HAZARD_3", false)))),
        new HousePicture(R.drawable.hunt_bedroom, R.drawable.ic_hunt_bedroom, "ENHANCED_EARTHQUAKE_HOUSEHOLD_BEDROOM", "hazard_hunt_bedroom",
            Arrays.asList(new HousePictureItem(R.id.hunt_bedroom_hazard_1, R.id.hunt_bedroom_hazard_1_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_BEDROOM_HAZARD_1"), new HousePictureItem(R.id.hunt_bedroom_hazard_2, R.id.hunt_bedroom_hazard_2_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_BEDROOM_HAZARD_2"), new HousePictureItem(R.id.hunt_bedroom_hazard_3, R.id.hunt_bedroom_hazard_3_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_BEDROOM_HAZARD_3")),
            new ArrayList<>(Arrays.asList(new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_BEDROOM_HAZARD_1", false), new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_BEDROOM_HAZARD_2", false), new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_BEDROOM_HAZARD_3", false)))),
        new HousePicture(R.drawable.hunt_garage, R.drawable.ic_hunt_garage, "ENHANCED_EARTHQUAKE_HOUSEHOLD_GARAGE", "hazard_hunt_garage",
            Arrays.asList(new HousePictureItem(R.id.hunt_garage_hazard_1, R.id.hunt_garage_hazard_1_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_GARAGE_HAZARD_1"), new HousePictureItem(R.id.hunt_garage_hazard_2, R.id.hunt_garage_hazard_2_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_GARAGE_HAZARD_2"), new HousePictureItem(R.id.hunt_garage_hazard_3, R.id.hunt_garage_hazard_3_viewed, "ENHANCED_EARTHQUAKE_HOUSEHOLD_GARAGE_HAZARD_3")),
            new ArrayList<>(Arrays.asList(new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_GARAGE_HAZARD_1", false), new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_GARAGE_HAZARD_2", false), new Hazard("ENHANCED_EARTHQUAKE_HOUSEHOLD_GARAGE_HAZARD_3", false)))));

    /**
     * Private so the class is never instantiated and only holds its static list.
     */
    private HouseHazards() {
    }

    /** The hazards found so far in all rooms. */
    public static int foundCount() {
        int found = 0;
        // Starting at 1 skips the house entry, whose four flags stand for rooms rather than
        // hazards. With four rooms of three hazards each, the result runs from 0 to 12. For
        // example, if kitchen hazards 1 and 3 and garage hazard 2 are completed, the result is 3.
        for (int room = 1; room < houses.size(); room++) {
            for (Hazard hazard : houses.get(room).hazards) {
                if (hazard.completed) {
                    found++;
                }
            }
        }
        return found;
    }
}
