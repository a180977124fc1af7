/*
 * Base for readers that write and find tagged sections of a parcel. The three lookup maps are
 * taken as given rather than built here, so a subclass can hand the same map instances to every
 * instance it creates. As the parcel test uses them, the calls go writeTag before each field and
 * finishPendingWrite after the last; reading back uses seekTag and readKey.
 */
package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the tagged parcel readers: the method and class caches are shared with every copy.
 */
public abstract class ParcelBase {

    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Class> classes;

    public ParcelBase(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> classes) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.classes = classes;
    }

    public abstract void writeTag(int tag);

    public abstract ParcelBase copy();

    public abstract boolean seekTag(int tag);

    public abstract void finishPendingWrite();

    public abstract String readKey();
}
