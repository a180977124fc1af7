/*
 * Writes and reads tagged fields in an Android Parcel, where each field gets an eight-byte header:
 * an int holding the field's total size and an int holding its tag. On writing, writeTag reserves
 * the header and records its offset per tag in positions, and finishPendingWrite later patches the
 * size in once the field's data has been written. On reading, seekTag hops from header to header
 * using those sizes, bounded by endPosition. copy makes a nested reader that shares the reflection
 * maps and indents the prefix by two spaces.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelTagReader extends ParcelBase {

    public final Parcel parcel;
    public final String prefix;
    public final int startPosition;
    public final int endPosition;
    /**
     * Header offset of each written tag, keyed by tag; finishPendingWrite looks the pending tag up
     * here to patch its size.
     */
    public final SparseIntArray positions;

    public int readPosition;
    public int currentTag = -1;
    /**
     * Tag whose size is still the zero placeholder; -1 means nothing has been written yet.
     */
    public int pendingTag = -1;

    public ParcelTagReader(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    public ParcelTagReader(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> classes) {
        super(readMethods, writeMethods, classes);
        this.positions = new SparseIntArray();
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public void writeTag(int tag) {
        // Closes the previous field first, so its size runs up to this new header.
        finishPendingWrite();
        pendingTag = tag;
        this.positions.put(tag, parcel.dataPosition());
        // Placeholder for the field size, filled in by finishPendingWrite()
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }

    @Override
    public ParcelBase copy() {
        // The child reader starts at the parcel's current position; its end is this reader's end
        // if it has not advanced yet, otherwise the next header's offset.
        return new ParcelTagReader(parcel, parcel.dataPosition(), readPosition == startPosition ? endPosition : readPosition, prefix + "  ", readMethods, writeMethods, classes);
    }

    @Override
    public boolean seekTag(int tag) {
        while (readPosition < endPosition) {
            if (currentTag == tag) {
                return true;
            }
            // Stop once the current tag sorts after the requested one
            if (("" + currentTag).compareTo("" + tag) > 0) {
                return false;
            }
            parcel.setDataPosition(readPosition);
            int fullTagSize = parcel.readInt();
            currentTag = parcel.readInt();
            // The stored size counts from the start of the header, so adding it lands exactly on
            // the next header.
            readPosition += fullTagSize;
        }
        return currentTag == tag;
    }

    @Override
    public void finishPendingWrite() {
        if (pendingTag >= 0) {
            // Write the size of the last field back into its header
            int position = this.positions.get(pendingTag);
            int length = parcel.dataPosition();
            parcel.setDataPosition(position);

            // The size covers the eight header bytes plus the data; a header at offset 100 with
            // data ending at 140 stores 40.
            parcel.writeInt(length - position);
            // Restores the write position to the end so later writes append after this field.
            parcel.setDataPosition(length);
        }
    }

    @Override
    public String readKey() {
        return parcel.readString();
    }
}
