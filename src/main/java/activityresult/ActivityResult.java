/*
 * Carries the result code and optional Intent returned from a launched activity and writes them to
 * a Parcel. The CREATOR is a ParcelCreatorFactory built with 29.
 */
package activityresult;

import parcelable.ParcelCreatorFactory;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityResult implements Parcelable {

    public final int resultCode;

    @Nullable
    public final Intent data;

    public static final Creator<ActivityResult> CREATOR = new ParcelCreatorFactory(29);

    public ActivityResult(@Nullable Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // -1 and 0 print as the platform's RESULT_OK and RESULT_CANCELED, and any other code
        // prints as its number, so 5 gives resultCode=5.
        String resultName = this.resultCode == -1 ? "RESULT_OK" : (this.resultCode == 0 ? "RESULT_CANCELED" : String.valueOf(this.resultCode));
        return "ActivityResult{resultCode=" + resultName + ", data=" + this.data + '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        // A 0 or 1 presence flag comes before the intent's fields, so a reader must check it
        // before reading an Intent. A null data writes only the code and the 0.
        dest.writeInt(this.data == null ? 0 : 1);
        if (this.data != null) {
            this.data.writeToParcel(dest, flags);
        }

    }
}
