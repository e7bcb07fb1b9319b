/*
 * Parcelable creator that rebuilds a SpliceInsertCommand from a parcel and allocates typed arrays
 * of it for framework unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;

public final class SpliceInsertCommandCreator implements Parcelable.Creator {
  @Override 
  public Object createFromParcel(Parcel in) {
    return new SpliceInsertCommand(in, null);
  }

  @Override 
  public Object[] newArray(int size) {
    return new SpliceInsertCommand[size];
  }
}
