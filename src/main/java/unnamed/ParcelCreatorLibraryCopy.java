package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Library-internal parcel types that the decompiler merged into ParcelCreator (media compat,
 * play-services safe parcels, recycler view and versioned-parcelable states); kept verbatim here,
 * out of the build (see README).
 */
public final class ParcelCreatorLibraryCopy implements Parcelable.Creator {
   public final int type;

   public ParcelCreatorLibraryCopy(int type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int index = 0;
      Task2 task = null;
      Intent intent = null;
      ArrayList list = null;
      String text = null;
      Bundle bundle = null;
      BrokerService service = null;
      Object result = null;
      switch(this.type) {
      case 0:
         return new MediaBrowserCompat$MediaItem(parcel);
      case 1: {
         MediaDescription description = MediaDescription.CREATOR.createFromParcel(parcel);
         if(description != null) {
            String mediaId = description.getMediaId();
            CharSequence title = description.getTitle();
            CharSequence subtitle = description.getSubtitle();
            CharSequence descriptionText = description.getDescription();
            Bitmap iconBitmap = description.getIconBitmap();
            Uri iconUri = description.getIconUri();
            Bundle extras = description.getExtras();
            Uri mediaUri;
            if(extras != null) {
               extras.setClassLoader(ViewFinder.class.getClassLoader());
               mediaUri = (Uri)extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
            } else {
               mediaUri = null;
            }

            if(mediaUri != null) {
               if(extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                  extras = null;
               } else {
                  extras.remove("android.support.v4.media.description.MEDIA_URI");
                  extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
               }
            }

            Uri uri = mediaUri == null ? description.getMediaUri() : mediaUri;
            MediaDescriptionCompat compat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras, uri);
            compat.y = description;
            result = compat;
         }
         return result;
      }
      case 2:
         return new MediaMetadataCompat(parcel);
      case 3:
         return new MediaSessionCompat$QueueItem(parcel);
      case 4: {
         MediaSessionCompat$ResultReceiverWrapper wrapper = new MediaSessionCompat$ResultReceiverWrapper();
         wrapper.a = ResultReceiver.CREATOR.createFromParcel(parcel);
         return wrapper;
      }
      case 5: {
         Parcelable token = parcel.readParcelable(null);
         return new MediaSessionCompat$Token(token);
      }
      case 6: {
         String name = parcel.readString();
         Intrinsics.checkNotNull(name);
         int count = parcel.readInt();
         Map map = new LinkedHashMap<>(count);
         for(; index < count; index++) {
            String key = parcel.readString();
            Intrinsics.checkNotNull(key);
            String value = parcel.readString();
            Intrinsics.checkNotNull(value);
            map.put(key, value);
         }
         return new NamedStringMap(name, map);
      }
      case 8:
         return IntPair.of(parcel.readInt(), parcel.readInt());
      case 9: {
         PositionState state = new PositionState();
         state.position = parcel.readInt();
         state.childState = (ChildState)parcel.readParcelable(PositionState.class.getClassLoader());
         return state;
      }
      case 10: {
         IntSavedState savedState = new IntSavedState(parcel);
         savedState.value = parcel.readInt();
         return savedState;
      }
      case 11:
         return new ParcelImpl(parcel);
      case 12: {
         ParcelableVolumeInfo info = new ParcelableVolumeInfo();
         info.a = parcel.readInt();
         info.m = parcel.readInt();
         info.t = parcel.readInt();
         info.u = parcel.readInt();
         info.c = parcel.readInt();
         return info;
      }
      case 13:
         return new PlaybackStateCompat(parcel);
      case 14:
         Intrinsics.checkNotNullParameter(parcel, "source");
         return new ParcelRecord(parcel);
      case 15: {
         int ratingStyle = parcel.readInt();
         float ratingValue = parcel.readFloat();
         return new RatingCompat(ratingStyle, ratingValue);
      }
      case 16: {
         int end = SafeParcelReader.validateObjectHeader(parcel);
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != '\u0002') {
               SafeParcelReader.skipUnknownField(parcel, header);
               continue;
            }
            bundle = SafeParcelReader.createBundle(parcel, header);
         }
         SafeParcelReader.ensureAtEnd(parcel, end);
         return new BundleWrapper(bundle);
      }
      case 17: {
         ServiceHolder holder = new ServiceHolder();
         IBinder binder = parcel.readStrongBinder();
         int stubCode = ServiceStub.typeCode;
         if(binder != null) {
            IInterface local = binder.queryLocalInterface(BrokerService.DESCRIPTOR);
            if(local != null && local instanceof BrokerService) {
               service = (BrokerService)local;
            } else {
               BrokerServiceProxy proxy = new BrokerServiceProxy();
               service = proxy;
               proxy.remote = binder;
            }
         }
         holder.service = service;
         return holder;
      }
      case 18: {
         SpanGapItem item = new SpanGapItem();
         item.position = parcel.readInt();
         item.gapDirection = parcel.readInt();
         item.hasUnwantedGapAfter = parcel.readInt() == 1;
         int spanCount = parcel.readInt();
         if(spanCount > 0) {
            item.gapPerSpan = new int[spanCount];
            parcel.readIntArray(item.gapPerSpan);
         }
         return item;
      }
      case 19: {
         SpanLayoutState state = new SpanLayoutState();
         state.anchorPosition = parcel.readInt();
         state.visibleAnchorPosition = parcel.readInt();
         int offsetsSize = parcel.readInt();
         state.spanOffsetsSize = offsetsSize;
         if(offsetsSize > 0) {
            state.spanOffsets = new int[offsetsSize];
            parcel.readIntArray(state.spanOffsets);
         }

         int lookupSize = parcel.readInt();
         state.spanLookupSize = lookupSize;
         if(lookupSize > 0) {
            state.spanLookup = new int[lookupSize];
            parcel.readIntArray(state.spanLookup);
         }

         state.reverseLayout = parcel.readInt() == 1;
         state.anchorLayoutFromEnd = parcel.readInt() == 1;
         state.lastLayoutRtl = parcel.readInt() == 1;
         state.fullSpanItems = parcel.readArrayList(SpanGapItem.class.getClassLoader());
         return state;
      }
      case 23: {
         int end = SafeParcelReader.validateObjectHeader(parcel);
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if(fieldId != '\u0001') {
               if(fieldId != '\u0002') {
                  SafeParcelReader.skipUnknownField(parcel, header);
                  continue;
               }
               text = SafeParcelReader.createString(parcel, header);
               continue;
            }
            index = SafeParcelReader.readInt(parcel, header);
         }
         SafeParcelReader.ensureAtEnd(parcel, end);
         return new Category0(index, text);
      }
      case 24: {
         int end = SafeParcelReader.validateObjectHeader(parcel);
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if(fieldId != '\u0001') {
               if(fieldId != '\u0002') {
                  SafeParcelReader.skipUnknownField(parcel, header);
                  continue;
               }
               list = SafeParcelReader.createTypedList(parcel, header, InvocationRecord.CREATOR);
               continue;
            }
            index = SafeParcelReader.readInt(parcel, header);
         }
         SafeParcelReader.ensureAtEnd(parcel, end);
         return new Category1(index, list);
      }
      case 25: {
         int end = SafeParcelReader.validateObjectHeader(parcel);
         int resultCode = 0;
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if(fieldId != '\u0001') {
               if(fieldId != '\u0002') {
                  if(fieldId != '\u0003') {
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
                  }
                  intent = (Intent)SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                  continue;
               }
               resultCode = SafeParcelReader.readInt(parcel, header);
               continue;
            }
            index = SafeParcelReader.readInt(parcel, header);
         }
         SafeParcelReader.ensureAtEnd(parcel, end);
         return new ActivityResult(index, resultCode, intent);
      }
      case 26: {
         int end = SafeParcelReader.validateObjectHeader(parcel);
         long expirationTime = 0L;
         int versionCode = 0;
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
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case '\u0001':
               versionCode = SafeParcelReader.readInt(parcel, header);
               continue;
            case '\u0002':
               id = SafeParcelReader.createString(parcel, header);
               continue;
            case '\u0003':
               idToken = SafeParcelReader.createString(parcel, header);
               continue;
            case '\u0004':
               email = SafeParcelReader.createString(parcel, header);
               continue;
            case '\u0005':
               displayName = SafeParcelReader.createString(parcel, header);
               continue;
            case '\u0006':
               photoUrl = (Uri)SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
               continue;
            case '\u0007':
               serverAuthCode = SafeParcelReader.createString(parcel, header);
               continue;
            case '\b':
               expirationTime = SafeParcelReader.readLong(parcel, header);
               continue;
            case '\t':
               obfuscatedId = SafeParcelReader.createString(parcel, header);
               continue;
            case '\n':
               scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
               continue;
            case '\u000b':
               givenName = SafeParcelReader.createString(parcel, header);
               continue;
            case '\f':
               familyName = SafeParcelReader.createString(parcel, header);
               continue;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
               continue;
            }
         }
         SafeParcelReader.ensureAtEnd(parcel, end);
         return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, scopes, givenName, familyName);
      }
      case 27: {
         int end = SafeParcelReader.validateObjectHeader(parcel);
         ArrayList<String> values = null;
         String name = null;
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if(fieldId != '\u0001') {
               if(fieldId != '\u0002') {
                  SafeParcelReader.skipUnknownField(parcel, header);
                  continue;
               }
               name = SafeParcelReader.createString(parcel, header);
               continue;
            }
            int size = SafeParcelReader.readSize(parcel, header);
            int start = parcel.dataPosition();
            if(size == 0) {
               values = null;
               continue;
            }
            values = parcel.createStringArrayList();
            parcel.setDataPosition(start + size);
         }
         SafeParcelReader.ensureAtEnd(parcel, end);
         return new NamedStringList(name, values);
      }
      case 28: {
         int end = SafeParcelReader.validateObjectHeader(parcel);
         ResultDetail detail = null;
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if(fieldId != '\u0001') {
               if(fieldId != '\u0002') {
                  if(fieldId != '\u0003') {
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
                  }
                  detail = (ResultDetail)SafeParcelReader.createParcelable(parcel, header, ResultDetail.CREATOR);
                  continue;
               }
               task = (Task2)SafeParcelReader.createParcelable(parcel, header, Task2.CREATOR);
               continue;
            }
            index = SafeParcelReader.readInt(parcel, header);
         }
         SafeParcelReader.ensureAtEnd(parcel, end);
         return new ResultParcel(index, task, detail);
      }
      default: {
         int end = SafeParcelReader.validateObjectHeader(parcel);
         int feature = -1;
         long startTime = 0L;
         long endTime = 0L;
         int methodKey = 0;
         int resultCode = 0;
         int serviceId = 0;
         int latency = 0;
         String moduleName = null;
         String entryPoint = null;
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case '\u0001':
               methodKey = SafeParcelReader.readInt(parcel, header);
               continue;
            case '\u0002':
               resultCode = SafeParcelReader.readInt(parcel, header);
               continue;
            case '\u0003':
               serviceId = SafeParcelReader.readInt(parcel, header);
               continue;
            case '\u0004':
               startTime = SafeParcelReader.readLong(parcel, header);
               continue;
            case '\u0005':
               endTime = SafeParcelReader.readLong(parcel, header);
               continue;
            case '\u0006':
               moduleName = SafeParcelReader.createString(parcel, header);
               continue;
            case '\u0007':
               entryPoint = SafeParcelReader.createString(parcel, header);
               continue;
            case '\b':
               latency = SafeParcelReader.readInt(parcel, header);
               continue;
            case '\t':
               feature = SafeParcelReader.readInt(parcel, header);
               continue;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
               continue;
            }
         }
         SafeParcelReader.ensureAtEnd(parcel, end);
         return new InvocationRecord(methodKey, resultCode, serviceId, startTime, endTime, moduleName, entryPoint, latency, feature);
      }
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch(this.type) {
      case 0:
         return new MediaBrowserCompat$MediaItem[size];
      case 1:
         return new MediaDescriptionCompat[size];
      case 2:
         return new MediaMetadataCompat[size];
      case 3:
         return new MediaSessionCompat$QueueItem[size];
      case 4:
         return new MediaSessionCompat$ResultReceiverWrapper[size];
      case 5:
         return new MediaSessionCompat$Token[size];
      case 6:
         return new NamedStringMap[size];
      case 8:
         return new IntPair[size];
      case 9:
         return new PositionState[size];
      case 10:
         return new IntSavedState[size];
      case 11:
         return new ParcelImpl[size];
      case 12:
         return new ParcelableVolumeInfo[size];
      case 13:
         return new PlaybackStateCompat[size];
      case 14:
         return new ParcelRecord[size];
      case 15:
         return new RatingCompat[size];
      case 16:
         return new BundleWrapper[size];
      case 17:
         return new ServiceHolder[size];
      case 18:
         return new SpanGapItem[size];
      case 19:
         return new SpanLayoutState[size];
      case 23:
         return new Category0[size];
      case 24:
         return new Category1[size];
      case 25:
         return new ActivityResult[size];
      case 26:
         return new GoogleSignInAccount[size];
      case 27:
         return new NamedStringList[size];
      case 28:
         return new ResultParcel[size];
      default:
         return new InvocationRecord[size];
      }
   }
}
