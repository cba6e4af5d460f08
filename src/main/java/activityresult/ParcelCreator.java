/*
 * Rebuilds many unrelated Parcelable types through one Creator class, choosing the type by the int
 * fixed at construction. createFromParcel and newArray switch on the same numbers, so each number
 * must name the same class in both, and any number outside 0 to 10 falls to
 * ParcelableStringResult. Types 0 to 8 read fields in a fixed order. Types 9, 10 and the default
 * read a bounded object whose fields each start with a header, in any order, skipping unknown ids
 * and keeping defaults for absent ones.
 */
package activityresult;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Objects;

import app.util.BinaryUtils;

import reader.ParcelReader;
import uri.ParcelableUriItem;
import field.ParcelableFieldItem;
import widget.ParcelableBooleanItem;
import widget.ParcelableIntItem;
import layout.FlagState;
import layout.IntArrayState;
import layout.ListedIntArrayState;
import result.PendingIntentResult;
import result.ParcelableStringResult;

public final class ParcelCreator implements Parcelable.Creator {
   public final int type;

   public ParcelCreator(int type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.type) {
         case 0: {
            // The IntentSender is required: a null in the parcel makes requireNonNull throw
            // NullPointerException. The Intent read next may be null.
            Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
            Objects.requireNonNull(parcelable);
            IntentSender intentSender = (IntentSender) parcelable;
            Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
            int flagsMask = parcel.readInt();
            int flagsValues = parcel.readInt();
            return new IntentSenderRequest(intentSender, intent, flagsMask, flagsValues);
         }
         case 1:
            return new ParcelReader(parcel);
         case 2: {
            ParcelableIntItem item = new ParcelableIntItem();
            item.value = parcel.readInt();
            return item;
         }
         case 3: {
            ParcelableBooleanItem item = new ParcelableBooleanItem(parcel);
            // Any nonzero byte reads as true.
            item.flag = parcel.readByte() != 0;
            return item;
         }
         case 4: {
            ParcelableFieldItem item = new ParcelableFieldItem();
            item.id = parcel.readInt();
            item.uriItem = (ParcelableUriItem) parcel.readParcelable(ParcelableFieldItem.class.getClassLoader());
            return item;
         }
         case 5: {
            FlagState state = new FlagState();
            state.state = parcel.readInt();
            state.flags = parcel.readInt();
            // Booleans are stored as ints, and only exactly 1 reads as true, so a stored 2 reads
            // as false.
            state.enabled = parcel.readInt() == 1;
            return state;
         }
         case 6: {
            IntArrayState state = new IntArrayState();
            state.start = parcel.readInt();
            state.end = parcel.readInt();
            state.selected = parcel.readInt() == 1;
            // A count of 0 or less skips the read and leaves values unassigned here. A positive
            // count sizes a new array before it is filled.
            int count = parcel.readInt();
            if (count > 0) {
               parcel.readIntArray(state.values = new int[count]);
            }
            return state;
         }
         case 7: {
            ListedIntArrayState state = new ListedIntArrayState();
            state.start = parcel.readInt();
            state.end = parcel.readInt();
            // Both counts are kept on the state even when zero. The read order is start, end,
            // value count and values, list count and list values, three flags, then the item list.
            int valueCount = parcel.readInt();
            state.valueCount = valueCount;
            if (valueCount > 0) {
               parcel.readIntArray(state.values = new int[valueCount]);
            }
            int listCount = parcel.readInt();
            state.listCount = listCount;
            if (listCount > 0) {
               parcel.readIntArray(state.listValues = new int[listCount]);
            }
            state.enabled = parcel.readInt() == 1;
            state.visible = parcel.readInt() == 1;
            state.checked = parcel.readInt() == 1;
            // Elements of the list are loaded with IntArrayState's class loader.
            state.items = parcel.readArrayList(IntArrayState.class.getClassLoader());
            return state;
         }
         case 8:
            return new ParcelImpl(parcel);
         case 9: {
            // end is the parcel position where this object's fields stop. Each loop pass reads one
            // header and then the field it describes.
            int end = BinaryUtils.readObjectHeader(parcel);
            String id = null;
            String idToken = null;
            String email = null;
            String displayName = null;
            Uri photoUrl = null;
            String serverAuthCode = null;
            String obfuscatedId = null;
            ArrayList scopes = null;
            String givenName = null;
            String familyName = null;
            long expirationTime = 0L;
            int versionCode = 0;
            // Field ids may come in any order. An id outside 1 to 12 is skipped using its header,
            // and a field never seen keeps its default, so an absent id 8 leaves expirationTime at
            // 0.
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // the field id sits in the low 16 bits of the header
               switch ((char) header) {
                  case 1:
                     versionCode = BinaryUtils.readIntField(parcel, header);
                     break;
                  case 2:
                     id = BinaryUtils.readStringField(parcel, header);
                     break;
                  case 3:
                     idToken = BinaryUtils.readStringField(parcel, header);
                     break;
                  case 4:
                     email = BinaryUtils.readStringField(parcel, header);
                     break;
                  case 5:
                     displayName = BinaryUtils.readStringField(parcel, header);
                     break;
                  case 6:
                     photoUrl = (Uri) BinaryUtils.readParcelable(parcel, header, Uri.CREATOR);
                     break;
                  case 7:
                     serverAuthCode = BinaryUtils.readStringField(parcel, header);
                     break;
                  case 8:
                     expirationTime = BinaryUtils.readLongField(parcel, header);
                     break;
                  case 9:
                     obfuscatedId = BinaryUtils.readStringField(parcel, header);
                     break;
                  case 10:
                     scopes = BinaryUtils.readTypedList(parcel, header, Scope.CREATOR);
                     break;
                  case 11:
                     givenName = BinaryUtils.readStringField(parcel, header);
                     break;
                  case 12:
                     familyName = BinaryUtils.readStringField(parcel, header);
                     break;
                  default:
                     BinaryUtils.skipField(parcel, header);
                     break;
               }
            }
            // The loop stops once the position reaches or passes end. That end then goes to
            // checkParcelPosition before the object is built.
            BinaryUtils.checkParcelPosition(parcel, end);
            // The constructor arguments follow field ids 1 to 12 in order.
            return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, scopes, givenName, familyName);
         }
         case 10: {
            int end = BinaryUtils.readObjectHeader(parcel);
            PendingIntent resolution = null;
            // Absent fields leave version and status at 0, and resolution and message at null.
            int version = 0;
            int status = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = BinaryUtils.readIntField(parcel, header);
                     break;
                  case 2:
                     status = BinaryUtils.readIntField(parcel, header);
                     break;
                  case 3:
                     resolution = (PendingIntent) BinaryUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                     break;
                  case 4:
                     message = BinaryUtils.readStringField(parcel, header);
                     break;
                  default:
                     BinaryUtils.skipField(parcel, header);
                     break;
               }
            }
            BinaryUtils.checkParcelPosition(parcel, end);
            return new PendingIntentResult(version, status, resolution, message);
         }
         default: {
            int end = BinaryUtils.readObjectHeader(parcel);
            // Unlike the other cases, version defaults to -1, so an absent id 3 yields -1 while an
            // absent id 2 yields an oldVersion of 0.
            long version = -1L;
            int oldVersion = 0;
            String name = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     name = BinaryUtils.readStringField(parcel, header);
                     break;
                  case 2:
                     oldVersion = BinaryUtils.readIntField(parcel, header);
                     break;
                  case 3:
                     version = BinaryUtils.readLongField(parcel, header);
                     break;
                  default:
                     BinaryUtils.skipField(parcel, header);
                     break;
               }
            }
            BinaryUtils.checkParcelPosition(parcel, end);
            // The arguments follow field ids 1, 2 and 3 in order.
            return new ParcelableStringResult(name, oldVersion, version);
         }
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // Each case must return an array of the class that createFromParcel builds for the same
      // number. Numbers beyond 10 give ParcelableStringResult arrays, matching its default.
      switch (this.type) {
         case 0:
            return new IntentSenderRequest[size];
         case 1:
            return new ParcelReader[size];
         case 2:
            return new ParcelableIntItem[size];
         case 3:
            return new ParcelableBooleanItem[size];
         case 4:
            return new ParcelableFieldItem[size];
         case 5:
            return new FlagState[size];
         case 6:
            return new IntArrayState[size];
         case 7:
            return new ListedIntArrayState[size];
         case 8:
            return new ParcelImpl[size];
         case 9:
            return new GoogleSignInAccount[size];
         case 10:
            return new PendingIntentResult[size];
         default:
            return new ParcelableStringResult[size];
      }
   }
}
