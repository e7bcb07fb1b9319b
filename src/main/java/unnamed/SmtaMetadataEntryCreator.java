/*
 * Parcelable creator for SmtaMetadataEntry: it rebuilds an entry from a Parcel through the entry's
 * parcel constructor and allocates typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;

public final class SmtaMetadataEntryCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new SmtaMetadataEntry(parcel, null);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SmtaMetadataEntry[size];
   }
}
