/*
 * Bundles an IntentSender with an Intent and a flag mask and flag values, and writes them to a
 * Parcel. ParcelCreator type 0 reads them back in the same order: sender, intent, mask, then
 * values. Because of this, the write order and the read order must change together.
 */
package activityresult;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
   public final IntentSender intentSender;
   public final Intent intent;
   public final int flagsMask;
   public final int flagsValues;
   public static final Creator<IntentSenderRequest> CREATOR = new ParcelCreator(0);

   public IntentSenderRequest(IntentSender intentSender, Intent intent, int flagsMask, int flagsValues) {
      super();
      this.intentSender = intentSender;
      this.intent = intent;
      this.flagsMask = flagsMask;
      this.flagsValues = flagsValues;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(this.intentSender, flags);
      dest.writeParcelable(this.intent, flags);
      dest.writeInt(this.flagsMask);
      dest.writeInt(this.flagsValues);
   }
}
