/*
 * Turns Serializable objects into Base64 text through Java object serialization and reads such
 * text back into objects. Both directions return null for null or empty input and on failure
 * instead of throwing.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SerializeUtil {

    public static final Object deserialize(String base64) {
        if (base64 == null || base64.length() == 0) {
            return null;
        }
        try {
            byte [] bytes = Base64Utils.decode(base64);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The caller must cast the result. readObject also needs the object's class to be
            // present; otherwise the exception path returns null.
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final String serialize(Serializable object) {
        if (object == null) {
            return null;
        }
        String base64 = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // An IOException at any step leaves base64 as null, and that null is what the caller
            // receives.
            byte [] bytes = baos.toByteArray();
            base64 = Base64Utils.encode(bytes);
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return base64;
    }
}
