// Stands in for Room's CursorUtil under the name the hand-written DAOs use; hands on to
// androidx.room.util.CursorUtil.
package dbutil

import android.database.Cursor
import androidx.room.util.CursorUtil

object CursorHelper {
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String) = CursorUtil.getColumnIndex(cursor, name)
}
