/*
 * Serializes a Parcelable into a Base64 string by writing it to a Parcel and marshalling the
 * bytes. It rebuilds an object from such a string through the type's Creator.
 */
package zct.hsgd.winbase.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class UtilsParcel {

    public static String toString(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * The position is reset to zero so reads start at the first byte. The caller owns the returned
     * Parcel and must recycle it.
     */
    public static Parcel unmarshall(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }

    public static <T> T getParcel(String encoded, Parcelable.Creator<T> creator) {
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        Parcel p = unmarshall(bytes);
        try {
            return creator.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }
}
