// Stands in for Room's DBUtil under the name the hand-written DAOs use; hands on to
// androidx.room.util.DBUtil.
package dbutil

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.util.DBUtil
import db.Database
import db.SqliteQuery

object QueryHelper {
    @JvmStatic
    fun query(database: Database, query: SqliteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        DBUtil.query(database.room, query.query, maybeCopy, signal)
}
