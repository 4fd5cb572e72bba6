/*
 * ImageButton that remembers the visibility last set through setVisibility, separately from its
 * real visibility. setVisibilityInternal with setInButton false changes what is shown without
 * touching the remembered value, which getUserSetVisibility returns.
 */
package app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class VisibilityImageButton extends ImageButton {
    public int visibility;


    public VisibilityImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts from the visibility the view has after inflation, such as one given in layout
        // attributes.
        visibility = getVisibility();
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    public final void setVisibilityInternal(int visibility, boolean setInButton) {
        super.setVisibility(visibility);
        if (setInButton) { this.visibility = visibility; }
    }

    public final int getUserSetVisibility() {
        return visibility;
    }
}
