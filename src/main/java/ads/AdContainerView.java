/*
 * FrameLayout subtype that AdViewHolder uses as its unified ad container type.
 */
package ads;

import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    protected AdContainerView() {
        super(null);
    }
}
