/*
 * Small object helpers: a check for primitive-like classes, a deep copy made through Java
 * serialization, and an equality test that accepts nulls.
 */
package zct.hsgd.winbase.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import zct.hsgd.winbase.winlog.WinLog;

public class UtilsObject {

    /**
     * True for primitives, String, Boolean and any Number subclass such as Integer or BigDecimal;
     * a Character wrapper gives false.
     */
    public static boolean isBasicType(Class<?> clazz) {
        if (clazz.isPrimitive()) return true;
        if (clazz == String.class) return true;
        if (clazz == Boolean.class) return true;
        if (Number.class.isAssignableFrom(clazz)) return true;

        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T> T deepCopy(T object) {
        if (object == null)
            return null;

        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream(128);
            ObjectOutputStream objectOutput = new ObjectOutputStream(output);
            objectOutput.writeObject(object);

            ByteArrayInputStream input = new ByteArrayInputStream(output.toByteArray());
            ObjectInputStream objectInput = new ObjectInputStream(input);
            return (T) objectInput.readObject();
        } catch (Exception ignore) {
            WinLog.e(ignore);
            throw new IllegalArgumentException("Serialize failed, Do you implements Serializable interface?");
        }
    }

    /**
     * The same reference or two nulls count as equal; a null left side with a non-null right side
     * does not.
     */
    public static boolean equal(Object left, Object right) {
        if (left == right)
            return true;

        if (left == null)
            return false;

        return left.equals(right);
    }
}
