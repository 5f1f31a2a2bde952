/*
 * Saves and loads one string per key, opening the key's record store and creating it if it is
 * missing. A RecordStoreException is printed and not passed on.
 */
package MyGame;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/*
 * One record store per key, holding its value in record 1.
 */
public final class SaveStorage {

    public static void saveRecord(String key, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            // The first save adds the record, which is record 1 in a new store; later saves
            // overwrite record 1.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    public static String loadRecord(String key) {
        // The empty string comes back when nothing has been saved yet or when the store fails.
        String value = "";
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            if (store.getNumRecords() > 0) {
                value = new String(store.getRecord(1));
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
        return value;
    }
}
