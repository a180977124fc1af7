/*
 * Writes an int under tag 1 and a string under tag 2 through a ParcelTagReader, then rewinds the
 * parcel. A fresh reader must find tag 2 and read its string, and a copy of that reader must
 * report that tag 3 is absent.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTagReaderTest {

    @Test
    public void fieldsWrittenUnderTagsAreFoundAgain() {
        Parcel parcel = Parcel.obtain();
        ParcelTagReader writer = new ParcelTagReader(parcel);
        writer.writeTag(1);
        parcel.writeInt(11);
        writer.writeTag(2);
        parcel.writeString("two");
        writer.finishPendingWrite();

        // Writing leaves the position at the end, so the parcel is rewound before a reader starts
        // on it.
        parcel.setDataPosition(0);
        ParcelTagReader reader = new ParcelTagReader(parcel);
        assertTrue(reader.seekTag(2));
        assertEquals("two", reader.readKey());
        assertFalse(reader.copy().seekTag(3));
    }
}
