/*
 * Handles a click on a row of a settings list for one of two player UIs. If the clicked position
 * differs from the adapter's current selection, it applies the value stored at that position; in
 * either case it closes the settings popup. The type decides which adapter class the stored
 * adapter is cast to.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class SettingsOptionClickListener implements View.OnClickListener {
   // 0 for the ExoPlayer adapter, anything else for the BidMachine one
   public final int type;
   public final RecyclerView.Adapter adapter;
   public final int position;

   public SettingsOptionClickListener(RecyclerView.Adapter adapter, int position, int type) {
      this.type = type;
      this.adapter = adapter;
      this.position = position;
   }

   public void onClick(View view) {
      int kind = this.type;
      int position = this.position;
      RecyclerView.Adapter adapter = this.adapter;
      switch(kind) {
      case 0:
         com.google.android.exoplayer2.ui.g speedAdapter = (com.google.android.exoplayer2.ui.g)adapter;
         StyledPlayerControlView controlView = speedAdapter.l;
         // Clicking the row that is already selected skips the speed change but still dismisses
         // the window. The position must index into the speed array j.
         if (position != speedAdapter.k) {
            controlView.setPlaybackSpeed(speedAdapter.j[position]);
         }

         controlView.settingsWindow.dismiss();
         break;
      default:
         // Same flow for the other adapter, with the value applied through the static helper a.
         io.bidmachine.media3.ui.h optionAdapter = (io.bidmachine.media3.ui.h)adapter;
         io.bidmachine.media3.ui.q playerView = optionAdapter.l;
         if (position != optionAdapter.k) {
            io.bidmachine.media3.ui.q.a(playerView, optionAdapter.j[position]);
         }

         playerView.l.dismiss();
      }

   }
}
