// Stand-in for Material Components' BottomSheetBehavior (not served here): only the members this project uses.
// u is the sheet state (2 settling), v the drag helper, s(state) sets the state once a settle ends.
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public class BottomSheetBehavior {
    public int u;
    public ViewDragHelper v;

    public void s(int state) {
        u = state;
    }
}
