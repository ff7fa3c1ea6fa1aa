// Stand-in for LitePal's LitePalSupport (org.litepal, not served): base of the model classes; a
// model is one row of the table named after its class, keyed by an auto id.
package org.litepal.crud;

import java.io.Serializable;

public class LitePalSupport implements Serializable {

    /** Row id, 0 until saved; kept when the model is passed on as Serializable. */
    long litepalRowId;

    /** Inserts the row, or updates it when this model was saved or read before. */
    public boolean save() {
        return DataHandler.save(this);
    }

    /** Deletes this model's row; returns the number of rows deleted. */
    public int delete() {
        if (litepalRowId <= 0) {
            return 0;
        }
        int count = DataHandler.deleteRow(this);
        litepalRowId = 0;
        return count;
    }
}
