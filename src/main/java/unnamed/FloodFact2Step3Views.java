package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;

/** The views of the flood story's car page (fragment_flood_fact2_step3). */
public final class FloodFact2Step3Views {
    /** The card with the page's title and text. */
    public final MaterialCardView infoCardView;
    public final TextView title;
    public final TextView subtitle;
    /** The card with the shown car's fact. */
    public final MaterialCardView cardView;
    public final TextView cardText;
    /** The street behind the car and the water in front of it. */
    public final ImageView backImage;
    public final ImageView frontImage;
    /** The car shown. */
    public final ImageView selectedImage;
    public final TextView pageNumber;
    public final Button previousCar;
    public final Button nextCar;
    public final AppCompatButton nextButton;

    public FloodFact2Step3Views(View root) {
        infoCardView = root.findViewById(R.id.info_card_view);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        cardView = root.findViewById(R.id.card_view);
        cardText = root.findViewById(R.id.card_text);
        backImage = root.findViewById(R.id.back_image);
        frontImage = root.findViewById(R.id.front_image);
        selectedImage = root.findViewById(R.id.selected_image);
        pageNumber = root.findViewById(R.id.page_number);
        previousCar = root.findViewById(R.id.previous_car);
        nextCar = root.findViewById(R.id.next_car);
        nextButton = root.findViewById(R.id.next_button);
    }
}
