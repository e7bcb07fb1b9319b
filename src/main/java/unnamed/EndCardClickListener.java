/*
 * Click handler for an end-card view that forwards the click and the clicked view to one of the
 * view's static methods, picked by the type given at construction.
 */
package unnamed;

import android.view.View;

import com.smaato.sdk.ng.views.endcard.NextGenEndCardView;

public final class EndCardClickListener implements View.OnClickListener {
    public final int type;
    public final NextGenEndCardView endCardView;

    public EndCardClickListener(
            NextGenEndCardView nextGenEndCardView,
            int i) {
        this.type = i;
        this.endCardView = nextGenEndCardView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        NextGenEndCardView nextGenEndCardView = this.endCardView;
        // Type 0 calls a and type 1 calls b; any other value falls through to d.
        switch (i) {
            case 0:
                NextGenEndCardView.a(nextGenEndCardView, view);
                return;
            case 1:
                NextGenEndCardView.b(nextGenEndCardView, view);
                return;
            default:
                NextGenEndCardView.d(nextGenEndCardView, view);
                return;
        }
    }
}
