/*
 * Finds the travel page's six collapsible cards and its action button by id inside the given root,
 * and keeps them as typed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import de.obrotec.android.R;
import de.obrotec.android.utils.views.CollapsibleCard;

/**
 * Holds the travel page's views; getRoot() returns root.
 */
public final class TravelBinding implements ViewBinding {
    public final NestedScrollView root;

    public final CollapsibleCard publicTransportCard;
    public final CollapsibleCard parkingCard;
    public final CollapsibleCard navigationCard;
    public final CollapsibleCard trainCard;
    public final CollapsibleCard carCard;
    public final CollapsibleCard planeCard;
    public final Button actionButton;

    /**
     * The root must be a NestedScrollView, or the cast throws ClassCastException. An id missing
     * from the layout leaves its field null, because findViewById returns null.
     */
    public TravelBinding(View root) {
        this.root = (NestedScrollView) root;
        this.publicTransportCard = root.findViewById(R.id.travel_public_transport);
        this.parkingCard = root.findViewById(R.id.travel_parking);
        this.navigationCard = root.findViewById(R.id.travel_navigation);
        this.trainCard = root.findViewById(R.id.travel_train);
        this.carCard = root.findViewById(R.id.travel_car);
        this.planeCard = root.findViewById(R.id.travel_plane);
        // The button is stored as actionButton, though it is looked up under the travel_map id.
        this.actionButton = root.findViewById(R.id.travel_map);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
